/*
 * Binds each LabelPair in the referral list to a referlistitem row. Its text fills the name field.
 * Its hint is loaded as the profile image, with a bundled drawable used when the hint is empty.
 * The list reference is taken from AppState when the adapter is built.
 */
package com.selralin.myrewardapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.selralin.myrewardapp.R;
import ads.model.info.AppState;
import ads.model.info.LabelPair;

import java.util.ArrayList;

/**
 * Lists referred users from AppState.referrals; its size also drives the referral earnings on the
 * profile.
 */
public class ReferListAdapter extends RecyclerView.Adapter<ReferListAdapter.ReferListViewHolder> {
    Context context;
    /**
     * Holds the list object present at construction, so reassigning AppState.referrals later is
     * not seen here.
     */
    ArrayList<LabelPair> list = AppState.referrals;

    public ReferListAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ReferListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.referlistitem,parent,false);
        return new ReferListViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ReferListViewHolder holder, int position) {
        holder.name.setText(list.get(position).text);
        // An empty hint loads the bundled profile drawable instead of a URL; hint must be
        // non-null, since equals is called on it.
        if (list.get(position).hint.equals("")){
            Glide.with(context).load(R.drawable.profile).into(holder.profile);
        }else {
            Glide.with(context).load(list.get(position).hint).into(holder.profile);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ReferListViewHolder extends RecyclerView.ViewHolder{

        ImageView profile;
        TextView name;
        public ReferListViewHolder(@NonNull View itemView) {
            super(itemView);
            profile = itemView.findViewById(R.id.profile);
            name = itemView.findViewById(R.id.name);
        }
    }
}

/*
 * Shows a caller-supplied list of Offer items as cards with an icon, name, description and
 * "+amount". Tapping a card opens an OfferSheet bottom sheet built from that offer's fields. The
 * list is kept by reference, so changes to it show on the next rebind. The context must be an
 * AppCompatActivity, because the click handler casts it to reach the fragment manager.
 */
package com.selralin.myrewardapp.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import rewards.ui.OfferSheet;
import com.selralin.myrewardapp.R;
import ads.model.info.Offer;

import java.util.ArrayList;

public class OfferWallAdapter extends RecyclerView.Adapter<OfferWallAdapter.OfferWallViewHolder> {
    Context context;
    /**
     * The empty list here is always replaced by the constructor's argument.
     */
    ArrayList<Offer> offerwallModels = new ArrayList<>();

    public OfferWallAdapter(Context context, ArrayList<Offer> offerwallModels) {
        this.context = context;
        this.offerwallModels = offerwallModels;
    }

    @NonNull
    @Override
    public OfferWallViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.offerwallsitem, parent, false);
        return new OfferWallViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull OfferWallViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        holder.name.setText(offerwallModels.get(position).name);
        holder.description.setText(offerwallModels.get(position).description);
        // For example, an amount of 50 appears as "+50".
        holder.coins.setText("+"+String.valueOf(offerwallModels.get(position).amount));
        // DiskCacheStrategy.ALL caches both the downloaded and the resized icon on disk, and the
        // memory cache stays on, so scrolling back reuses loaded images.
        Glide.with(context).load(offerwallModels.get(position).icon).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.icon);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The arguments must stay in the order the OfferSheet constructor takes: icon,
                // name, url, instructions, description, disclaimer, amount.
                OfferSheet bottomSheetFragment = new OfferSheet(offerwallModels.get(position).icon,
                        offerwallModels.get(position).name,offerwallModels.get(position).url,offerwallModels.get(position).instructions,
                        offerwallModels.get(position).description,offerwallModels.get(position).disclaimer,offerwallModels.get(position).amount);
                // Casting context fails with a ClassCastException if the adapter was built with a
                // non-AppCompatActivity context.
                bottomSheetFragment.show(((AppCompatActivity)context).getSupportFragmentManager(), bottomSheetFragment.getTag());
            }
        });
    }

    @Override
    public int getItemCount() {
        return offerwallModels.size();
    }

    public static class OfferWallViewHolder extends RecyclerView.ViewHolder{
        ImageView icon;
        TextView name,description,coins;
        public OfferWallViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.logo);
            name = itemView.findViewById(R.id.name);
            description = itemView.findViewById(R.id.description);
            coins = itemView.findViewById(R.id.coins);
        }
    }
}

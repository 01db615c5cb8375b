/*
 * Binds each TextEntry's name, icon and minimumCashout into a paymentmethoditem row. A tap hands
 * the name to Payment_Method.onclick, so the context given to the constructor must be a
 * Payment_Method activity. The list reference is taken from AppState when the adapter is built.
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
import com.selralin.myrewardapp.Payment_Method;
import com.selralin.myrewardapp.R;
import ads.model.info.AppState;
import ads.model.info.TextEntry;

import java.util.ArrayList;

/**
 * Lists payout methods from AppState.paymentMethods and passes the tapped method's name back to the
 * activity.
 */
public class PayMethodsAdapter extends RecyclerView.Adapter<PayMethodsAdapter.PayMHolder>{
    Context context;
    /**
     * Holds the list object present at construction, so reassigning AppState.paymentMethods later
     * is not seen here.
     */
    ArrayList<TextEntry> list = AppState.paymentMethods;

    public PayMethodsAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public PayMHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.paymentmethoditem, parent, false);
        return new PayMHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull PayMHolder holder, final int position) {
        holder.name.setText(list.get(position).name);
        Glide.with(context).load(list.get(position).icon).into(holder.logo);
        // The value is written with String.valueOf after a "$", so 5 appears as "Minimum Payout
        // $5".
        holder.minimum.setText("Minimum Payout $"+ String.valueOf(list.get(position).minimumCashout));
        // The click casts context to Payment_Method, which fails with a ClassCastException for any
        // other host activity.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((Payment_Method)context).onclick(list.get(position).name);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class PayMHolder extends RecyclerView.ViewHolder{
        ImageView logo;
        TextView name,minimum;
        public PayMHolder(@NonNull View itemView) {
            super(itemView);
            logo = itemView.findViewById(R.id.logo);
            name = itemView.findViewById(R.id.name);
            minimum = itemView.findViewById(R.id.minimum);
        }
    }
}

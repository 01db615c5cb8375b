/*
 * Turns each DeviceInfo entry into a hisiten row. The flags value chooses the status label and
 * background, description fills the date field, and title fills the name. The timeout value
 * appears as a "#" id and count as the amount. Rows are bound from the list reference taken when
 * the adapter is built.
 */
package com.selralin.myrewardapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selralin.myrewardapp.R;
import ads.model.info.AppState;
import ads.model.info.DeviceInfo;

import java.util.ArrayList;

/**
 * Lists the user's history straight from AppState.history, so it shows that list as it is when items
 * are bound.
 */
public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.TranViewHolder> {
    Context context;
    /**
     * This holds the list object, not the field: later changes to that list show on rebind, but
     * giving AppState.history a new list afterwards is not seen here.
     */
    ArrayList<DeviceInfo> transactions = AppState.history;
    public HistoryAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public TranViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.hisiten, parent, false);
        return new TranViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull TranViewHolder holder, int position) {
        // 1, 2 and 3 are the only mapped values; any other value leaves the status view as a
        // recycled holder last showed it.
        int status = transactions.get(position).flags;
        if (status == 2){
            holder.status.setText("Pending");
            holder.status.setBackgroundResource(R.drawable.pending);
        }
        if (status == 1){
            holder.status.setText("Completed");
            holder.status.setBackgroundResource(R.drawable.completed);
        }
        if (status == 3){
            holder.status.setText("Rejected");
            holder.status.setBackgroundResource(R.drawable.rejected);
        }
        holder.date.setText(transactions.get(position).description);
        holder.name.setText(transactions.get(position).title);
        // For example, a timeout of 42 appears as "#42".
        holder.id.setText("#"+String.valueOf(transactions.get(position).timeout));
        holder.usd.setText(String.valueOf(transactions.get(position).count));
    }

    @Override
    public int getItemCount() {
        return transactions.size();
    }

    public static class TranViewHolder extends RecyclerView.ViewHolder{

        TextView id,name,date,usd,status;
        public TranViewHolder(@NonNull View itemView) {
            super(itemView);
            id = itemView.findViewById(R.id.id);
            name = itemView.findViewById(R.id.name);
            date = itemView.findViewById(R.id.date);
            usd = itemView.findViewById(R.id.usd);
            status = itemView.findViewById(R.id.status);
        }
    }
}

/*
 * RecyclerView adapter for the history list: rows read the AppState.history list captured when the
 * adapter is built, and show each entry's status, title, description, timeout as an id, and count.
 * Rows have no click handling.
 */
package rewards.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selralin.myrewardapp.R;

import java.util.ArrayList;

import ads.model.info.AppState;
import ads.model.info.DeviceInfo;

public class HistoryAdapter2 extends RecyclerView.Adapter {
// ---------------------------------------------
  // PUBLIC VARIABLES
  // ---------------------------------------------

  public ArrayList<DeviceInfo> items = AppState.history;
  public Context context;

  // ---------------------------------------------
  // MAIN METHODS
  // ---------------------------------------------

  public HistoryAdapter2(Context context) {
    this.context = context;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(context).inflate(R.layout.hisiten, parent, false);
    return new HistoryViewHolder(view);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    HistoryViewHolder historyViewHolder = (HistoryViewHolder) holder;

    // flags picks the status: 1 is Completed, 2 Pending, 3 Rejected. Any other value sets neither
    // text nor background, so the status view keeps whatever the holder already had.
    int flag = items.get(position).flags;
    // These are separate ifs, but flag holds one value, so at most one branch runs.
    if (flag == 2) {
      historyViewHolder.statusView.setText("Pending");
      historyViewHolder.statusView.setBackgroundResource(R.drawable.profile);
    }
    if (flag == 1) {
      historyViewHolder.statusView.setText("Completed");
      historyViewHolder.statusView.setBackgroundResource(R.drawable.completed);
    }
    if (flag == 3) {
      historyViewHolder.statusView.setText("Rejected");
      historyViewHolder.statusView.setBackgroundResource(R.drawable.shape);
    }
    // The date slot shows the entry's description field.
    historyViewHolder.dateView.setText(
        items.get(position).description);
    historyViewHolder.nameView.setText(items.get(position).title);
    // For example, timeout 42 shows as "#42".
    historyViewHolder.idView.setText("#" + String.valueOf(items.get(position).timeout));
    // The up slot shows count as its plain decimal text.
    historyViewHolder.upView.setText(String.valueOf(items.get(position).count));
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  // ---------------------------------------------
  // PUBLIC CLASS
  // ---------------------------------------------

  public static class HistoryViewHolder extends RecyclerView.ViewHolder {
// ---------------------------------------------
    // PUBLIC VARIABLES
    // ---------------------------------------------

    public TextView idView, nameView, dateView, upView, statusView;

    // ---------------------------------------------
    // MAIN METHODS
    // ---------------------------------------------

    public HistoryViewHolder(View itemView) {
      // All five views are looked up once here and reused on every bind.
      super(itemView);
      idView = itemView.findViewById(R.id.id);
      nameView = itemView.findViewById(R.id.name);
      dateView = itemView.findViewById(R.id.date);
      upView = itemView.findViewById(R.id.up);
      statusView = itemView.findViewById(R.id.status);
    }
  }
}

/*
 * Each transactionitems row shows a payout's date, method, "#id", a dollar amount and a status
 * label chosen from its status code. Codes 1, 2 and 3 become Pending, Completed and Rejected, each
 * with its own background drawable. Each row also gets a TransactionClickListener that holds the
 * code and the position.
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
import ads.model.info.Payout;

/**
 * Lists the shared AppState.payouts without copying it.
 */
public class TransactionAdapter extends RecyclerView.Adapter {
// ---------------------------------------------
  // PUBLIC VARIABLES
  // ---------------------------------------------

  public ArrayList<Payout> transactions = AppState.payouts;
  public Context context;

  // ---------------------------------------------
  // MAIN METHODS
  // ---------------------------------------------

  public TransactionAdapter(Context context) {
    this.context = context;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(context).inflate(R.layout.transactionitems, parent, false);
    return new TransactionViewHolder(view);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
    TransactionViewHolder transactionViewHolder = (TransactionViewHolder) holder;

    // The three ifs test one value, so at most one of them matches. For any other code, statusView
    // is left unchanged, which on a recycled holder means the text and background of the row bound
    // before.
    int selectedItem = transactions.get(position).status;
    if (selectedItem == 1) {
      transactionViewHolder.statusView.setText("Pending");
      transactionViewHolder.statusView.setBackgroundResource(R.drawable.profile);
    }
    if (selectedItem == 2) {
      transactionViewHolder.statusView.setText("Completed");
      transactionViewHolder.statusView.setBackgroundResource(R.drawable.completed);
    }
    if (selectedItem == 3) {
      transactionViewHolder.statusView.setText("Rejected");
      transactionViewHolder.statusView.setBackgroundResource(R.drawable.shape);
    }
    transactionViewHolder.dateView.setText(transactions.get(position).date);
    transactionViewHolder.nameView.setText(transactions.get(position).method);
    // The id is printed with a "#" in front, so id 42 reads "#42". The amount is prefixed with "$"
    // and printed by String.valueOf with no formatting.
    transactionViewHolder.idView.setText("#" + String.valueOf(transactions.get(position).id));
    transactionViewHolder.amountView.setText(
        "$" + String.valueOf(transactions.get(position).usd));
    // The status code is passed as the listener's action, so only Rejected rows (code 3) respond
    // to taps.
    transactionViewHolder.itemView.setOnClickListener(new TransactionClickListener(this, selectedItem, position));
  }

  @Override
  public int getItemCount() {
    return transactions.size();
  }

  // ---------------------------------------------
  // PUBLIC CLASS
  // ---------------------------------------------

  public static class TransactionViewHolder extends RecyclerView.ViewHolder {
// ---------------------------------------------
    // PUBLIC VARIABLES
    // ---------------------------------------------

    public TextView idView, nameView, dateView, amountView, statusView;

    // ---------------------------------------------
    // MAIN METHODS
    // ---------------------------------------------

    public TransactionViewHolder(View itemView) {
      super(itemView);

      idView = itemView.findViewById(R.id.id);
      nameView = itemView.findViewById(R.id.name);
      dateView = itemView.findViewById(R.id.date);
      amountView = itemView.findViewById(R.id.up);
      statusView = itemView.findViewById(R.id.status);
    }
  }
}

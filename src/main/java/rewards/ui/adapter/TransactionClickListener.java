/*
 * Handles taps on a payout row. When the action is 3, it shows the payout's rejectionReason in a
 * message dialog through RequestQueues.showMessage. Any other action does nothing.
 */
package rewards.ui.adapter;

import android.content.DialogInterface;
import android.view.View;

import common.util.RequestQueues;

public class TransactionClickListener implements View.OnClickListener {

  public final TransactionAdapter adapter;
  public final int action;
  public final int position;

  @Override
  public void onClick(View v) {
    // action is the status code fixed at bind time. If a payout's status changes, the row must be
    // rebound before this check sees the new status.
    if (action == 3) {
      // Shows the payout's rejection reason with a button that just dismisses.
      RequestQueues.showMessage(
          adapter.context,
          adapter.transactions.get(position).rejectionReason,
          new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
              dialogInterface.dismiss();
            }
          });
    }
  }

  public TransactionClickListener(TransactionAdapter adapter, int action, int position) {
    this.adapter = adapter;
    this.action = action;
    this.position = position;
  }
}

/*
 * Puts three payouts into the shared payout list before each test and checks the rows the
 * transaction adapter builds from them. Status 1, 2 and 3 read Pending, Completed and Rejected,
 * and each amount gets a dollar sign. Tapping a row opens an alert with the rejection reason only
 * for the rejected payout, whose reason is non-empty; the other rows open nothing.
 */
package rewards.ui.adapter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.selralin.myrewardapp.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import ads.model.info.AppState;
import ads.model.info.Payout;

@RunWith(RobolectricTestRunner.class)
public class TransactionAdapterTest {

  @Before
  public void payouts() {
    // As AccountClient fills them from the server's "payouts".
    AppState.payouts.clear();
    // The list is static, so it is cleared first and would otherwise grow by three with every
    // test. Two payouts have an empty rejection reason; the third carries the text its dialog
    // shows.
    AppState.payouts.add(payout(7, 1, "2024-03-01", "5", "PayPal", ""));
    AppState.payouts.add(payout(8, 2, "2024-03-02", "10", "Paytm", ""));
    AppState.payouts.add(payout(9, 3, "2024-03-03", "2.5", "PayPal", "The PayPal address does not exist"));
  }

  @Test
  public void rowsShowPayoutsAndOnlyARejectedOneTellsWhy() {
    AppCompatActivity activity = Rows.activity();
    RecyclerView list = Rows.show(activity, new TransactionAdapter(activity));

    // Each row reads as id after #, method, date, amount after $, and status. For example, usd 5
    // shows as $5 and 2.5 as $2.5.
    assertArrayEquals(new String[] {"#7", "PayPal", "2024-03-01", "$5", "Pending"}, Rows.record(list, 0));
    assertArrayEquals(new String[] {"#8", "Paytm", "2024-03-02", "$10", "Completed"}, Rows.record(list, 1));
    assertArrayEquals(new String[] {"#9", "PayPal", "2024-03-03", "$2.5", "Rejected"}, Rows.record(list, 2));
    // The pending and rejected status labels take their backgrounds from different drawables.
    assertEquals(R.drawable.profile, shadowOf(Rows.text(list, 0, R.id.status).getBackground()).getCreatedFromResId());
    assertEquals(R.drawable.shape, shadowOf(Rows.text(list, 2, R.id.status).getBackground()).getCreatedFromResId());

    list.findViewHolderForAdapterPosition(0).itemView.performClick();
    list.findViewHolderForAdapterPosition(1).itemView.performClick();
    // Tapping the pending and completed rows shows no alert at all.
    assertNull(ShadowAlertDialog.getLatestAlertDialog());

    list.findViewHolderForAdapterPosition(2).itemView.performClick();
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("The PayPal address does not exist", shadowOf(dialog).getMessage().toString());
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    // Idling lets the dismissal from the positive button run before isShowing is checked.
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(dialog.isShowing());
  }

  /**
   * usd is a string, so the row shows it exactly as given after the $.
   */
  private static Payout payout(int id, int status, String date, String usd, String method, String rejected) {
    Payout payout = new Payout();
    payout.id = id;
    payout.status = status;
    payout.date = date;
    payout.usd = usd;
    payout.method = method;
    payout.rejectionReason = rejected;
    return payout;
  }
}

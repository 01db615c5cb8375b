/*
 * Follows the missing-payment banner into the payment method list, picks the second method, enters
 * its email in the dialog and submits. It then checks that the app reloads that method's settings
 * and restarts home, and that the payment screen finishes with RESULT_OK. It also checks that the
 * email and method reach updatetask.php for uid-rui, and that a later start finds them saved and
 * hides the banner.
 */
package com.zenvevik.victormiranda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selralin.myrewardapp.R;
import common.util.RequestQueues;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import rewards.ui.adapter.Rows;
import server.ReplacementServer;
import testing.ServerTest;
import testing.AppStart;
import testing.Loop;

@RunWith(RobolectricTestRunner.class)
public class Payment_MethodTest extends ServerTest {

  @Test
  public void bannerLeadsToChoosingAMethodAndItsEmailWhichTheServerKeeps() {
    HomeActivity home = AppStart.home("rui");
    View banner = home.findViewById(R.id.message);
    assertEquals(View.VISIBLE, banner.getVisibility());
    banner.performClick();
    ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
    shadowOf(home).getNextStartedActivity(); // the same start, as the app's list has it
    assertEquals(1, started.requestCode);
    // The intent recorded for result is used to build the payment screen, and the looper is idled
    // so its list is filled.
    Payment_Method methods = Robolectric.buildActivity(Payment_Method.class, started.intent).setup().get();
    shadowOf(Looper.getMainLooper()).idle();

    RecyclerView list = methods.findViewById(R.id.paymentmethodlists);
    // The second row is Amazon with a $5 minimum, which becomes RequestQueues.minimumCashout once
    // it is chosen.
    assertEquals("Amazon", Rows.text(list, 1, R.id.name).getText().toString());
    assertEquals("Minimum Payout $5", Rows.text(list, 1, R.id.minimum).getText().toString());
    list.findViewHolderForAdapterPosition(1).itemView.performClick();
    // Tapping the row opens a dialog whose label names the chosen method's email.
    Dialog sheet = ShadowDialog.getLatestDialog();
    assertEquals("Amazon Email", ((TextView) sheet.findViewById(R.id.timestamp)).getText().toString());
    ((EditText) sheet.findViewById(R.id.enteremail)).setText("rui@pay.example");
    // Submitting saves the choice, finishes this screen and starts home again.
    sheet.findViewById(R.id.submit).performClick();

    // The saved method's settings load, and the app starts its home screen anew.
    Intent again = MainActivityTest.nextScreen();
    assertEquals(HomeActivity.class.getName(), again.getComponent().getClassName());
    assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, again.getFlags());
    assertEquals(5, RequestQueues.minimumCashout);
    assertEquals("Amazon", server.sentTo("/app/v1/getpaym.php").get(0).param("name"));
    assertEquals(Activity.RESULT_OK, shadowOf(methods).getResultCode());
    assertTrue(methods.isFinishing());

    // Both fields are saved by separate requests that may come in any order, so the test waits
    // until each holds the expected value.
    Loop.until(() -> sent("payment_email").equals("rui@pay.example") && sent("payment_method").equals("Amazon"));

    // The server kept both: the next start loads them and shows no banner.
    home = AppStart.home("rui");
    assertEquals(View.GONE, home.findViewById(R.id.message).getVisibility());
    assertEquals("rui@pay.example", ads.model.info.AppState.paymentEmail);
    // Index 1 is the second getpaym request, the one made by the second start.
    assertEquals("Amazon", server.sentTo("/app/v1/getpaym.php").get(1).param("name"));
  }

  /** The value of the last updatetask request for a field ("" if none), uid-rui's. */
  private String sent(String field) {
    String value = "";
    for (ReplacementServer.Request update : server.sentTo("/app/v1/updatetask.php")) {
      if (update.param("field").equals(field) && update.param("uid").equals("uid-rui")) {
        value = update.param("value");
      }
    }
    return value;
  }
}

/*
 * Drives the refer-code dialog that opens on the home screen. It covers redeeming another user's
 * code, an unknown code, the user's own code, a failed request, and the don't-show choice. Tests
 * read the server's answer from the dialog's messageDialog and count userefer.php requests to tell
 * whether a click reached the server.
 */
package rewards.ui.core.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.selralin.myrewardapp.R;
import com.zenvevik.victormiranda.HomeActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import testing.ServerTest;
import testing.AppStart;
import testing.Loop;

@RunWith(RobolectricTestRunner.class)
public class ReferCodeDialogTest extends ServerTest {

  @Test
  public void anotherUsersCodeEarnsFiftyPointsOnClose() {
    HomeActivity home = AppStart.home("ana");
    ReferCodeDialog dialog = home.referCodeDialog;
    assertTrue(dialog.isShowing());

    // Redeeming RUI200 sends ana's uid with the code. The coin count reads 5400 while the reply is
    // open and 5450 after its button is pressed, a 50-point credit applied on close.
    MessageDialog reply = redeem(dialog, "RUI200");
    assertEquals("uid-ana", server.sentTo("/app/v1/userefer.php").get(0).param("uid"));
    assertEquals("RUI200", server.sentTo("/app/v1/userefer.php").get(0).param("refercode"));
    assertFalse(dialog.isShowing());
    assertEquals("Code Redeem", reply.title.getText().toString());
    assertEquals("5400", ((TextView) home.findViewById(R.id.coins)).getText().toString());
    reply.button.performClick();
    assertFalse(reply.isShowing());
    assertEquals("5450", ((TextView) home.findViewById(R.id.coins)).getText().toString());
  }

  @Test
  public void anUnknownOrOwnCodeIsRefusedAndDontShowAgainKeepsItClosed() {
    ReferCodeDialog dialog = AppStart.home("ana").referCodeDialog;
    MessageDialog reply = redeem(dialog, "NOPE99");
    assertEquals("Invalid refer code", reply.message.getText().toString());
    reply.button.performClick();
    assertFalse(reply.isShowing());
    // Closing the refusal leaves the refer dialog open for another try.
    assertTrue(dialog.isShowing());

    // The user's own code ANA100 is refused with a Sorry title and no new request; the count stays
    // at the one sent for NOPE99.
    dialog.codeInput.setText("ANA100");
    dialog.findViewById(R.id.redeemnow).performClick();
    assertEquals("Sorry", dialog.messageDialog.title.getText().toString());
    assertEquals(1, server.sentTo("/app/v1/userefer.php").size());
    dialog.messageDialog.button.performClick();

    // Don't-show closes the dialog and stores refershow as false in the Settings preferences, so a
    // fresh home for the same user does not show it.
    dialog.findViewById(R.id.dontshow).performClick();
    assertFalse(dialog.isShowing());
    assertFalse(dialog.getContext().getSharedPreferences("Settings", Context.MODE_PRIVATE).getBoolean("refershow", true));
    assertFalse(AppStart.home("ana").referCodeDialog.isShowing());
  }

  @Test
  public void aFailedRedeemClosesTheProgressAndSaysSo() {
    ReferCodeDialog dialog = AppStart.home("ana").referCodeDialog;
    // Stopping the server makes the redeem fail. The latest dialog right after the click is the
    // progress dialog, which must be closed once the failure message appears.
    server.stop();
    dialog.codeInput.setText("RUI200");
    dialog.findViewById(R.id.redeemnow).performClick();
    Dialog progress = ShadowDialog.getLatestDialog();
    Loop.until(() -> dialog.messageDialog != null);
    assertEquals("Something went wrong try again later", dialog.messageDialog.message.getText().toString());
    assertFalse(progress.isShowing());
  }

  /** Sends a code from the dialog and returns the dialog with the server's answer. */
  private MessageDialog redeem(ReferCodeDialog dialog, String code) {
    // Counts requests before the click so the check below proves that exactly one more was sent.
    int sent = server.sentTo("/app/v1/userefer.php").size();
    // Cleared so the wait below succeeds only on the reply to this click, not on a dialog left
    // from an earlier redeem.
    dialog.messageDialog = null;
    dialog.codeInput.setText(code);
    dialog.findViewById(R.id.redeemnow).performClick();
    Loop.until(() -> dialog.messageDialog != null);
    assertEquals(sent + 1, server.sentTo("/app/v1/userefer.php").size());
    return dialog.messageDialog;
  }
}

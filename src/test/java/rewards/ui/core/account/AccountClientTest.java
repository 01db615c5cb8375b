/*
 * Drives sign-in and payment-config requests from the main activity against the recording server
 * and checks how each failure is reported. Each test looks at the dialog message, toasts and
 * request counts, and checks that no next screen is started. setUp signs any Firebase user out so
 * each test begins with no current user. dialogMessage waits for an alert before reading it,
 * because the alert appears only after the reply is handled.
 */
package rewards.ui.core.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.google.firebase.auth.FirebaseAuth;
import com.zenvevik.victormiranda.MainActivity;
import com.zenvevik.victormiranda.MainActivityTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import testing.ServerTest;
import testing.Loop;

@RunWith(RobolectricTestRunner.class)
public class AccountClientTest extends ServerTest {

  @Before
  public void setUp() throws Exception {
    FirebaseAuth.getInstance().signOut();
  }

  private static String dialogMessage() {
    Loop.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    return shadowOf(dialog).getMessage().toString();
  }

  private static void assertNoScreenOpened() {
    // Null from the application's started-activity queue means no further screen was opened.
    assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
  }

  @Test
  public void aBannedAccountGetsTheBanDialogAndNoHome() {
    // The server answers ola's sign-in with a ban: one auth.php request, the ban dialog, and no
    // home screen.
    MainActivityTest.signIn("ola");
    Robolectric.buildActivity(MainActivity.class).setup();

    assertEquals("You are banned from My Reward App because you may have violate our terms of service.",
        dialogMessage());
    assertEquals(1, server.sentTo("/app/v1/auth.php").size());
    assertNoScreenOpened();
  }

  @Test
  public void anErrorReplyShowsTheServersMessage() {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    // With an empty uid and empty other fields, the server's error message is both shown in a
    // dialog and toasted.
    activity.apiClient.authenticate("", "", "", "");

    assertEquals("Missing uid", dialogMessage());
    assertEquals("Missing uid", ShadowToast.getTextOfLatestToast());
    assertNoScreenOpened();
  }

  @Test
  public void aSignInReplyMissingAPartSaysSo() {
    // Dropping the games part of the server data makes the sign-in reply incomplete, which brings
    // the generic error dialog.
    server.data.remove("games");
    MainActivityTest.signIn("rui");
    Robolectric.buildActivity(MainActivity.class).setup();

    assertEquals("Something Went Wrong Please Try Again Later", dialogMessage());
    assertNoScreenOpened();
  }

  @Test
  public void aPaymentConfigThatFailsOrLacksItsResultSaysSo() {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    // The first lookup runs while the server is up and ends in one toast. The second runs after
    // the server stops and ends in the generic error toast.
    activity.apiClient.fetchPaymentConfig("Bitcoin");
    Loop.until(() -> ShadowToast.shownToastCount() == 1);
    server.stop();
    activity.apiClient.fetchPaymentConfig("PayPal");
    Loop.until(() -> ShadowToast.shownToastCount() == 2);

    assertEquals("Something Went Wrong Please Try Again Later", ShadowToast.getTextOfLatestToast());
    assertNoScreenOpened();
  }

  @Test
  public void aNetworkFailureSignsTheUserOutAndSaysSo() {
    // With the server down, the auth request fails. Besides the generic dialog, the Firebase user
    // is signed out, so currentUser is null.
    server.stop();
    MainActivityTest.signIn("rui");
    Robolectric.buildActivity(MainActivity.class).setup();

    assertEquals("Something Went Wrong Please Try Again Later", dialogMessage());
    assertNull(FirebaseAuth.getInstance().currentUser);
    assertNoScreenOpened();
  }
}

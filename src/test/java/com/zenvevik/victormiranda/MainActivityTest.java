/*
 * Drives MainActivity under Robolectric through Google sign-in, then checks what reached the test
 * server and what was stored in AppState and RequestQueues. setUp signs Firebase out before each
 * test, so the login layout is shown unless a test calls signIn before building the activity.
 * pressGoogleButton clicks the Google button and takes the sign-in start off the activity's queue.
 * The test then feeds a result back through receiveResult, and nextScreen polls the application
 * until the following activity start appears.
 */
package com.zenvevik.victormiranda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthCredential;
import com.selralin.myrewardapp.R;

import ads.model.info.AppState;
import common.util.RequestQueues;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import server.ReplacementServer;
import testing.ServerTest;
import testing.Loop;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends ServerTest {

  @Before
  public void setUp() throws Exception {
    // Each test must begin without a Firebase user; a leftover user would hide the login layout
    // and make pressGoogleButton's visibility check fail.
    FirebaseAuth.getInstance().signOut();
  }

  /** Presses the Google button; returns the sign-in screen's intent, started for result 234. */
  static ShadowActivity.IntentForResult pressGoogleButton(MainActivity activity) {
    View login = activity.findViewById(R.id.loginlayout);
    // The layout is visible only while no user is signed in; child 1 of it is clicked as the
    // Google button, so reordering its children breaks this helper.
    assertEquals(View.VISIBLE, login.getVisibility());
    ((ViewGroup) login).getChildAt(1).performClick();
    ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
    assertEquals(SignInHubActivity.class.getName(), started.intent.getComponent().getClassName());
    // The sign-in hub must be started for a result with request code 234, and receiveResult later
    // answers that same intent.
    assertEquals(234, started.requestCode);
    shadowOf(activity).getNextStartedActivity(); // the same start, as the app's list has it
    return started;
  }

  /** Waits until the app opens its next screen and returns it. */
  public static Intent nextScreen() {
    Application app = RuntimeEnvironment.getApplication();
    // Sign-in and the server calls finish asynchronously, so this polls instead of reading once,
    // and only peeks so the start is still queued for the next line.
    Loop.until(() -> shadowOf(app).peekNextStartedActivity() != null);
    return shadowOf(app).getNextStartedActivity();
  }

  /** Signs a Google account in to the Firebase stand-in, as an earlier run of the app would have. */
  public static void signIn(String id) {
    // Only the idToken extra of a result built for this id is used; email, name and photo are left
    // empty and the second credential argument is null.
    FirebaseAuth.getInstance().signInWithCredential(new GoogleAuthCredential(SignInHubActivity.result(id, "", "", "").getStringExtra("idToken"), null));
  }

  @Test
  public void googleSignInLoadsTheAccountAndItsPaymentMethodThenOpensHome() {
    // setup() takes the activity through create, start and resume, so its signed-in check has run
    // before the test goes on.
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    ShadowActivity.IntentForResult signIn = pressGoogleButton(activity);
    // The four values of this result are expected at auth.php unchanged, except the uid, which
    // arrives as uid-ana.
    shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_OK,
        SignInHubActivity.result("ana", "ana@mail.example", "Ana Costa", "https://photos.example/ana.png"));

    Intent home = nextScreen();
    assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
    // Home must replace the whole task, so back cannot return to the login screen.
    assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());
    // get(0) throws IndexOutOfBoundsException if no request was sent to this path, failing the
    // test before any assert.
    ReplacementServer.Request auth = server.sentTo("/app/v1/auth.php").get(0);
    assertEquals("uid-ana", auth.param("uid"));
    assertEquals("Ana Costa", auth.param("name"));
    assertEquals("ana@mail.example", auth.param("email"));
    assertEquals("https://photos.example/ana.png", auth.param("profile"));
    assertEquals("PayPal", server.sentTo("/app/v1/getpaym.php").get(0).param("name"));
    // AppState and RequestQueues are static fields filled from the server's replies, so they keep
    // their values until something resets them.
    assertEquals("uid-ana", AppState.uid);
    assertEquals(5400, AppState.points);
    assertEquals("ANA100", AppState.referCode);
    assertEquals(2, AppState.payouts.size());
    assertEquals(1000, AppState.pointsExchangeRate);
    assertEquals("Ana Costa", AppState.leaderboard.get(0).label);
    assertEquals(1, RequestQueues.minimumCashout);
    assertEquals("https://api.rewards.example/icons/paypal.png", RequestQueues.icon);
  }

  @Test
  public void aSignedInUserSkipsTheLoginAndAuthenticatesWithTheUidOnly() {
    signIn("rui");
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    assertEquals(View.GONE, activity.findViewById(R.id.loginlayout).getVisibility());
    assertEquals(HomeActivity.class.getName(), nextScreen().getComponent().getClassName());
    ReplacementServer.Request auth = server.sentTo("/app/v1/auth.php").get(0);
    assertEquals("uid-rui", auth.param("uid"));
    // A returning user is authenticated by uid alone: name is sent empty and the full name in
    // AppState comes back from the server.
    assertEquals("", auth.param("name"));
    assertEquals("Rui Lopes", AppState.name);
    assertEquals("", AppState.paymentMethod);
    // On this path getpaym.php is never called and the payment method stays empty.
    assertEquals(0, server.sentTo("/app/v1/getpaym.php").size());
  }

  @Test
  public void aCancelledOrRefusedSignInShowsWhyAndStaysOnTheLogin() {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    ShadowActivity.IntentForResult signIn = pressGoogleButton(activity);
    // A cancelled result with no data intent must show the Sign in Failed alert.
    shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_CANCELED, null);
    assertEquals("Sign in Failed", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

    signIn = pressGoogleButton(activity);
    // An OK result with an expired token is rejected asynchronously, so the second alert is polled
    // for rather than read at once.
    shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_OK, new Intent().putExtra("idToken", "expired"));
    Loop.until(() -> "Authentication failed".equals(
        String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
    // Neither failure may leave a user signed in or send anything to the server.
    assertNull(FirebaseAuth.getInstance().currentUser);
    assertEquals(0, server.requests.size());
  }
}

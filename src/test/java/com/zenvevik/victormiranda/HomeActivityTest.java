/*
 * Robolectric tests of HomeActivity, the screen after sign-in. They cover the SDKs it starts for
 * the signed-in user, the account shown in its drawer header and coin count, the drawer's menu
 * targets, the payment-method banner, the updates it sends only once per account, and how its
 * bottom-bar tabs survive recreation. Most tests start Home for a named account through AppStart;
 * two go through MainActivity's Google sign-in with helpers from MainActivityTest. Asynchronous
 * work is awaited with Loop.until against the requests that ServerTest's server records, and the
 * helpers at the end read menu targets, tab fragments and texts.
 */
package com.zenvevik.victormiranda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import app.data.AppSettings;
import com.adcolony.sdk.AdColonyAdView;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.iid.FirebaseInstanceId;
import com.selralin.myrewardapp.R;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import server.ReplacementServer;
import testing.ServerTest;
import testing.AppStart;
import testing.Loop;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest extends ServerTest {

  @Test
  public void startsTheSdksForTheUserAndShowsTheAccount() {
    // Starting signed out makes the whole sign-in path run before Home is built from the screen
    // that MainActivity asks for next.
    FirebaseAuth.getInstance().signOut();
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    ShadowActivity.IntentForResult signIn = MainActivityTest.pressGoogleButton(main);
    shadowOf(main).receiveResult(signIn.intent, Activity.RESULT_OK,
        SignInHubActivity.result("ana", "ana@mail.example", "Ana Costa", "https://api.rewards.example/photos/ana.png"));
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class, MainActivityTest.nextScreen()).setup().get();

    // Four separate startups are awaited together: the offers SDK init, an ad impression, the
    // banner view in adContainer and the profile photo.
    Loop.until(() -> server.sentTo("/v1/Offers/sdk_init").size() == 1 && server.sentTo("/api/register_impression").size() == 1
        && home.adContainer.getChildCount() == 1 && server.sentTo("/photos/ana.png").size() > 0);
    assertEquals("uid-ana", server.sentTo("/v1/Offers/sdk_init").get(0).param("external_identifier"));
    ReplacementServer.Request init = server.sentTo("/api/app_init").get(0);
    assertEquals("veldavex-app-1", init.param("appid"));
    assertEquals("veldavex-key-1", init.param("secretkey"));
    assertTrue(home.adContainer.getChildAt(0) instanceof AdColonyAdView);

    View header = home.navigationView.getHeaderView(0);
    assertEquals("Ana Costa", text(header, R.id.name));
    assertEquals("ana@mail.example", text(header, R.id.email));
    // 5400 is ana's balance as the server returns it.
    assertEquals("5400", text(home.getWindow().getDecorView(), R.id.coins));
    assertEquals(View.GONE, home.findViewById(R.id.message).getVisibility());
  }

  @Test
  public void theDrawerOpensTheAccountScreensThePrivacyPageTheSupportMailAndTheStore() {
    HomeActivity home = AppStart.home("ana");
    home.findViewById(R.id.menu).performClick();
    // Robolectric draws no frames by itself: let time pass and draw, so the drawer's slide runs to its end.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    home.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(home.drawerLayout.isDrawerOpen(GravityCompat.START));

    // Each select() runs one menu item and takes the intent it started, so every item must start
    // exactly one intent or the next call would read a leftover.
    assertEquals(ProfileActivity.class.getName(), select(home, R.id.profile).getComponent().getClassName());
    assertEquals(EarningHistory.class.getName(), select(home, R.id.earings).getComponent().getClassName());
    Intent privacy = select(home, R.id.privacypolicy);
    assertEquals(Intent.ACTION_VIEW, privacy.getAction());
    assertEquals("https://privacy.example/p/privacy-policy-pri.html?m=1", privacy.getDataString());
    Intent mail = select(home, R.id.customersupport);
    assertEquals(Intent.ACTION_SEND, mail.getAction());
    assertEquals("support@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    assertEquals("Account Id : #1", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    // The mail intent is sent to one package rather than through a chooser.
    assertEquals("com.google.android.gm", mail.getPackage());
    assertEquals("market://details?id=com.selralin.myrewardapp", select(home, R.id.rateus).getDataString());

    // No store app: the market link is refused and the store's web page opens instead.
    Application app = RuntimeEnvironment.getApplication();
    Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.selralin.myrewardapp"));
    ResolveInfo browser = new ResolveInfo();
    browser.activityInfo = new ActivityInfo();
    browser.activityInfo.packageName = "browser.example";
    browser.activityInfo.name = "browser.example.Browser";
    shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, browser);
    // With checkActivities(true), startActivity throws for an intent that nothing resolves, so the
    // market link fails while the web link resolves to the browser registered above.
    shadowOf(app).checkActivities(true);
    assertEquals(web.getDataString(), select(home, R.id.rateus).getDataString());
    // The refused market intent was never recorded as started, so once the web intent has been
    // read nothing is left.
    assertNull(shadowOf(home).getNextStartedActivity());
  }

  @Test
  public void withoutAPaymentMethodTheBannerOpensThePaymentScreenAndHidesOnceOneIsChosen() {
    // rui's account has no payment method, so the banner shows, and the refer-code dialog stays
    // closed for this account.
    HomeActivity home = AppStart.home("rui");
    View banner = home.findViewById(R.id.message);
    assertEquals(View.VISIBLE, banner.getVisibility());
    assertFalse(home.referCodeDialog.isShowing());

    banner.performClick();
    // The banner starts Payment_Method for a result with request code 1, and an OK result hides
    // the banner.
    ShadowActivity.IntentForResult payment = shadowOf(home).getNextStartedActivityForResult();
    assertEquals(Payment_Method.class.getName(), payment.intent.getComponent().getClassName());
    assertEquals(1, payment.requestCode);
    shadowOf(home).receiveResult(payment.intent, Activity.RESULT_OK, new Intent());
    assertEquals(View.GONE, banner.getVisibility());
  }

  @Test
  public void theStartSendsANewPushTokenAndTheCountryOfANewAccountOnlyOnce() {
    AppStart.home("zoe");
    Loop.until(() -> server.sentTo("/app/v1/updatetask.php").size() == 2);
    List<ReplacementServer.Request> sent = server.sentTo("/app/v1/updatetask.php");
    // The token and country updates are not sent in a fixed order, so they are told apart by their
    // field.
    ReplacementServer.Request token = sent.get(0).param("field").equals("token") ? sent.get(0) : sent.get(1);
    ReplacementServer.Request country = sent.get(0) == token ? sent.get(1) : sent.get(0);
    assertEquals("token", token.param("field"));
    assertEquals(FirebaseInstanceId.getInstance().getInstanceId().getResult().getToken(), token.param("value"));
    assertEquals("uid-zoe", token.param("uid"));
    assertEquals("country", country.param("field"));
    assertEquals("Portugal", country.param("value"));
    assertEquals("uid-zoe", country.param("uid"));
    // The count of requests matching /api must still be 1 after the second start below.
    assertEquals(1, server.sentTo("/api").size());

    // The next start finds both on the account and sends neither.
    HomeActivity again = AppStart.home("zoe");
    // Two auth calls show that the second start reached the account; settle() then waits one more
    // second so a late update would still be counted.
    Loop.until(() -> again.adContainer.getChildCount() == 1 && server.sentTo("/app/v1/auth.php").size() == 2);
    settle();
    assertEquals(2, server.sentTo("/app/v1/updatetask.php").size());
    assertEquals(1, server.sentTo("/api").size());
  }

  @Test
  public void aLaterAccountGetsItsOwnOfferWallUser() {
    AppStart.home("ana");
    AppStart.home("kim");
    // The later start replaces the user id held in AppSettings instead of keeping the first
    // account's.
    assertEquals("uid-kim", AppSettings.getInstance().userId);
  }

  @Test
  public void aRecreatedHomeKeepsOneSetOfTabsAndTheOneShowing() {
    FirebaseAuth.getInstance().signOut();
    MainActivityTest.signIn("ana");
    Robolectric.buildActivity(MainActivity.class).setup();
    // Home is built through a controller so recreate() can destroy it and rebuild it from saved
    // state.
    ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, MainActivityTest.nextScreen()).setup();
    ((BottomNavigationView) controller.get().findViewById(R.id.bottombar)).setSelectedItemId(R.id.wallet);
    controller.recreate();
    HomeActivity home = controller.get();
    shadowOf(Looper.getMainLooper()).idle();
    // Four fragments in the container means the restored tabs were not added a second time, and
    // the wallet tab, fragmentTab3, is the only one still shown.
    assertEquals(4, tabs(home).size());
    assertEquals(Collections.singletonList(home.fragmentTab3), shown(home));

    ((BottomNavigationView) home.findViewById(R.id.bottombar)).setSelectedItemId(R.id.offers);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(Collections.singletonList(home.fragmentTab1), shown(home));
  }

  /** The fragments in Home's tab container; those showing. */
  private static List<Fragment> tabs(HomeActivity home) {
    // Filtering on the container id counts only the tab fragments and none of the other fragments
    // the manager holds.
    return home.getSupportFragmentManager().getFragments().stream().filter(f -> f.getId() == R.id.container)
        .collect(Collectors.toList());
  }

  private static List<Fragment> shown(HomeActivity home) {
    return tabs(home).stream().filter(f -> !f.isHidden()).collect(Collectors.toList());
  }

  private static void settle() {
    // The condition turns true only after one second of wall-clock time, so the wait lasts at
    // least that long.
    long end = System.currentTimeMillis() + 1000;
    Loop.until(() -> System.currentTimeMillis() > end);
  }

  private static Intent select(HomeActivity home, int item) {
    // Runs the item as a tap on it would, then returns the activity intent it started, or null if
    // none was started.
    home.navigationView.getMenu().performIdentifierAction(item, 0);
    return shadowOf(home).getNextStartedActivity();
  }

  private static String text(View parent, int id) {
    return ((TextView) parent.findViewById(id)).getText().toString();
  }
}

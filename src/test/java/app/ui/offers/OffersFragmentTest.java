/*
 * Robolectric tests of the offers page in Home's first tab. Each test starts Home for a test
 * account through AppStart and drives it against the server field inherited from ServerTest, which
 * records every request. A test clicks a view, waits with Loop.until for the asynchronous result,
 * then checks both the recorded requests and what the screen shows. offersTab() finds the page,
 * and updates() turns recorded account updates into comparable strings. Some tests first reset
 * static state in AppState or OfferSdk, because that state outlives a single activity.
 */
package app.ui.offers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ayetstudios.publishersdk.OfferwallActivity;
import com.seldara.android.internal.WebViewAdActivity;
import com.selralin.myrewardapp.R;
import com.zenvevik.victormiranda.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import ads.model.info.AppState;
import offers.sdk.OfferSdk;
import offers.sdk.OfferwallView;
import rewards.ui.OfferSheet;
import rewards.ui.core.dialogs.MessageDialog;
import seldara.api.ViewIds;
import server.ReplacementServer;
import testing.ServerTest;
import testing.AppStart;
import testing.Loop;

@RunWith(RobolectricTestRunner.class)
public class OffersFragmentTest extends ServerTest {

  /**
   * Looks the page up by tag "1" in the child fragment manager of Home's first tab; the cast
   * throws if another fragment type holds that tag.
   */
  private static OffersFragment offersTab(HomeActivity home) {
    return (OffersFragment) home.fragmentTab1.getChildFragmentManager().findFragmentByTag("1");
  }

  /**
   * A missing id makes findViewById return null and this throws, and a view that is not a TextView
   * fails the cast, so a wrong id fails the test at once.
   */
  private static String text(View root, int id) {
    return ((TextView) root.findViewById(id)).getText().toString();
  }

  /** The account updates sent, but the push token's (sent at every start). */
  private List<String> updates() {
    // Keeps the server's arrival order and turns each request into one string, so uid uid-ana,
    // field points and value 5410 become "uid-ana points=5410" and whole lists can be compared.
    return server.sentTo("/app/v1/updatetask.php").stream().filter(r -> !r.param("field").equals("token"))
        .map(r -> r.param("uid") + " " + r.param("field") + "=" + r.param("value")).collect(Collectors.toList());
  }

  @Test
  public void theOfferListComesFromSeldaraAndAnOfferOpensFromItsSheet() {
    HomeActivity home = AppStart.home("ana");
    OffersFragment offers = offersTab(home);
    RecyclerView list = offers.getView().findViewById(R.id.downloadgameslist);
    // The adapter fills the list asynchronously; once position 0 has a holder, the wall request
    // has been sent and answered, so reading it below is not a race.
    Loop.until(() -> list.findViewHolderForAdapterPosition(0) != null);

    // Index 0 is the first wall request, and its player id and app id are the ones the listed
    // offers were fetched for.
    ReplacementServer.Request sent = server.sentTo("/v1/wall/json").get(0);
    assertEquals("uid-ana", sent.param("playerid"));
    assertEquals("4120", sent.param("appid"));
    assertEquals(2, list.getAdapter().getItemCount()); // the 1500-point offer is left out
    View row = list.findViewHolderForAdapterPosition(0).itemView;
    assertEquals("Word Quest", text(row, R.id.name));
    assertEquals("+250", text(row, R.id.coins));

    // The row opens an OfferSheet in Home's own fragment manager rather than the tab's, so the
    // sheet is looked for there once it appears.
    row.performClick();
    Loop.until(() -> home.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof OfferSheet));
    OfferSheet sheet = (OfferSheet) home.getSupportFragmentManager().getFragments().stream()
        .filter(f -> f instanceof OfferSheet).findFirst().get();
    assertEquals("Install and reach level 5", text(sheet.getView(), R.id.instruction));
    sheet.getView().findViewById(R.id.earnpoint).performClick();
    // The earn button starts an ACTION_VIEW intent, and its URL joins the offer's id 11 with the
    // player id.
    Intent offer = shadowOf(home).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, offer.getAction());
    assertEquals("https://api.seldara.com/v1/offer?id=11&playerid=uid-ana", offer.getDataString());
  }

  @Test
  public void theDailyCheckInPaysTenOnceADayAsTheServerKeepsIt() {
    HomeActivity home = AppStart.home("ana");
    View tab = offersTab(home).getView();
    assertEquals("+10", text(tab, R.id.dailycoins));

    // The check-in opens a MessageDialog whose button claims the reward.
    tab.findViewById(R.id.dailycheckin).performClick();
    MessageDialog claim = (MessageDialog) ShadowDialog.getLatestDialog();
    assertEquals("Claim", claim.button.getText().toString());
    claim.button.performClick();
    // The claim sends two updates, the new total and the check-in date; waiting for both keeps the
    // list comparison below from missing the second.
    Loop.until(() -> updates().size() == 2);

    String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    // 5410 is the 5400 balance Home shows for ana plus the 10-point check-in, and the date is
    // today's in the yyyy-MM-dd form built above.
    assertEquals(List.of("uid-ana points=5410", "uid-ana daily_checkin=" + today), updates());
    assertEquals("5410", HomeActivity.coinsView.getText().toString());
    assertEquals("not available", text(tab, R.id.dailycoins));
    assertEquals("Congratulation : You Earned 10 Points", ((MessageDialog) ShadowDialog.getLatestDialog()).message.getText().toString());

    // The app starts again the same day, with nothing kept in memory: the server's account decides.
    AppState.dailyCheckin = "";
    // Zeroing the cached points and date means 5410 and "not available" after the restart can come
    // only from the reloaded account.
    AppState.points = 0;
    home = AppStart.home("ana");
    assertEquals("5410", HomeActivity.coinsView.getText().toString());
    assertEquals("not available", text(offersTab(home).getView(), R.id.dailycoins));
  }

  @Test
  public void theSeldaraWallOpensWithTheAppsId() {
    HomeActivity home = AppStart.home("ana");
    // The button with id adgemsurverys starts WebViewAdActivity, and building that activity from
    // the recorded intent with setup() runs its lifecycle so its page loads.
    offersTab(home).getView().findViewById(R.id.adgemsurverys).performClick();

    Intent started = shadowOf(home).getNextStartedActivity();
    assertEquals(WebViewAdActivity.class.getName(), started.getComponent().getClassName());
    WebViewAdActivity wall = Robolectric.buildActivity(WebViewAdActivity.class, started).setup().get();
    WebView page = wall.findViewById(ViewIds.webView);
    // The page load and the wallopen request happen separately and asynchronously, so the wait
    // covers both before the last loaded URL is parsed.
    Loop.until(() -> shadowOf(page).getLastLoadedUrl() != null && !server.sentTo("/v1/wallopen").isEmpty());
    Uri url = Uri.parse(shadowOf(page).getLastLoadedUrl());
    assertEquals("/v1/wall", url.getPath());
    assertEquals("4120", url.getQueryParameter("appid"));
  }

  @Test
  public void theAyetWallOpensOnTheAppsAdSlotOnceTheSdkIsStarted() {
    OfferSdk.appKey = ""; // as in a new process: other tests leave their key and flag behind
    OfferSdk.initialized = false;
    HomeActivity home = AppStart.home("ana");
    // The click is made only after initialized turns true, which is the started-SDK state the test
    // name requires.
    Loop.until(() -> OfferSdk.initialized);
    offersTab(home).getView().findViewById(R.id.ayetstudiosofferwall).performClick();

    // The wall is started from the application context rather than from Home, so the application's
    // shadow holds the intent and NEW_TASK must be among its flags.
    Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(OfferwallActivity.class.getName(), started.getComponent().getClassName());
    assertEquals("offerwall", started.getStringExtra("adslotName"));
    assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, started.getFlags());
    OfferwallActivity wall = Robolectric.buildActivity(OfferwallActivity.class, started).setup().get();
    // The activity adds its OfferwallView once its content arrives, and the offerwall request's
    // app_key shows which key the SDK was started with.
    Loop.until(() -> wall.container.getChildCount() == 1);
    assertTrue(wall.container.getChildAt(0) instanceof OfferwallView);
    assertEquals("ayet-app-key-1", server.sentTo("/v1/Offers/offerwall").get(0).param("app_key"));
  }

  @Test
  public void theWatchedVideoPaysItsRewardIntoTheAccount() {
    HomeActivity home = AppStart.home("ana");
    OffersFragment offers = offersTab(home);
    // Waiting until interstitialAd is set lets the wallet click reach the dialog whose positive
    // button plays the video.
    Loop.until(() -> offers.interstitialAd != null);

    offers.getView().findViewById(R.id.wallet).performClick();
    AlertDialog ad = (AlertDialog) ShadowDialog.getLatestDialog();
    ad.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    // A video sends only the points update, unlike the check-in's two, and it adds the same 10
    // points: 5400 becomes 5410.
    Loop.until(() -> updates().size() == 1);

    assertEquals(List.of("uid-ana points=5410"), updates());
    assertEquals("5410", HomeActivity.coinsView.getText().toString());
    MessageDialog reward = (MessageDialog) ShadowDialog.getLatestDialog();
    assertEquals("Video Reward", reward.title.getText().toString());
  }
}

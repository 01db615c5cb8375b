/*
 * Opens the offer wall the way a user would, through the home screen's Offers tab and its download
 * page's wall button, then builds the started activity with Robolectric and checks what the wall
 * lists and sends to the test server. The tests cover the offer list and a tap on an offer, the
 * click history with its missing-credit form, how click times are shown, the order of clicks, the
 * toast used for an error without a view, and the error for an unknown app. The wall loads its
 * lists asynchronously, so each step waits through Loop.until.
 */
package app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.selralin.myrewardapp.R;
import com.selralin.myrewardapp.fragments.offerstab.DownloadGames;
import com.veldavex.sdk.ui.activity.MissingActivity;
import com.zenvevik.victormiranda.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.data.AppSettings;
import app.data.ViewIds;
import app.veldavex.sdk.errors.ErrorLevel;
import app.veldavex.sdk.errors.SdkException;
import app.veldavex.sdk.models.BalanceItem;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;
import server.ReplacementServer;
import testing.AppStart;
import testing.Loop;
import testing.ServerTest;

/** The VeldaVex offer wall, opened from the Offers tab's Download & Play Games page. */
@RunWith(RobolectricTestRunner.class)
public class OfferWallActivityTest extends ServerTest {

  private static String text(View row, int id) {
    return ((TextView) row.findViewById(id)).getText().toString();
  }

  /** Home for ana, then the wall its Download page's VeldaVex button opens. */
  private OfferWallActivity wall(String appId) {
    HomeActivity home = AppStart.home("ana");
    // The app id is replaced after home starts but before the button click, so the wall's requests
    // carry the given id, as the unknown-app test needs.
    if (appId != null) {
      AppSettings.getInstance().appId = appId;
    }
    // get() fails the test if the Offers tab holds no DownloadGames fragment.
    View games = home.fragmentTab1.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof DownloadGames)
        .findFirst().get().getView();
    games.findViewById(R.id.veldavexgames).performClick();
    // The click only records an intent; building the activity from it runs the wall's lifecycle
    // through setup.
    return Robolectric.buildActivity(OfferWallActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
  }

  @Test
  public void theWallListsTheHostsOffersAndATapOpensTheOffer() {
    OfferWallActivity wall = wall(null);
    ListView list = wall.list;
    Loop.until(() -> list.getCount() == 3);

    ReplacementServer.Request sent = server.sentTo("/api/offers").get(0);
    assertEquals("veldavex-app-1", sent.param("appid"));
    assertEquals("veldavex-key-1", sent.param("secretkey"));
    assertEquals("3 offers, earn coins", wall.header.getText().toString());
    // Passing a null convertView inflates a fresh row. Its views are looked up by ViewIds, not by
    // R.
    View row = list.getAdapter().getView(0, null, list);
    assertEquals("Fruit Match: reach level 10", text(row, ViewIds.name));
    assertEquals("150", text(row, ViewIds.amount));
    assertEquals("coins", text(row, ViewIds.currency_name));

    // A tap on a row starts an ACTION_VIEW intent carrying the offer's link.
    row.performClick();
    Intent opened = shadowOf(wall).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, opened.getAction());
    assertEquals("https://games.example/fruit-match", opened.getDataString());
  }

  @Test
  public void theClickHistoryShowsTheClicksAndAMissingCreditClaimReachesTheHost() {
    OfferWallActivity wall = wall(null);
    Loop.until(() -> wall.list.getCount() == 3);
    wall.showClickHistory();
    // showClickHistory swaps the list's adapter, so the wait checks both that the swap happened
    // and that both clicks have arrived.
    Loop.until(() -> wall.list.getAdapter() == wall.clickAdapter && wall.clickAdapter.getCount() == 2);

    View recent = wall.clickAdapter.getView(0, null, wall.list), older = wall.clickAdapter.getView(1, null, wall.list);
    assertEquals("Answer a short survey", text(recent, ViewIds.offer_name));
    assertEquals("clicked", text(recent, ViewIds.click_status));
    assertEquals("40 coins", text(recent, ViewIds.amount));
    // The claim button shows only on the clicked row; on the completed one it is INVISIBLE, which
    // keeps its space in the layout.
    assertEquals(View.VISIBLE, recent.findViewById(ViewIds.missing_btn).getVisibility());
    assertEquals("completed", text(older, ViewIds.click_status));
    assertEquals(View.INVISIBLE, older.findViewById(ViewIds.missing_btn).getVisibility());

    recent.findViewById(ViewIds.missing_btn).performClick();
    MissingActivity form = Robolectric.buildActivity(MissingActivity.class, shadowOf(wall).getNextStartedActivity())
        .setup().get();
    form.username.setText("Ana Costa");
    form.email.setText("ana@mail.example");
    form.description.setText("I answered all five questions");
    form.sendButton.performClick();
    Loop.until(form::isFinishing);

    ReplacementServer.Request claim = server.sentTo("/api/missing_credit").get(0);
    // The claim is sent multipart, with the offer_id part holding 503, the offer of the clicked
    // row.
    assertTrue(claim.body.contains("name=\"offer_id\"\r\nContent-Type: text/plain; charset=UTF-8\r\n\r\n503\r\n"));
    assertEquals("We received your claim for Answer a short survey and will answer ana@mail.example soon",
        ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void clickTimesAreReadAndShownInTheHostsEasternTime() throws Exception {
    OfferWallActivity wall = wall(null);
    Loop.until(() -> wall.list.getCount() == 3);
    wall.showClickHistory();
    Loop.until(() -> wall.list.getAdapter() == wall.clickAdapter && wall.clickAdapter.getCount() == 2);

    // The host's click of 120 minutes ago, its time sent as the host's clock reads it.
    BalanceItem recent = wall.clickAdapter.items.get(0);
    // date is the parsed instant: 120 minutes before now once the host's zone is applied.
    // timestamp keeps the host's raw string.
    assertEquals(120, TimeUnit.MILLISECONDS.toMinutes(System.currentTimeMillis() - recent.date.getTime()));
    Date sent = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(recent.timestamp);
    // The shown time is that raw string read in the device's default zone, then printed as day,
    // short month and year, a line break and the time. The figures on screen are therefore the
    // host's clock figures.
    assertEquals(new SimpleDateFormat("dd MMM yyyy" + System.lineSeparator() + "HH:mm:ss").format(sent),
        text(wall.clickAdapter.getView(0, null, wall.list), ViewIds.timestamp));
  }

  @Test
  public void clicksWithoutADateSortAfterTheDatedOnes() {
    BalanceItem older = click(new Date(1000)), undated = click(null), newer = click(new Date(2000));
    List<BalanceItem> clicks = new ArrayList<>(List.of(older, undated, newer));
    // Newest first and undated last: 2000 comes before 1000, and null after both.
    clicks.sort(new DateComparator());
    assertEquals(List.of(newer, older, undated), clicks);
  }

  private static BalanceItem click(Date date) {
    // The date string is String.valueOf of the date, which gives "null" for the undated click.
    return new BalanceItem("", String.valueOf(date), 150, "clicked", date, 501, "click-0", 150);
  }

  @Test
  public void anErrorWithoutAViewOfItsOwnShowsAsAToast() {
    BaseOfferActivity screen = Robolectric.buildActivity(BaseOfferActivity.class).setup().get();
    // The view argument is null, and the toast shows a fixed text for the ERROR level rather than
    // the exception's message.
    screen.showError(new SdkException(1000, "Sorry, something went wrong.", ErrorLevel.ERROR), null);
    assertEquals("Critical Error received. Please notify the Veldavex team immediately. ",
        ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void aWallForAnUnknownAppShowsTheErrorAndReportsIt() {
    OfferWallActivity wall = wall("veldavex-app-9");
    // Waits for both the visible error and the error report, which arrive separately.
    Loop.until(() -> wall.errorView.getVisibility() == View.VISIBLE && !server.sentTo("/api/report_error").isEmpty());

    assertEquals("Wrong app id, secret key or user", wall.errorView.getText().toString());
    ReplacementServer.Request report = server.sentTo("/api/report_error").get(0);
    // The report carries the wall's monetization_tool, "2", and the list stays empty.
    assertEquals("2", report.param("monetization_tool"));
    assertEquals(0, wall.list.getCount());
  }
}

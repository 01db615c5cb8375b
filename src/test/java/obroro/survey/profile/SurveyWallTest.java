/*
 * Drives the market-research host activity under Robolectric and checks which fragment its holder
 * shows for different users and server replies. Each test builds the host through open, then reads
 * the current fragment through screen and casts it to the screen it expects. The tests use the
 * server field inherited from ServerTest: they read its recorded requests, edit its JSON data, or
 * stop and restart it. Any such change is made before open is called, so the host's requests see
 * it.
 */
package obroro.survey.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.adscendmedia.sdk.ui.MarketResearchActivity;
import com.selralin.myrewardapp.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import server.ReplacementServer;
import testing.Loop;
import testing.ServerTest;

/** The survey wall, opened as a publisher app opens it, against the adscendmedia.com stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SurveyWallTest extends ServerTest {

  /** Opens the SDK's host for a user, as the publisher app does. */
  public static MarketResearchActivity open(String user) {
    // The publisher, wall and user ids set here all reappear in the surveys request path asserted
    // in userWithAProfileGetsTheSurveys.
    Intent start = new Intent().putExtra(MarketResearchActivity.PUBLISHER_ID, "pub-3170")
        .putExtra(MarketResearchActivity.ADWALL_ID, "wall-1").putExtra(MarketResearchActivity.USER_ID, user);
    // setup() drives the activity through create, start and resume before get() returns it, so
    // screen can be called straight after.
    return Robolectric.buildActivity(MarketResearchActivity.class, start).setup().get();
  }

  /**
   * Returns whatever fragment currently sits in the host's fragment holder, or null if none.
   * Callers cast the result, so a wrong screen fails with a ClassCastException.
   */
  public static Fragment screen(MarketResearchActivity host) {
    return host.getSupportFragmentManager().findFragmentById(R.id.obroro_activity_market_research_frag_holder);
  }

  @Test
  public void userWithAProfileGetsTheSurveys() {
    MarketResearchActivity host = open("uid-ana");
    SurveyListFragment list = (SurveyListFragment) screen(host);
    // Waits on both the survey count and the loading flag so the grid is inspected only after
    // loading has finished.
    Loop.until(() -> list.surveys.size() == 2 && !list.loading);

    GridView grid = list.getView().findViewById(R.id.obroro_fragment_survey_list_collectionview);
    // Asks the adapter for row 0 directly instead of relying on the grid having laid out its
    // children.
    View row = grid.getAdapter().getView(0, null, grid);
    assertEquals("Your shopping habits", ((TextView) row.findViewById(R.id.obroro_survey_list_item_name)).getText());
    assertEquals("Choose From Available Surveys", host.getTitle().toString());
    // The first recorded request shows how the path is built: publisher pub-3170, then a fixed
    // user-profile/4 segment, then wall-1 and uid-ana, ending in surveys.json.
    assertEquals("/v1/publisher/pub-3170/user-profile/4/wall-1/uid-ana/surveys.json", server.requests.get(0).path);
  }

  @Test
  public void styledAppLabelStillLetsTheSurveysLoad() {
    // Gives the app a styled label (a Spanned with bold markup, not a plain String) before the
    // host opens. The test passes only if the surveys still load with such a label.
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
        .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName())
        .applicationInfo.nonLocalizedLabel = Html.fromHtml("<b>My</b> Rewards", Html.FROM_HTML_MODE_LEGACY);
    SurveyListFragment list = (SurveyListFragment) screen(open("uid-ana"));
    Loop.until(() -> list.surveys.size() == 2);
  }

  @Test
  public void newUserIsLedToTheProfileFlow() {
    MarketResearchActivity host = open("uid-new");
    // For uid-new the holder ends on the profile-create screen, and the host's current index is 0.
    Loop.until(() -> screen(host) instanceof ProfileCreateFragment);
    assertEquals(0, host.current);
  }

  @Test
  public void noSurveysShowsNotAvailable() {
    // Index 1 is removed before index 0 so the second removal still finds its element. The wall
    // then holds no surveys.
    server.data.getAsJsonObject("adscend").getAsJsonArray("surveys").remove(1);
    server.data.getAsJsonObject("adscend").getAsJsonArray("surveys").remove(0);
    SurveyListFragment list = (SurveyListFragment) screen(open("uid-ana"));
    // The progress bar turning GONE marks the end of the empty load before the not-available text
    // is checked.
    Loop.until(() -> !list.loading && list.progressBar.getVisibility() == View.GONE);
    assertEquals(View.VISIBLE, list.notAvailableText.getVisibility());
  }

  @Test
  public void failedLoadOffersARetry() throws Exception {
    // Stopping the server before open makes the very first load fail.
    server.stop();
    SurveyListFragment list = (SurveyListFragment) screen(open("uid-ana"));
    Loop.until(() -> list.retryButton.getVisibility() == View.VISIBLE);
    assertEquals(View.VISIBLE, list.failedText.getVisibility());

    // The new server is assigned to the inherited field so the sentTo and data calls that follow
    // refer to it.
    server = ReplacementServer.start();
    list.retryButton.performClick();
    Loop.until(() -> list.surveys.size() == 2);
    assertEquals(View.GONE, list.failedText.getVisibility());
  }

  @Test
  public void surveyOpensItsLinkAndCompletionsAreToastedOnReturn() {
    MarketResearchActivity host = open("uid-ana");
    SurveyListFragment list = (SurveyListFragment) screen(host);
    Loop.until(() -> list.surveys.size() == 2 && !list.loading);
    GridView grid = list.getView().findViewById(R.id.obroro_fragment_survey_list_collectionview);
    // Row 1 is the second survey, whose link ends in s-2.
    grid.getAdapter().getView(1, null, grid).performClick();

    Intent survey = shadowOf(host).getNextStartedActivityForResult().intent;
    assertEquals("https://adscendmedia.com/survey/s-2", survey.getDataString());
    // Feeds back a result with code 0 and no data. After that return the screen shows three
    // toasts, one reporting a currency adjustment of 120, and still lists two surveys.
    shadowOf(host).receiveResult(survey, 0, null);
    Loop.until(() -> ShadowToast.shownToastCount() == 3 && list.surveys.size() == 2);
    assertTrue(ShadowToast.showedToast("CurrencyAdjustment has been completed with currency 120"));
    // The transactions call carries notification=1 as its first parameter.
    assertEquals("notification=1", server.sentTo("/adwall/api/publisher/pub-3170/profile/wall-1/user/uid-ana/transactions.json")
        .get(0).params.entrySet().iterator().next().toString());

    // The logo opens its page through a plain start, so it is read with getNextStartedActivity
    // rather than the for-result variant.
    list.getView().findViewById(R.id.obroro_logo_root).performClick();
    assertEquals("http://surveys.example/publishers", shadowOf(host).getNextStartedActivity().getDataString());
  }

  @Test
  public void marketResearchModeResumesTheProfileAtItsFirstOpenQuestion() {
    // Clears the shared ApiClient profile and sets only gender. With the market-research extra,
    // the host then resumes at the date-of-birth screen, index 3.
    obroro.sdk.net.ApiClient.profile = null;
    obroro.sdk.net.ApiClient.getProfile().gender = "m";
    MarketResearchActivity host = Robolectric.buildActivity(MarketResearchActivity.class, new Intent()
        .putExtra(MarketResearchActivity.PUBLISHER_ID, "pub-3170").putExtra(MarketResearchActivity.ADWALL_ID, "wall-1")
        .putExtra(MarketResearchActivity.USER_ID, "uid-new").putExtra(MarketResearchActivity.MARKET_RESEARCH, "1")).setup().get();
    Loop.until(() -> screen(host) instanceof DateOfBirthFragment);
    assertEquals(3, host.current);
  }
}

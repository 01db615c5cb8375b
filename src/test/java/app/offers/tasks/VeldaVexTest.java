/*
 * Runs the offer-wall SDK's init, impression, totals and cancel flows against the test server from
 * ServerTest, and checks both the outcome and the parameters each request carried. setUp nulls the
 * AppSettings and InitManager singletons and fills in the credentials, so every test starts
 * unconfigured. The requests take the app id, key and user id from those settings, as the asserted
 * parameters show. The tasks run asynchronously, so each test waits with Loop.until before
 * asserting.
 */
package app.offers.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.AsyncTask;
import app.data.AppSettings;
import app.veldavex.sdk.core.InitListener;
import app.veldavex.sdk.core.InitManager;
import app.veldavex.sdk.errors.SdkException;
import app.veldavex.sdk.models.types.OfferType;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import testing.ServerTest;
import testing.Loop;

/** The VeldaVex offer-wall SDK against the replacement server: start, impression and credit totals. */
@RunWith(RobolectricTestRunner.class)
public class VeldaVexTest extends ServerTest {
  private AppSettings settings;

  @Before
  public void setUp() throws Exception {
    // Both are static singletons; without nulling them, a status left by an earlier test would end
    // init's wait at once.
    AppSettings.instance = null;
    InitManager.instance = null;
    // As the app's home screen fills them: app id, secret key, user id.
    settings = AppSettings.getInstance();
    settings.appId = "veldavex-app-1";
    settings.secretKey = "veldavex-key-1";
    settings.userId = "uid-ana";
  }

  /**
   * initApp works asynchronously and status stays null until the reply is handled, so the loop
   * waits for any status, success or failure.
   */
  private InitManager init() throws SdkException {
    new AppInitLoader().initApp(settings.appId, settings.secretKey, OfferType.SDK_WALL,
        new InitListener(OfferType.SDK_WALL));
    Loop.until(() -> InitManager.getInstance().status != null);
    return InitManager.getInstance();
  }

  @Test
  public void initStartsTheOfferWall() throws Exception {
    InitManager state = init();

    assertEquals(InitManager.InitStatus.INIT_SUCCESS, state.status);
    Map<String, String> sent = server.sentTo("/api/app_init").get(0).params;
    assertEquals("veldavex-app-1", sent.get("appid"));
    assertEquals("veldavex-key-1", sent.get("secretkey"));
    // The wall type goes out as monetization_tool "2".
    assertEquals("2", sent.get("monetization_tool"));
    assertEquals("mobile", sent.get("platform"));
  }

  @Test
  public void initFailsForAWrongKeyOrAnAppWithoutTheWall() throws Exception {
    settings.secretKey = "not-the-key";
    InitManager state = init();
    assertEquals(InitManager.InitStatus.INIT_FAIL, state.status);
    assertEquals("Wrong app id or secret key", state.message);

    // Reset so the second init waits for a fresh status instead of finding the INIT_FAIL already
    // stored.
    InitManager.instance = null;
    settings.appId = "veldavex-app-2";
    settings.secretKey = "veldavex-key-2";
    // These credentials are accepted, but the app has no wall, so the result is
    // MONETIZATION_TOOL_ERR instead of the wrong-key message.
    assertEquals(InitManager.InitError.MONETIZATION_TOOL_ERR, init().error);
  }

  @Test
  public void impressionIsRegistered() throws Exception {
    ImpressionTracker tracker = new ImpressionTracker();
    ImpressionTracker.ImpressionTask task = tracker.trackImpression(new EmptyTrackCallback(tracker), "501", OfferType.SDK_WALL);
    // The status becomes FINISHED only after the task's result is handled, so responseBody is set
    // by the time the wait ends.
    Loop.until(() -> task.getStatus() == AsyncTask.Status.FINISHED);

    Map<String, String> sent = server.sentTo("/api/register_impression").get(0).params;
    assertEquals("uid-ana", sent.get("USER_ID"));
    assertEquals("501", sent.get("offer_id"));
    assertEquals("{\"status\":\"Success\",\"impressions\":1}", task.responseBody);
  }

  @Test
  public void credentialsAreCheckedBeforeAnyRequest() {
    ImpressionTracker tracker = new ImpressionTracker();
    try {
      // Only the wall sends the stored credentials; other types go without and are refused.
      tracker.trackImpression(new EmptyTrackCallback(tracker), null, OfferType.SURVEYS);
      fail();
    } catch (SdkException e) {
      // Code 1001 is thrown synchronously, before any task starts; the empty request log below
      // confirms that nothing was sent.
      assertEquals(1001, e.code);
    }
    assertTrue(server.requests.isEmpty());
  }

  @Test
  public void totalsCountNewCreditsOnce() throws Exception {
    List<double[]> credits = new ArrayList<>();
    TotalsTask.TotalsListener listener = new TotalsTask.TotalsListener() {
      @Override
      public void getCredits(double newAmount, double totalAmount) {
        credits.add(new double[] {newAmount, totalAmount});
      }

      @Override
      public void getCreditsError(SdkException error) {
        fail(error.getMessage());
      }
    };
    // The second fetch starts only after the first callback, so the server sees the two in order.
    // The first reports 80 new of 230 total and the second 0 new of the same 230, so credits
    // already reported are not counted again.
    new TotalsTask().fetchTotals(listener, OfferType.SDK_WALL);
    Loop.until(() -> credits.size() == 1);
    new TotalsTask().fetchTotals(listener, OfferType.SDK_WALL);
    Loop.until(() -> credits.size() == 2);

    assertEquals(80, credits.get(0)[0], 0);
    assertEquals(230, credits.get(0)[1], 0);
    assertEquals(0, credits.get(1)[0], 0);
    assertEquals(230, credits.get(1)[1], 0);
    assertEquals("uid-ana", server.sentTo("/api/usertotals").get(1).param("USER_ID"));
  }

  @Test
  public void cancelTaskCancelsTheTotalsClickHistoryAndWallRequests() throws Exception {
    TotalsTask totals = new TotalsTask();
    BalanceTask balance = new BalanceTask();
    WallTask wall = new WallTask();
    // Each fetch returns the AsyncTask it started, here with a null listener. cancelTask on each
    // owner cancels that task, and isCancelled holds at once. The loop then waits for all three to
    // reach FINISHED so none outlives the test.
    List<AsyncTask<?, ?, ?>> tasks = List.of(totals.fetchTotals(null, OfferType.SDK_WALL),
        balance.fetchBalance(null, OfferType.SDK_WALL), wall.fetchWall(null, OfferType.SDK_WALL));
    totals.cancelTask();
    balance.cancelTask();
    wall.cancelTask();

    for (AsyncTask<?, ?, ?> task : tasks) {
      assertTrue(task.isCancelled());
    }
    Loop.until(() -> tasks.stream().allMatch(task -> task.getStatus() == AsyncTask.Status.FINISHED));
  }
}

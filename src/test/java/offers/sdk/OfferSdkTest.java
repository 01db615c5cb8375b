/*
 * Exercises the offer SDK's static state and background tasks against the recording server. setUp
 * clears the OfferSdk instance, key, config and initialized flag. It also installs a
 * StatusListener that appends init or reward to events, so each test starts unconfigured and
 * asserts on what the tasks reported. tearDown cancels the refresh and poll timers so none fires
 * during a later test. Tests call start to set the SDK up as the home activity does. They then run
 * init, tracking, retention, refresh, install or conversion steps and check the request parameters
 * and saved preferences.
 */
package offers.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.preference.PreferenceManager;
import java.util.ArrayList;
import java.util.List;
import offers.sdk.callback.StatusListener;
import offers.sdk.callback.VideoCallbackHandler;
import offers.sdk.model.RewardInfo;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import server.ReplacementServer;
import testing.ServerTest;
import testing.Loop;
import unnamed.RetentionCheck;

@RunWith(RobolectricTestRunner.class)
public class OfferSdkTest extends ServerTest {
  private Application app;
  private SharedPreferences prefs;
  /**
   * Filled by the listener callbacks and, in one test, by a video callback. JUnit makes a new test
   * instance per test, so it always starts empty.
   */
  private final List<String> events = new ArrayList<>();

  @Before
  public void setUp() throws Exception {
    app = RuntimeEnvironment.getApplication();
    prefs = PreferenceManager.getDefaultSharedPreferences(app);
    // Resets the static fields so values left by an earlier test cannot change this one.
    OfferSdk.instance = null;
    OfferSdk.appKey = "";
    OfferSdk.config = null;
    OfferSdk.initialized = false;
    OfferSdk.statusListener = new StatusListener() {
      @Override
      public void onInitFinished() {
        events.add("init");
      }

      @Override
      public void onRewardUpdate(RewardInfo info) {
        events.add("reward");
      }
    };
  }

  @After
  public void tearDown() {
    // Both timers go through one array so a timer that was never started, and is null, is skipped.
    for (java.util.Timer timer : new java.util.Timer[] {OfferSdk.refreshTimer, OfferSdk.pollTimer}) {
      if (timer != null) {
        timer.cancel();
      }
    }
    // Nulled after cancelling, so a later assertNotNull on refreshTimer proves that test made a
    // new timer.
    OfferSdk.refreshTimer = OfferSdk.pollTimer = null;
  }

  /** What HomeActivity.onCreate does before it starts the tasks. */
  private OfferSdk start(String key, String userId) {
    // With a null key the instance still ends up with one: the init test sees a key sent as
    // app_key.
    OfferSdk sdk = OfferSdk.getInstance(app, key);
    OfferSdk.appContext = app.getApplicationContext();
    OfferSdk.application = app;
    OfferSdk.externalId = userId;
    // The monitor is stored in the static field and registered. Activities built later in a test
    // therefore reach the SDK through lifecycle callbacks, which the foreground refresh test
    // depends on.
    app.registerActivityLifecycleCallbacks(OfferSdk.stateMonitor = new OfferSdk.AppStateMonitor());
    OfferSdk.saveSettings(app, OfferSdk.appKey, OfferSdk.externalId, null);
    return sdk;
  }

  @Test
  public void initTrackingAndRetentionReachTheServerWithTheManifestKeyAndTheUser() {
    OfferSdk sdk = start(null, "uid-ana");
    // The three tasks run concurrently. The wait below covers all three because each reports
    // differently: a listener event, a request, and a saved timestamp.
    new InitTask(app, sdk).execute();
    new TrackingInitTask(OfferSdk.appContext).execute();
    new RetentionCheck().check(app);
    Loop.until(() -> events.contains("init") && server.sentTo("/v1/S2s/sdk_neo/init").size() == 1
        && prefs.getLong("ayet_last_retention_check", 0) > 0);

    ReplacementServer.Request init = server.sentTo("/v1/Offers/sdk_init").get(0);
    // Although start was given null, a key reaches sdk_init, and the user id goes as
    // external_identifier.
    assertEquals("ayet-app-key-1", init.param("app_key"));
    assertEquals("uid-ana", init.param("external_identifier"));
    assertNotNull(OfferSdk.config);
    assertTrue(OfferSdk.initialized);
    assertEquals("uid-ana", server.sentTo("/v1/S2s/sdk_neo/retention").get(0).param("external_identifier"));
  }

  @Test
  public void aKeyTheServerDoesNotKnowMarksInitFailed() {
    // An unknown key still ends with onInitFinished. Completion is reported either way, and only
    // the initialized flag tells success from failure.
    new InitTask(app, start("wrong-key", "uid-ana")).execute();
    Loop.until(() -> events.contains("init"));

    assertFalse(OfferSdk.initialized);
  }

  @Test
  public void aForegroundActivityGetsTheConfigRefreshed() {
    start(null, "uid-rui");
    // Stores an int preference of 1 before any activity starts. With it, the foreground activity
    // built next brings a refresh that reports a reward update and leaves a refresh timer set.
    prefs.edit().putInt("ayet_payload_rt", 1).commit();
    Robolectric.buildActivity(Activity.class).setup();
    Loop.until(() -> events.contains("reward"));

    assertEquals("uid-rui", server.sentTo("/v1/Offers/sdk_neo_refresh").get(0).param("external_identifier"));
    assertNotNull(OfferSdk.config);
    assertNotNull(OfferSdk.refreshTimer);
  }

  @Test
  public void aRefreshHandsItsListenerTheConfigItFetched() {
    start(null, "uid-ana");
    List<Object> extras = new ArrayList<>();
    // The callback receives success, extra and forced. The test keeps only extra, which must be
    // the very object the task stored in OfferSdk.config.
    new NeoRefreshTask(app, (success, extra, forced) -> extras.add(extra), false).execute();
    Loop.until(() -> !extras.isEmpty());

    assertNotNull(extras.get(0));
    assertSame(OfferSdk.config, extras.get(0));
  }

  @Test
  public void aSynchronousVideoRequestGoesOnWithNoCallbackOrAVideoCallback() {
    start(null, "uid-ana");
    // With the SDK not initialized, the two calls with a null callback leave events untouched, and
    // the call given a handler invokes it exactly once.
    OfferSdk.requestVideoAd(app, "uid-ana", 2, null); // rewarded
    OfferSdk.requestVideoAd(app, "uid-ana", 0, null);
    OfferSdk.requestVideoAd(app, "uid-ana", 0, (VideoCallbackHandler) () -> events.add("not initialized"));

    assertEquals(List.of("not initialized"), events);
  }

  @Test
  public void aFreshInstallAfterAnOfferTapIsReportedOnceAndForcesARefresh() {
    start(null, "uid-mei");
    // Two packages appear as installed: one now, and one an hour (3,600,000 ms) earlier. With a
    // download reservation stamped now, only the fresh package is converted.
    install("com.castle.builder", System.currentTimeMillis());
    install("com.word.garden", System.currentTimeMillis() - 3_600_000);
    prefs.edit().putLong("ayet_last_dl_reservation", System.currentTimeMillis()).commit();
    // The first sync sends one sdk_conversion for the fresh package, toasts its 800-coin reward
    // and records the package in a blocked preference with value 1.
    OfferSdk.syncInstalledApps(false);
    Loop.until(() -> "+800 coins for Castle Builder".equals(ShadowToast.getTextOfLatestToast()));

    List<ReplacementServer.Request> sent = server.sentTo("/v1/Offers/sdk_conversion");
    assertEquals(1, sent.size());
    assertEquals("com.castle.builder", sent.get(0).param("identifier"));
    assertEquals(1, prefs.getInt("ayet_blocked_com.castle.builder", 0));
    // The second sync must not report the package again. It forces a refresh instead, so
    // sdk_neo_refresh gets one call while sdk_conversion stays at one.
    OfferSdk.syncInstalledApps(false);
    Loop.until(() -> server.sentTo("/v1/Offers/sdk_neo_refresh").size() == 1);
    assertEquals(1, server.sentTo("/v1/Offers/sdk_conversion").size());
  }

  @Test
  public void anInstallReferrerIsSentAndPassedOnByTheNextInit() {
    start(null, "uid-ana");
    // The referrer goes raw to the install endpoint. The next init passes it on URL-encoded after
    // &referrer=, so utm_source=ads becomes utm_source%3Dads.
    new InstallTrackTask(app, new Intent().putExtra("referrer", "utm_source=ads").putExtra("count", 3)).execute();
    Loop.until(() -> server.sentTo("/v1/S2s/sdk_neo/install").size() == 1);
    // Reuses the instance made by start rather than building a new one.
    new InitTask(app, OfferSdk.instance).execute();
    Loop.until(() -> events.contains("init"));

    assertEquals("utm_source=ads", server.sentTo("/v1/S2s/sdk_neo/install").get(0).param("referrer"));
    assertEquals("&referrer=utm_source%3Dads", server.sentTo("/v1/Offers/sdk_init").get(0).param("install_referrer"));
  }

  /**
   * Registers a package with the shadow package manager. Its firstInstallTime is what separates
   * the fresh install from the old one in the conversion test.
   */
  private void install(String name, long firstInstallTime) {
    PackageInfo info = new PackageInfo();
    info.packageName = name;
    info.applicationInfo = new ApplicationInfo();
    info.applicationInfo.packageName = name;
    info.firstInstallTime = firstInstallTime;
    shadowOf(app.getPackageManager()).installPackage(info);
  }
}

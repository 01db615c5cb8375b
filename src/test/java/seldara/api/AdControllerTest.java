/*
 * Tests the ad controller's offer wall, its connectivity monitor, and its cached interstitial and
 * rewarded ads against the recording server. Robolectric records activity starts without launching
 * them. Each activity the controller starts is therefore taken from the launching activity's
 * shadow and built by hand, so its views exist. get fetches a URL's body as UTF-8 text, which lets
 * the wall test request pages directly.
 */
package seldara.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.VideoView;
import com.seldara.android.internal.VideoAdActivity;
import com.seldara.android.internal.WebViewAdActivity;
import com.seldara.android.internal.cache.WebAdCache;
import com.seldara.android.internal.data.WebAdRequest;
import com.seldara.android.internal.SeldaraSdk;
import com.seldara.android.internal.network.ConnectivityMonitor;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import testing.ServerTest;
import testing.Loop;

@RunWith(RobolectricTestRunner.class)
public class AdControllerTest extends ServerTest {

  private static String get(String url) throws Exception {
    // Try-with-resources closes the stream even when reading throws.
    try (InputStream in = new URL(url).openStream()) {
      return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }
  }

  @Test
  public void wallShowsAndCompletedOfferRewardsListener() throws Exception {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    List<String> events = new ArrayList<>();
    // Only close and reward events are recorded; state changes are ignored so the expected list
    // stays exact.
    AdController.get().registerOfferWallCallback(new OfferWallListener() {
      @Override public void onOfferWallStateChanged(int state) {}
      @Override public void onOfferWallClosed() { events.add("closed"); }
      @Override public void onOfferWallReward(int points) { events.add("reward " + points); }
    });

    AdController.get().showOfferWall(activity);
    ActivityController<WebViewAdActivity> wall =
        Robolectric.buildActivity(WebViewAdActivity.class, shadowOf(activity).getNextStartedActivity()).setup();
    WebView webView = wall.get().findViewById(ViewIds.webView);
    // Waits for both the page load and the wallopen report so later checks on either do not race.
    Loop.until(() -> shadowOf(webView).getLastLoadedUrl() != null && !server.sentTo("/v1/wallopen").isEmpty());
    String url = shadowOf(webView).getLastLoadedUrl();
    // The url is passed as the assertion message so a failing check prints it.
    assertTrue(url, url.startsWith("https://api.seldara.com/v1/wall?salt="));
    assertEquals("4120", Uri.parse(url).getQueryParameter("appid"));

    // The user completes the first offer of the page the wall shows (the web view's part, done here).
    Matcher link = Pattern.compile("href=\"([^\"]+)\"").matcher(get(url));
    // The wall page must contain at least one href. Its &amp; entities are turned back into &
    // before it is requested, as a browser would do.
    assertTrue(link.find());
    get(link.group(1).replace("&amp;", "&"));

    wall.get().findViewById(ViewIds.exit_button).performClick();
    // The lifecycle is run to destroy after the exit click. The listener then receives the close
    // first and the 250-point reward for the completed offer second.
    wall.pause().stop().destroy();
    Loop.until(() -> events.size() == 2);
    assertEquals(List.of("closed", "reward 250"), events);
    String salt = Uri.parse(url).getQueryParameter("salt");
    // The completion check sends the same salt the wall URL carried.
    assertEquals(salt, server.sentTo("/v1/checkforoffercompletion").get(0).param("salt"));
  }

  @Test
  public void aNetworkDroppingBesideTheActiveOneLeavesTheDeviceConnected() {
    Context app = RuntimeEnvironment.getApplication();
    ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
    // The mobile network is disconnected while wifi stays the active, connected network.
    NetworkInfo mobile = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
        ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.DISCONNECTED);
    shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, mobile);
    List<String> events = new ArrayList<>();
    ConnectivityMonitor monitor = new ConnectivityMonitor(app);
    monitor.addListener(new ConnectivityMonitor.ConnectivityListener() {
      @Override public void onConnected() { events.add("connected"); }
      @Override public void onDisconnected() { events.add("disconnected"); }
    });

    // Calls the receiver directly with the mobile network's info in the broadcast. Because the
    // active network is still connected, the monitor reports connected, not disconnected.
    monitor.receiver.onReceive(app, new Intent(ConnectivityManager.CONNECTIVITY_ACTION)
        .putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, mobile));
    assertEquals(List.of("connected"), events);
  }

  @Test
  public void campaignsAreCachedThenShownAndTheVideoRewards() throws Exception {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    AdController ads = AdController.get();
    List<String> rewards = new ArrayList<>();
    ads.registerCallback(new AdCallback() {
      @Override public void onInterstitialAdStateChanged(int state) {}
      @Override public void onRewardedAdStateChanged(int state) {}
      @Override public void onRewardedAdComplete() { rewards.add("rewarded"); }
    });

    ads.showInterstitialAd(activity); // not ready yet: this starts the SDK, and shows nothing
    assertNull(shadowOf(activity).getNextStartedActivity());
    // Readiness comes after the cache request, which asked for both standard and rewarded ads.
    Loop.until(() -> ads.isInterstitialAdReady() && ads.isRewardedAdReady());
    assertEquals("[true, true]", List.of(server.sentTo("/v1/cache").get(0).param("standard"),
        server.sentTo("/v1/cache").get(0).param("rewarded")).toString());

    ads.showInterstitialAd(activity);
    WebViewAdActivity interstitial =
        Robolectric.buildActivity(WebViewAdActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
    String page = shadowOf((WebView) interstitial.findViewById(ViewIds.webView)).getLastLoadedUrl();
    String served = server.data.getAsJsonObject("seldara").getAsJsonObject("media").get("ad-501.html").getAsString();
    // The interstitial page is a local file whose path comes from the loaded URL. Its contents
    // must equal the ad-501 page the server served.
    assertEquals(served, Files.readString(Paths.get(Uri.parse(page).getPath())));

    // An ad cached after the cache was read is the one read next (the cache works off the main thread).
    WebAdCache cache = ((SeldaraSdk) ads).interstitialCache;
    // join before the assertion makes the worker's additions visible to this thread.
    List<Long> read = new ArrayList<>();
    Thread worker = new Thread(() -> {
      read.add(cache.getWebAd().request.cid);
      // Reuses the current ad's url, so only the cid differs between the two reads: 501, then 503.
      cache.cacheWebAd(new WebAdRequest(503, cache.getWebAd().request.url));
      read.add(cache.getWebAd().request.cid);
    });
    worker.start();
    worker.join();
    assertEquals(List.of(501L, 503L), read);

    ads.showRewardedAd(activity);
    VideoAdActivity video =
        Robolectric.buildActivity(VideoAdActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
    // Invokes the video's completion listener by hand, as if playback had reached its end.
    shadowOf((VideoView) video.findViewById(ViewIds.video)).getOnCompletionListener().onCompletion(null);
    // The reward callback has already run when the completion handler returns, so no wait is
    // needed before this check.
    assertEquals(List.of("rewarded"), rewards);
    // The videocomplete report arrives later, hence the wait. Both it and videoplay carry cid 502,
    // the rewarded ad.
    Loop.until(() -> !server.sentTo("/v1/videocomplete").isEmpty());
    assertEquals("502", server.sentTo("/v1/videocomplete").get(0).param("cid"));
    assertEquals("502", server.sentTo("/v1/videoplay").get(0).param("cid"));
  }
}

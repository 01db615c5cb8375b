package com.seldara.android.internal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.seldara.android.internal.cache.NativeAdCache;
import com.seldara.android.internal.cache.WebAdCache;
import com.seldara.android.internal.data.AdRequest;
import com.seldara.android.internal.data.AdSummary;
import com.seldara.android.internal.data.NativeAd;
import com.seldara.android.internal.data.Offers.OfferCompletion;
import com.seldara.android.internal.data.SessionInfo;
import com.seldara.android.internal.data.WebAd;
import com.seldara.android.internal.data.WebAdRequest;
import com.seldara.android.internal.network.ApiClient;
import com.seldara.android.internal.network.ApiResponse;
import com.seldara.android.internal.network.ConnectivityMonitor;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

import retrofit2.Call;
import retrofit2.Response;
import seldara.api.AdCallback;
import seldara.api.AdController;
import seldara.api.AdError;
import seldara.api.OfferWallListener;
import seldara.api.PlayerMetaData;

/**
 * The SDK behind {@link AdController#get()}. The offer wall is the server's wall page, shown in
 * WebViewAdActivity; the points earned on it are asked of the server when the wall closes and
 * reported to the offer wall listeners. The interstitial (a web ad) and the rewarded ad (a native
 * video ad) are prepared from the server's campaign list into the ad caches. The SDK starts with the
 * first call that brings a Context, and loads again whenever the device comes online while a
 * component is not ready. Server calls run on one worker thread; listeners are called on the main
 * thread.
 */
public final class SeldaraSdk extends AdController implements SessionProvider, ConnectivityMonitor.ConnectivityListener {
  public static final String BASE_URL = "https://api.seldara.com/v1/";

  private static SeldaraSdk instance;

  public final String sessionId = UUID.randomUUID().toString();
  public final List<OfferWallListener> offerWallListeners = new CopyOnWriteArrayList<>();
  public final List<AdCallback> callbacks = new CopyOnWriteArrayList<>();
  public final ExecutorService worker = Executors.newSingleThreadExecutor();
  public final Handler mainHandler = new Handler(Looper.getMainLooper());

  public Context appContext;
  public ApiClient api;
  public WebAdCache interstitialCache;
  public NativeAdCache rewardedCache;
  public PlayerMetaData playerMetaData;
  public volatile WebAd interstitialAd;
  public volatile NativeAd rewardedAd;
  public volatile AdError error;
  public volatile boolean loading;
  public volatile int offerWallState = STATE_NEEDS_INITIALIZATION;
  public volatile int interstitialState = STATE_NEEDS_INITIALIZATION;
  public volatile int rewardedState = STATE_NEEDS_INITIALIZATION;

  public static synchronized SeldaraSdk get() {
    if (instance == null) {
      instance = new SeldaraSdk();
    }
    return instance;
  }

  /**
   * Binds the SDK to the application once (afresh for another application), and loads when the
   * device is online.
   */
  public synchronized void initialize(Context context) {
    Context app = context.getApplicationContext();
    if (app == appContext) {
      return;
    }
    appContext = app;
    offerWallState = interstitialState = rewardedState = STATE_NEEDS_INITIALIZATION;
    loading = false;
    api = new ApiClient(app, this, BASE_URL);
    interstitialCache = new WebAdCache(app, api, "com.seldara.android.interstitial");
    rewardedCache = new NativeAdCache(app, api, "com.seldara.android.rewarded");
    ConnectivityMonitor monitor = ConnectivityMonitor.getInstance(app);
    monitor.addListener(this);
    if (monitor.isConnected()) {
      loadIfNeeded();
    }
  }

  @Override
  public String getSessionId() {
    return sessionId;
  }

  @Override
  public void onConnected() {
    loadIfNeeded();
  }

  @Override
  public void onDisconnected() {
  }

  /**
   * Loads (one load at a time) while a component has not loaded, failed, or used up its ad.
   */
  public synchronized void loadIfNeeded() {
    if (!loading && (needsLoad(offerWallState) || needsLoad(interstitialState) || needsLoad(rewardedState))) {
      loading = true;
      worker.execute(() -> {
        try {
          load();
        } finally {
          loading = false;
        }
      });
    }
  }

  private static boolean needsLoad(int state) {
    return state == STATE_NEEDS_INITIALIZATION || state == STATE_ERROR || state == STATE_NEEDS_CAMPAIGN_REFRESH;
  }

  /**
   * Asks the server which components are on, then fills each enabled ad component from its cache
   * while that is fresh, else from the campaign list.
   */
  void load() {
    setOfferWallState(STATE_INITIALIZING);
    setInterstitialState(STATE_INITIALIZING);
    setRewardedState(STATE_INITIALIZING);
    SessionInfo session = fetch(api.getApi().fetchSession());
    if (session == null) {
      setOfferWallState(STATE_ERROR);
      setInterstitialState(STATE_ERROR);
      setRewardedState(STATE_ERROR);
      return;
    }
    setOfferWallState(session.offerwall ? STATE_READY : STATE_DISABLED);
    boolean interstitial = session.interstitial && !loadCachedInterstitial();
    boolean rewarded = session.rewarded && !loadCachedRewarded();
    if (!session.interstitial) {
      setInterstitialState(STATE_DISABLED);
    }
    if (!session.rewarded) {
      setRewardedState(STATE_DISABLED);
    }
    if (!interstitial && !rewarded) {
      return;
    }
    if (interstitial) {
      setInterstitialState(STATE_REFRESHING_CAMPAIGN);
    }
    if (rewarded) {
      setRewardedState(STATE_REFRESHING_CAMPAIGN);
    }
    List<AdSummary> campaigns = fetch(api.getApi().fetchCache(interstitial, rewarded));
    if (campaigns == null) {
      if (interstitial) {
        setInterstitialState(STATE_ERROR);
      }
      if (rewarded) {
        setRewardedState(STATE_ERROR);
      }
      return;
    }
    for (AdSummary campaign : campaigns) {
      if (campaign.rewarded && rewardedState == STATE_REFRESHING_CAMPAIGN) {
        setRewardedState(STATE_DOWNLOADING);
        rewardedAd = rewardedCache.cacheAd(
            new AdRequest(campaign.cid, campaign.type, campaign.url, campaign.videoUrl, campaign.extraUrl));
        setRewardedState(downloaded(rewardedAd != null, campaign));
      } else if (!campaign.rewarded && interstitialState == STATE_REFRESHING_CAMPAIGN) {
        setInterstitialState(STATE_DOWNLOADING);
        interstitialAd = interstitialCache.cacheWebAd(new WebAdRequest(campaign.cid, campaign.url));
        setInterstitialState(downloaded(interstitialAd != null, campaign));
      }
    }
    // A component that the list left without a campaign waits for the next load.
    if (interstitialState == STATE_REFRESHING_CAMPAIGN) {
      setInterstitialState(STATE_NEEDS_CAMPAIGN_REFRESH);
    }
    if (rewardedState == STATE_REFRESHING_CAMPAIGN) {
      setRewardedState(STATE_NEEDS_CAMPAIGN_REFRESH);
    }
  }

  private boolean loadCachedInterstitial() {
    WebAd cached = interstitialCache.isFresh() ? interstitialCache.getWebAd() : null;
    if (cached != null && cached.file.isFile()) {
      interstitialAd = cached;
      setInterstitialState(STATE_READY);
      return true;
    }
    return false;
  }

  private boolean loadCachedRewarded() {
    NativeAd cached = rewardedCache.isFresh() ? rewardedCache.getCachedAd() : null;
    if (cached != null) {
      rewardedAd = cached;
      setRewardedState(STATE_READY);
      return true;
    }
    return false;
  }

  private int downloaded(boolean succeeded, AdSummary campaign) {
    if (!succeeded) {
      error = AdError.create("Could not download campaign " + campaign.cid);
      return STATE_ERROR;
    }
    return STATE_READY;
  }

  /**
   * The data of a reply, or null when the request or the reply failed.
   */
  private <T> T fetch(Call<ApiResponse<T>> call) {
    try {
      Response<ApiResponse<T>> response = call.execute();
      ApiResponse<T> body = response.body();
      if (response.isSuccessful() && body != null && body.data != null) {
        return body.data;
      }
      error = AdError.create("The server answered " + response.code() + " to " + call.request().url().encodedPath());
    } catch (Exception e) {
      Logger.log("Request failed", e);
      error = new AdError("Request failed", e);
    }
    return null;
  }

  private void send(Call<Void> call) {
    worker.execute(() -> {
      try {
        call.execute();
      } catch (Exception e) {
        Logger.log("Could not report an event", e);
      }
    });
  }

  private void setOfferWallState(int state) {
    offerWallState = state;
    mainHandler.post(() -> {
      for (OfferWallListener listener : offerWallListeners) {
        listener.onOfferWallStateChanged(state);
      }
    });
  }

  private void setInterstitialState(int state) {
    interstitialState = state;
    mainHandler.post(() -> {
      for (AdCallback callback : callbacks) {
        callback.onInterstitialAdStateChanged(state);
      }
    });
  }

  private void setRewardedState(int state) {
    rewardedState = state;
    mainHandler.post(() -> {
      for (AdCallback callback : callbacks) {
        callback.onRewardedAdStateChanged(state);
      }
    });
  }

  private static void start(Context context, Intent intent) {
    if (!(context instanceof Activity)) {
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    context.startActivity(intent);
  }

  // The offer wall.

  @Override
  public void showOfferWall(Context context) {
    initialize(context);
    if (offerWallState == STATE_DISABLED) {
      Logger.log("The offer wall is disabled");
      return;
    }
    start(context, new Intent(context, WebViewAdActivity.class));
  }

  /**
   * Builds the wall page's address for this opening (salt) off the main thread, tells the server
   * that the wall opened, and hands the address to the web view on the main thread.
   */
  void openOfferWall(String salt, Consumer<String> show) {
    worker.execute(() -> {
      String url = api.buildWallUrl(salt);
      mainHandler.post(() -> show.accept(url));
      send(api.getApi().sendWallOpen());
    });
  }

  /**
   * Tells the listeners that the wall closed, then asks the server what the offers completed since
   * this opening earned, and reports points earned.
   */
  void offerWallClosed(String salt) {
    for (OfferWallListener listener : offerWallListeners) {
      listener.onOfferWallClosed();
    }
    worker.execute(() -> {
      OfferCompletion completion = fetch(api.getApi().checkOfferCompletion(salt));
      if (completion != null && completion.amount > 0) {
        mainHandler.post(() -> {
          for (OfferWallListener listener : offerWallListeners) {
            listener.onOfferWallReward(completion.amount);
          }
        });
      }
    });
  }

  @Override
  public void registerOfferWallCallback(OfferWallListener lis) {
    offerWallListeners.add(lis);
  }

  @Override
  public void unregisterOfferWallCallback(OfferWallListener lis) {
    offerWallListeners.remove(lis);
  }

  @Override
  public boolean isOfferWallReady() {
    return offerWallState == STATE_READY;
  }

  @Override
  public int getOfferWallState() {
    return offerWallState;
  }

  // The interstitial and the rewarded ad.

  @Override
  public void showInterstitialAd(Context context) {
    initialize(context);
    if (!isInterstitialAdReady()) {
      Logger.log("The interstitial is not ready: " + interstitialState);
      return;
    }
    start(context, new Intent(context, WebViewAdActivity.class).putExtra(WebViewAdActivity.EXTRA_INTERSTITIAL, true));
  }

  @Override
  public void showRewardedAd(Context cx) {
    initialize(cx);
    if (!isRewardedAdReady()) {
      Logger.log("The rewarded ad is not ready: " + rewardedState);
      return;
    }
    start(cx, new Intent(cx, VideoAdActivity.class));
  }

  void adClicked(long cid) {
    send(api.getApi().sendClick(cid));
  }

  void videoStarted(NativeAd ad) {
    send(api.getApi().sendVideoPlay(ad.request.cid, ad.video.getName()));
  }

  /**
   * The end of a rewarded video earns its reward.
   */
  void videoCompleted(NativeAd ad) {
    send(api.getApi().sendVideoComplete(ad.request.cid, ad.video.getName()));
    for (AdCallback callback : callbacks) {
      callback.onRewardedAdComplete();
    }
  }

  /**
   * A shown ad is used up: the component loads again (from its cache while that is fresh).
   */
  void adClosed(boolean rewarded) {
    if (rewarded) {
      setRewardedState(STATE_NEEDS_CAMPAIGN_REFRESH);
    } else {
      setInterstitialState(STATE_NEEDS_CAMPAIGN_REFRESH);
    }
    loadIfNeeded();
  }

  @Override
  public void registerCallback(AdCallback call) {
    callbacks.add(call);
  }

  @Override
  public void unregisterCallback(AdCallback call) {
    callbacks.remove(call);
  }

  @Override
  public int getRewardedAdState() {
    return rewardedState;
  }

  @Override
  public int getInterstitialAdState() {
    return interstitialState;
  }

  @Override
  public AdError getError() {
    return error;
  }

  @Override
  public void setPlayerMetaData(PlayerMetaData t) {
    playerMetaData = t;
  }
}

/*
 * Declares the contract for an ad-rendering web view. It joins the ad-manager callback,
 * view-observer and JavaScript-messenger roles with getters and setters for request info, config,
 * client options, event listeners and overlays. It also declares lifecycle hooks from initialize
 * through pause, resume, destroy and release, and passthroughs to the underlying view. Message
 * handlers reach the real view through getView, as the active-view handler does when it builds a
 * render target.
 */
package ads.render;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Map;

import monitor.AdViewObserver;

import org.json.JSONObject;

import vendor.mobile.sdk.ads.client.core.overlay.FullscreenOverlay;

import vendor.play.services.ads.api.core.AdManagerCallback;
import vendor.play.services.ads.api.core.AdSession;
import vendor.play.services.ads.api.core.events.AdEventListener;

@Keep
public interface AdWebView extends AdManagerCallback, AdViewObserver, JavascriptMessenger {
    AdParams getAdParams();

    View getView();

    DeviceInfo getDeviceInfo();

    AdConfig getAdConfig();

    AdInfo getAdRequestInfo();

    Activity getActivity();

    void recordImpression();

    boolean isDestroyed();

    WebView getWebView();

    AdSettings getAdSettings();

    ClientOptions getSettingsInfo();

    AdSession getSession();

    void onAdShown();

    void onAdClosed();

    void setAdHeight(int height);

    void attachContext(Context context);

    /**
     * Takes the context, the request info and a load listener in one call, while setAdRequestInfo
     * and attachContext each replace a single one of these.
     */
    void initialize(Context context, AdInfo adInfo, AdLoadListener adLoadListener);

    void dispatchEvent(String name, Map<String, ?> params);

    /**
     * Redeclared from a super-interface; JSON events and plain string messages have separate entry
     * points, and postJsonEvent takes the same arguments as this method.
     */
    @Override
    void dispatchJsonEvent(String name, JSONObject data);

    void setAdEventListener(AdEventListener adEventListener);

    void setAdRequestInfo(AdInfo adInfo);

    void setClientOptions(ClientOptions clientOptions);

    void setAdConfig(AdConfig adConfig);

    AdEventListener getAdEventListener();

    @Override
    void dispatchMessage(String name, String message);

    void setCustomListener(AdEventListener adEventListener);

    void setBackgroundTransparent(boolean transparent);

    void pauseAds();

    AdWebViewClient getClientInfo();

    String getAdUnitId();

    void setBaseUrl(String url);

    void destroy();

    void setFullscreen(boolean fullscreen);

    AdNetworkInfo getAdNetworkInfo();

    void setAdPosition(int position);

    void setUserAgent(String userAgent);

    void setScrollingEnabled(boolean enabled);

    Context getAdContext();

    Context getContext();

    /**
     * These methods share their signatures with android.view.View, and the load methods below with
     * WebView, so callers can size, place and load the ad without unwrapping it through getView or
     * getWebView.
     */
    ViewGroup.LayoutParams getLayoutParams();

    void getLocationOnScreen(int[] location);

    int getMeasuredHeight();

    int getMeasuredWidth();

    ViewParent getParent();

    void setVideoMuted(boolean muted);

    void resumeAds();

    boolean isLoaded();

    View.OnClickListener getClickListener();

    AdSize getAdSize();

    boolean isOverlayVisible();

    void loadData(String data, String mimeType, String encoding);

    void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl);

    void loadUrl(String url);

    boolean isRendered();

    void measure(int widthMeasureSpec, int heightMeasureSpec);

    boolean isDetached();

    void onPause();

    void onResume();

    int getAdRequestCount();

    void clearLoaderState();

    void onRestored();

    void setBackgroundColor(int color);

    void setOnClickListener(View.OnClickListener onClickListener);

    void setOnTouchListener(View.OnTouchListener onTouchListener);

    void setWebChromeClient(WebChromeClient webChromeClient);

    void setWebViewClient(WebViewClient webViewClient);

    void stopLoading();

    boolean isInitialized();

    AdEventListener getCurrentEvent();

    AdWebviewState getWebviewState();

    WebViewSettings getSettings();

    TouchHandler getTouchHandler();

    /**
     * A primary and a secondary fullscreen overlay each have their own getter and setter.
     */
    FullscreenOverlay getAdOverlay();

    void setOverlay(FullscreenOverlay overlay);

    FullscreenOverlay getSecondaryOverlay();

    void setSecondaryOverlay(FullscreenOverlay overlay);

    void release();

    void resetState();

    void onRenderFinished();

    void postJsonEvent(String name, JSONObject data);
}

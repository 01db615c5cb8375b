/*
 * Wraps another AdWebView in a FrameLayout so the ad is placed and laid out as one outer view
 * while the inner web view does the work. Nearly every interface method forwards unchanged to the
 * delegate. The wrapper adds its own touch handler, reports its own frame as the view, and makes
 * the background transparent once the ad is shown. The constructor adds the delegate's view as a
 * child, so that view must not already have a parent. Touch handling follows the lifecycle: it is
 * registered on initialize and onRestored and unregistered on onPause, while onResume only
 * forwards.
 */
package ads.render;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import java.util.Map;

import org.json.JSONObject;

import vendor.play.services.ads.api.core.AdSession;
import vendor.play.services.ads.api.core.events.AdEventListener;
import vendor.mobile.sdk.ads.client.core.overlay.FullscreenOverlay;

@Keep
public class AdWebViewWrapper extends FrameLayout implements AdWebView {
    /**
     * Alpha, red, green and blue are all 0, so the packed int is 0 and the color is fully
     * see-through; onAdShown applies it to both the frame and the delegate.
     */
    public static final int TRANSPARENT = Color.argb(0, 0, 0, 0);
    /**
     * The wrapped web view; apart from getView, getTouchHandler, onAdShown and the
     * touch-registration steps, each interface call goes straight to it.
     */
    public final AdWebView delegate;
    /**
     * Belongs to the wrapper rather than the delegate; it is registered in initialize and
     * onRestored and unregistered in onPause.
     */
    public final TouchHandler touchHandler;

    public AdWebViewWrapper(AdWebView delegate) {
        // The frame is built on the delegate's Context, so both views share one context.
        super(delegate.getContext());
        this.delegate = delegate;
        // Built from the delegate's ad context, with the wrapper rather than the delegate passed
        // in both remaining positions.
        this.touchHandler = new TouchHandler(delegate.getAdContext(), this, this);
        // Points the delegate's client at the wrapper, so code reading the client's view gets the
        // outer frame; a delegate with no client is left alone.
        AdWebViewClient mc = this.delegate.getClientInfo();
        if (mc != null) {
            mc.view = this;
        }
        // The delegate's own view becomes the child added here, so it is drawn inside this frame.
        addView(this.delegate.getView());
    }

    @Override
    public AdWebviewState getWebviewState() {
        return this.delegate.getWebviewState();
    }

    @Override
    public View getView() {
        // Returns the frame, not the delegate's view, so a caller placing getView() in a layout
        // inserts the frame with the delegate already inside; the delegate's view already has this
        // frame as parent and could not be added elsewhere.
        return this;
    }

    @Override
    public WebViewSettings getSettings() {
        return this.delegate.getSettings();
    }

    @Override
    public AdConfig getAdConfig() {
        return this.delegate.getAdConfig();
    }

    @Override
    public boolean isInitialized() {
        return this.delegate.isInitialized();
    }

    @Override
    public boolean isRendered() {
        return this.delegate.isRendered();
    }

    @Override
    public AdInfo getAdRequestInfo() {
        return this.delegate.getAdRequestInfo();
    }

    @Override
    public View.OnClickListener getClickListener() {
        return this.delegate.getClickListener();
    }

    @Override
    public TouchHandler getTouchHandler() {
        // Returns the wrapper's own handler, not the delegate's, so callers see the same handler
        // that initialize, onRestored and onPause register and unregister.
        return this.touchHandler;
    }

    @Override
    public void destroy() {
        this.delegate.destroy();
    }

    @Override
    public boolean isDestroyed() {
        return this.delegate.isDestroyed();
    }

    @Override
    public FullscreenOverlay getAdOverlay() {
        return this.delegate.getAdOverlay();
    }

    @Override
    public boolean isOverlayVisible() {
        return this.delegate.isOverlayVisible();
    }

    @Override
    public void setOverlay(FullscreenOverlay overlay) {
        this.delegate.setOverlay(overlay);
    }

    @Override
    public void release() {
        this.delegate.release();
    }

    @Override
    public void loadData(String data, String mimeType, String encoding) {
        this.delegate.loadData(data, mimeType, encoding);
    }

    @Override
    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        this.delegate.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }

    @Override
    public void loadUrl(String url) {
        this.delegate.loadUrl(url);
    }

    @Override
    public boolean isLoaded() {
        return this.delegate.isLoaded();
    }

    @Override
    public void resetState() {
        this.delegate.resetState();
    }

    @Override
    public void setScrollingEnabled(boolean enabled) {
        this.delegate.setScrollingEnabled(enabled);
    }

    @Override
    public void pauseAds() {
        this.delegate.pauseAds();
    }

    @Override
    public void resumeAds() {
        this.delegate.resumeAds();
    }

    @Override
    public void setAdHeight(int height) {
        this.delegate.setAdHeight(height);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        // Goes to the delegate instead of the frame, so clicks are caught by the inner view and
        // the frame itself keeps no click listener.
        this.delegate.setOnClickListener(l);
    }

    @Override
    public void setOnTouchListener(OnTouchListener listener) {
        // Like setOnClickListener, the listener is set on the delegate and the frame keeps none.
        this.delegate.setOnTouchListener(listener);
    }

    @Override
    public boolean isDetached() {
        return this.delegate.isDetached();
    }

    @Override
    public void setWebViewClient(WebViewClient client) {
        this.delegate.setWebViewClient(client);
    }

    @Override
    public void setWebChromeClient(WebChromeClient client) {
        this.delegate.setWebChromeClient(client);
    }

    @Override
    public void stopLoading() {
        this.delegate.stopLoading();
    }

    @Override
    public WebView getWebView() {
        return this.delegate.getWebView();
    }

    @Override
    public AdWebViewClient getClientInfo() {
        // This is the same client whose view the constructor set to this wrapper.
        return this.delegate.getClientInfo();
    }

    @Override
    public ClientOptions getSettingsInfo() {
        return this.delegate.getSettingsInfo();
    }

    @Override
    public AdSession getSession() {
        return this.delegate.getSession();
    }

    @Override
    public void onRestored() {
        // The touch handler is registered before the delegate's own restore runs.
        this.touchHandler.register();
        this.delegate.onRestored();
    }

    @Override
    public void setAdPosition(int position) {
        this.delegate.setAdPosition(position);
    }

    @Override
    public void attachContext(Context context) {
        this.delegate.attachContext(context);
    }

    @Override
    public void initialize(Context context, AdInfo info, AdLoadListener listener) {
        // Registers touch handling before the delegate initializes with the given context, info
        // and listener; only this method and onRestored register it.
        this.touchHandler.register();
        this.delegate.initialize(context, info, listener);
    }

    @Override
    public void dispatchEvent(String subject, Map<String, ?> values) {
        this.delegate.dispatchEvent(subject, values);
    }

    @Override
    public void dispatchJsonEvent(String kind, JSONObject data) {
        this.delegate.dispatchJsonEvent(kind, data);
    }

    @Override
    public void registerMessageHandler(String name, AdWebViewMessageHandler handler) {
        this.delegate.registerMessageHandler(name, handler);
    }

    @Override
    public void setAdEventListener(AdEventListener listener) {
        this.delegate.setAdEventListener(listener);
    }

    @Override
    public void setClientOptions(ClientOptions options) {
        this.delegate.setClientOptions(options);
    }

    @Override
    public void setAdConfig(AdConfig config) {
        this.delegate.setAdConfig(config);
    }

    @Override
    public FullscreenOverlay getSecondaryOverlay() {
        return this.delegate.getSecondaryOverlay();
    }

    @Override
    public void dispatchMessage(String name, String message) {
        this.delegate.dispatchMessage(name, message);
    }

    @Override
    public void sendJsonMessage(String name, JSONObject message) {
        this.delegate.sendJsonMessage(name, message);
    }

    @Override
    public void unregisterMessageHandler(String name, AdWebViewMessageHandler handler) {
        this.delegate.unregisterMessageHandler(name, handler);
    }

    @Override
    public void setAdRequestInfo(AdInfo info) {
        this.delegate.setAdRequestInfo(info);
    }

    @Override
    public Activity getActivity() {
        return this.delegate.getActivity();
    }

    @Override
    public void setSecondaryOverlay(FullscreenOverlay overlay) {
        this.delegate.setSecondaryOverlay(overlay);
    }

    @Override
    public void setBackgroundTransparent(boolean enabled) {
        // Only the delegate changes here, unlike onAdShown, which also clears the frame's own
        // background.
        this.delegate.setBackgroundTransparent(enabled);
    }

    @Override
    public void onAdShown() {
        // Both the frame and the delegate it contains get the transparent color, since either
        // background could otherwise show around the ad.
        setBackgroundColor(TRANSPARENT);
        this.delegate.setBackgroundColor(TRANSPARENT);
    }

    @Override
    public void recordImpression() {
        this.delegate.recordImpression();
    }

    @Override
    public AdNetworkInfo getAdNetworkInfo() {
        return this.delegate.getAdNetworkInfo();
    }

    @Override
    public void onPause() {
        // Touch handling is unregistered before the delegate pauses; onResume below only forwards,
        // so the handler is registered again only through onRestored or initialize.
        this.touchHandler.unregister();
        this.delegate.onPause();
    }

    @Override
    public void onResume() {
        this.delegate.onResume();
    }

    @Override
    public String getAdUnitId() {
        return this.delegate.getAdUnitId();
    }

    @Override
    public void setUserAgent(String userAgent) {
        this.delegate.setUserAgent(userAgent);
    }

    @Override
    public int getAdRequestCount() {
        return this.delegate.getAdRequestCount();
    }

    @Override
    public void setVideoMuted(boolean muted) {
        this.delegate.setVideoMuted(muted);
    }

    @Override
    public void clearLoaderState() {
        this.delegate.clearLoaderState();
    }

    @Override
    public void setBaseUrl(String baseUrl) {
        this.delegate.setBaseUrl(baseUrl);
    }

    @Override
    public void setFullscreen(boolean fullscreen) {
        this.delegate.setFullscreen(fullscreen);
    }

    @Override
    public Context getAdContext() {
        // This is the same context the constructor gave to the touch handler.
        return this.delegate.getAdContext();
    }

    @Override
    public void onAdClosed() {
        this.delegate.onAdClosed();
    }

    @Override
    public AdSize getAdSize() {
        return this.delegate.getAdSize();
    }

    @Override
    public AdEventListener getAdEventListener() {
        return this.delegate.getAdEventListener();
    }

    @Override
    public AdParams getAdParams() {
        return this.delegate.getAdParams();
    }

    @Override
    public AdSettings getAdSettings() {
        return this.delegate.getAdSettings();
    }

    @Override
    public AdEventListener getCurrentEvent() {
        return this.delegate.getCurrentEvent();
    }

    @Override
    public DeviceInfo getDeviceInfo() {
        return this.delegate.getDeviceInfo();
    }

    @Override
    public void setCustomListener(AdEventListener listener) {
        this.delegate.setCustomListener(listener);
    }

    @Override
    public void onRenderFinished() {
        this.delegate.onRenderFinished();
    }

    @Override
    public void postJsonEvent(String name, JSONObject data) {
        this.delegate.postJsonEvent(name, data);
    }
}

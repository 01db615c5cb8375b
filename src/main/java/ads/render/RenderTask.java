/*
 * Loads an ad response's HTML into a WebView on the UI thread and turns the outcome into a
 * LoadedAd for the listener. render posts a timeout and, for a response whose error code is -2,
 * starts the load with this task as the page-load listener. Whichever of onPageFinished or cancel
 * runs first claims loadingFlag and dispatches the result; the other then returns without effect.
 * The timeout runnable calls cancel only while loading is still pending.
 */
package ads.render;

import android.content.Context;

import com.google.android.gms.common.internal.Preconditions;

import java.util.concurrent.atomic.AtomicBoolean;

import ads.core.internal.AdManager;
import ads.core.internal.AdsRuntime;

@Keep
public abstract class RenderTask extends CancellableTask implements AdWebViewClient.LoadListener {
    public final Context context;
    public final LoadedAd.Source adSource;
    public AdResponse adResponse;
    public final AdWebView webView;
    public final RenderManager.Listener listener;
    public Runnable timeoutRunnable;
    /**
     * Starts true and is set false once, by the first of onPageFinished or cancel, so at most one
     * result is dispatched.
     */
    public AtomicBoolean loadingFlag = new AtomicBoolean(true);

    // -2 marks a page that finished loading; any other code replaces the response with an error response
    public void dispatchRequest(int n) {
        if (n != -2) {
            // The new response keeps only the refresh interval, so the URLs and other fields read
            // below come from the error response. For example, cancel passes -1 and the LoadedAd
            // then carries code -1.
            this.adResponse = new AdResponse(n, this.adResponse.refreshIntervalMillis);
        }
        this.webView.onRenderFinished();
        LoadedAd loadedAd = new LoadedAd(this.adSource.request.requestParcel, this.webView, this.adResponse.clickUrls, n, this.adResponse.impressionUrls, this.adResponse.manualImpressionUrls, this.adResponse.orientation, this.adResponse.refreshIntervalMillis, this.adSource.request.adUnitId, this.adResponse.mediationConfig, null, null, null, null, null, this.adResponse.adSizeString, this.adSource.configuration, this.adResponse.interstitialTimeoutMillis, this.adSource.loadStartTime, this.adResponse.customRenderingAllowed, this.adResponse.isJavascriptTag, this.adSource.extras, null, this.adResponse.rewardItem, this.adResponse.rewardStartUrls, this.adResponse.rewardCompleteUrls, this.adResponse.fluidHeight, this.adResponse.safeBrowsingConfig, null, this.adResponse.debugSignals, this.adResponse.renderInBrowser);
        ((AdManager) this.listener).onAdRendered(loadedAd);
    }

    public final Void render() {
        Preconditions.checkMainThread("Webview render task needs to be called on UI thread.");
        this.timeoutRunnable = new Runnable() {
            @Override
            public void run() {
                if (!RenderTask.this.loadingFlag.get()) {
                    return;
                }
                AdLog.debug("Timed out waiting for WebView to finish loading.");
                RenderTask.this.cancel();
            }
        };
        AdUtil.uiHandler.postDelayed(this.timeoutRunnable, ((long)AdFlags.WEBVIEW_LOAD_TIMEOUT_MS.get().longValue()));
        // Only HtmlRenderTask instances pass this cast. If the error code is not -2, nothing is
        // loaded, so the posted timeout later finds the flag still true and cancel dispatches -1.
        HtmlRenderTask task = (HtmlRenderTask) this;
        if (task.adResponse.errorCode == -2) {
            task.webView.getClientInfo().loadListener = task;
            task.configureWebView();
            AdLog.verbose("Loading HTML in WebView.");
            AdWebView adWebView = task.webView;
            AdResponse adResponse = task.adResponse;
            adWebView.loadDataWithBaseURL(adResponse.baseUrl, adResponse.html, "text/html", "UTF-8", (String) null);
        }
        return null;
    }

    public RenderTask(Context context, LoadedAd.Source adSource, AdWebView ad, RenderManager.Listener listener) {
        this.context = context;
        this.adSource = adSource;
        this.adResponse = this.adSource.response;
        this.webView = ad;
        this.listener = listener;
    }

    @Override
    public Object call() {
        return this.render();
    }

    @Override
    public void onPageFinished(AdWebView adWebView, boolean b) {
        AdLog.verbose("WebView finished loading.");
        if (!this.loadingFlag.getAndSet(false)) {
            return;
        }
        // A successful load keeps the original response with code -2; a failed one becomes an
        // error response with code 0.
        this.dispatchRequest(b ? -2 : 0);
        AdUtil.uiHandler.removeCallbacks(this.timeoutRunnable);
    }

    @Override
    public void cancel() {
        if (!this.loadingFlag.getAndSet(false)) {
            return;
        }
        this.webView.stopLoading();
        AdsRuntime.webViewManager().release(this.webView);
        this.dispatchRequest(-1);
        AdUtil.uiHandler.removeCallbacks(this.timeoutRunnable);
    }
}

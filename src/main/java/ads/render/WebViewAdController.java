/*
 * Drives one hidden ad web view created by the constructor, adapting the loader interface to it.
 * Loads and most message dispatches are wrapped in runnables and sent through runOnUiThread. That
 * method runs them at once on the UI thread and otherwise posts them to the main handler, so calls
 * from worker threads return before the work happens. Listener changes, JSON posting, setup and
 * destroy go straight to the view or its client info on the calling thread.
 */
package ads.render;

import com.google.android.gms.ads.internal.AdWebViewFactory;
import com.google.android.gms.ads.internal.ClickHandler;
import com.google.android.gms.ads.internal.overlay.OverlayListener;
import com.google.android.gms.ads.internal.overlay.OverlayHandler;
import android.content.Context;

import org.json.JSONObject;

import com.google.android.gms.ads.internal.AdWebViewHandler;

@Keep
public class WebViewAdController implements AdLoader {
    public final AdWebView webView;

    public WebViewAdController(final Context context, final VersionInfo versionInfo, final AdSignals adSignals, final AdWebViewHandler adHandler) {
        this.webView = AdWebViewFactory.getInstance().newAdWebView(context, new AdInfo(), false, false, adSignals, versionInfo, null, null, adHandler);
        // setWillNotDraw(true) tells the view system this view does no drawing of its own, so
        // drawing work for it is skipped.
        this.webView.getView().setWillNotDraw(true);
    }

    public final void runOnUiThread(final Runnable runnable) {
        // On the UI thread the runnable runs inline before returning. Any other thread posts it to
        // the main handler, so the web view is only touched on the main thread.
        if (AdSettingsProvider.getCoreServices().isUiThread()) {
            // UI Thread
            runnable.run();
        } else {
            // Worker Thread
            ThreadUtil.mainHandler.post(runnable);
        }
    }

    @Override
    public void destroy() {
        this.webView.destroy();
    }

    @Override
    public void dispatchJsonMessage(final String event, final JSONObject object) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                webView.dispatchJsonEvent(event, object);
            }
        });
    }

    @Override
    public JsBridge createJsBridge() {
        return new JsEventHandler(this);
    }

    @Override
    public void loadAd(final ClickListener clickListener, final OverlayListener overlayListener, final AppEventHandler appEventHandler, final OverlayHandler overlayHandler, final boolean b, final UrlHandler urlHandler, final AdWebViewHost adWebViewHost, final ClickHandler handler, final ResizeHandler resizeHandler) {
        // A fresh ClickHandler on the view's context is passed in place of the handler argument,
        // and the last configure slot receives null.
        this.webView.getClientInfo().configure(clickListener, overlayListener, appEventHandler, overlayHandler, b, urlHandler, adWebViewHost, new ClickHandler(this.webView.getContext(), false), resizeHandler, null);
    }

    @Override
    public void loadHtmlContent(final String html) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                webView.loadData(html, "text/html", "UTF-8");
            }
        });
    }

    @Override
    public void loadHtmlWithScript(final String url) {
        final String html = String.format("<!DOCTYPE html><html><head><script src=\"%s\"></script></head><body></body></html>", url);
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                webView.loadData(html, "text/html", "UTF-8");
            }
        });
    }

    @Override
    public void loadUrl(final String url) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                webView.loadUrl(url);
            }
        });
    }

    @Override
    public void postJsonMessage(final String s, final JSONObject jsonObject) {
        // Unlike dispatchJsonMessage, this calls the view directly on the caller's thread without
        // posting.
        this.webView.postJsonEvent(s, jsonObject);
    }

    @Override
    public void postMessage(final String s, final String s2) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                webView.dispatchMessage(s, s2);
            }
        });
    }

    @Override
    public void removeClientListener(final String s, final AdWebViewMessageHandler adWebViewMessageHandler) {
        // Message handlers are keyed by name in the view's client info; adding and removing them
        // also run on the calling thread.
        this.webView.getClientInfo().removeMessageHandler(s, adWebViewMessageHandler);
    }

    @Override
    public void setClientListener(final String s, final AdWebViewMessageHandler adWebViewMessageHandler) {
        this.webView.getClientInfo().addMessageHandler(s, adWebViewMessageHandler);
    }

    @Override
    public void setEventListener(final AdLoader.LoadListener listener) {
        final AdWebViewClient clientInfo = this.webView.getClientInfo();
        ReadyCallback callback = new ReadyCallback(listener);
        // Assigning the field replaces any earlier ready callback, so only the listener passed
        // last is held.
        clientInfo.readyListener = callback;
    }
}

/*
 * Routes a web view's gmsg URL loads to named lists of handlers and reports how page loads end.
 * Handlers are registered per path with addMessageHandler. shouldOverrideUrlLoading sends every
 * URL through handleMessage, which calls each handler for that path with the query parameters.
 * onPageFinished and onReceivedError report to the load and ready listeners, which callers assign
 * directly to the public fields.
 */
package ads.render;

import com.google.android.gms.ads.internal.ClickHandler;
import com.google.android.gms.ads.internal.overlay.OverlayListener;
import com.google.android.gms.ads.internal.overlay.OverlayHandler;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/** The client of an ad web view: it routes the page's gmsg messages to their handlers and reports when the page finished loading. */
public class AdWebViewClient extends WebViewClient {
    public final AdWebView owner;
    public final boolean rewarded;
    public final Map<String, List<AdWebViewMessageHandler>> handlers = new HashMap<>();
    public LoadListener loadListener;
    public ReadyListener readyListener;
    public View view;
    public ClickListener clickListener;
    public UrlHandler urlHandler;

    public AdWebViewClient(AdWebView owner, boolean rewarded) {
        this.owner = owner;
        this.rewarded = rewarded;
    }

    /**
     * Only the click listener and the URL handler are kept; this method does not store the other
     * arguments.
     */
    public void configure(ClickListener clickListener, OverlayListener overlayListener, AppEventHandler appEventHandler, OverlayHandler overlayHandler, boolean b, UrlHandler urlHandler, AdWebViewHost host, ClickHandler clickHandler, ResizeHandler resizeHandler, Object unused) {
        this.clickListener = clickListener;
        this.urlHandler = urlHandler;
    }

    public boolean isRewarded() {
        return rewarded;
    }

    public void addMessageHandler(String name, AdWebViewMessageHandler handler) {
        List<AdWebViewMessageHandler> list = handlers.get(name);
        if (list == null) {
            // A copy-on-write list lets a handler add or remove handlers of the same name while
            // handleMessage iterates; the loop keeps walking the snapshot it started with.
            handlers.put(name, list = new CopyOnWriteArrayList<>());
        }
        list.add(handler);
    }

    public void removeMessageHandler(String name, AdWebViewMessageHandler handler) {
        List<AdWebViewMessageHandler> list = handlers.get(name);
        if (list != null) {
            // Removing a handler that was never added, or under a name with no list, does nothing;
            // a list emptied this way stays in the map.
            list.remove(handler);
        }
    }

    /** A gmsg://host/name?key=value URL is a message of the page: its handlers get the parameters. */
    public boolean handleMessage(Uri uri) {
        // Any other scheme returns false, so shouldOverrideUrlLoading lets the web view load that
        // URL itself.
        if (!"gmsg".equals(uri.getScheme())) {
            return false;
        }
        List<AdWebViewMessageHandler> list = handlers.get(uri.getPath());
        Map<String, String> params = new HashMap<>();
        // Each key keeps one value: for a repeated key such as a=1&a=2, getQueryParameter gives
        // the first, 1.
        for (String key : uri.getQueryParameterNames()) {
            params.put(key, uri.getQueryParameter(key));
        }
        if (list != null) {
            for (AdWebViewMessageHandler handler : list) {
                handler.handle(owner, params);
            }
        }
        // True for every gmsg URL, even when no handler is registered for its path, so such a URL
        // is never loaded as a page.
        return true;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return handleMessage(Uri.parse(url));
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (loadListener != null) {
            // Both listeners get true here; onReceivedError reports false to the load listener
            // only, so the ready listener hears only of finished pages.
            loadListener.onPageFinished(owner, true);
        }
        if (readyListener != null) {
            readyListener.onReady(owner, true);
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        if (loadListener != null) {
            loadListener.onPageFinished(owner, false);
        }
    }

    public interface LoadListener {
        void onPageFinished(AdWebView webView, boolean success);
    }

    public interface ReadyListener {
        void onReady(AdWebView webView, boolean success);
    }
}

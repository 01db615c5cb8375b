package ads.render;

import android.content.Context;
import android.webkit.WebView;

/** Renders an ad's HTML in its web view. */
public class HtmlRenderTask extends RenderTask {
    public HtmlRenderTask(Context context, LoadedAd.Source adSource, AdWebView webView, RenderManager.Listener listener) {
        super(context, adSource, webView, listener);
    }

    /** Lets the page run its scripts before the HTML is loaded. */
    public void configureWebView() {
        WebView view = webView.getWebView();
        if (view != null) {
            view.getSettings().setJavaScriptEnabled(true);
        }
    }
}

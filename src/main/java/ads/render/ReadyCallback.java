/*
 * Adapts the web view client's ready callback to a load listener: each ready event calls onLoaded,
 * and both arguments are ignored.
 */
package ads.render;

public class ReadyCallback implements AdWebViewClient.ReadyListener {
    public final AdLoader.LoadListener listener;

    public ReadyCallback(final AdLoader.LoadListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReady(final AdWebView webView, final boolean b) {
        this.listener.onLoaded();
    }
}

package ads.render;

import android.webkit.WebChromeClient;

/** The chrome client of an ad web view. */
public class AdWebChromeClient extends WebChromeClient {
    public final AdWebView adWebView;

    public AdWebChromeClient(AdWebView adWebView) {
        this.adWebView = adWebView;
    }
}

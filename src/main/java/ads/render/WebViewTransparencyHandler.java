/*
 * Applies the background transparency and blur settings sent in a web view message to the host
 * controller's fields.
 */
package ads.render;

import java.util.Map;

import vendor.play.services.ads.api.core.AdWebViewController;

@Keep
public class WebViewTransparencyHandler implements AdWebViewMessageHandler {
    public final AdWebViewHost holder;

    @Override
    public void handle(AdWebView adWebView, Map<String, String> map) {
        // Only the exact string "1" turns a flag on; a missing key or any other value leaves it
        // false.
        boolean transparent = "1".equals(map.get("transparentBackground"));
        boolean blur = "1".equals(map.get("blur"));
        float blurRadius = 0.0f;
        // An unparsable radius such as "abc" is logged and leaves blurRadius at 0.
        try {
            if (map.get("blurRadius") != null) {
                blurRadius = Float.parseFloat(map.get("blurRadius"));
            }
        } catch (NumberFormatException e) {
            AdLog.logError("Fail to parse float", e);
        }
        // The host must be an AdWebViewController, or these casts throw ClassCastException before
        // any field is set.
        AdWebViewHost adWebViewHost = this.holder;
        ((AdWebViewController) adWebViewHost).webView.transparentBackground = transparent;
        AdWebViewController adWebViewController = (AdWebViewController) adWebViewHost;
        adWebViewController.blurEnabled = blur;
        adWebViewController.blurRadius = blurRadius;
    }

    public WebViewTransparencyHandler(AdWebViewHost adWebViewHost) {
        this.holder = adWebViewHost;
    }
}

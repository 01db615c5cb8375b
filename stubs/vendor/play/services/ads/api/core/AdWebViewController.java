package vendor.play.services.ads.api.core;

import ads.render.AdWebViewHost;

/** Stand-in (Google Mobile Ads runtime, not served): the full-screen controller of an ad web view and its background. */
public class AdWebViewController implements AdWebViewHost {
    public final Background webView = new Background();
    public boolean blurEnabled;
    public float blurRadius;

    public static class Background {
        public boolean transparentBackground;
    }
}

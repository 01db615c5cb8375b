package vendor.play.services.ads.api.core;

import ads.render.AdInfo;
import ads.render.AdWebView;
import ads.render.LoadedAd;

/** Stand-in (Google Mobile Ads runtime, not served): the state of an ad slot. */
public class AdState {
    public final Details details = new Details();
    public AdWebView adWebView;

    public static class Details {
        public LoadedAd renderRequest;
        public AdInfo adInfo;
    }
}

/*
 * Bundles the outcome of a render for the ad manager. One constructor wraps only an ad handle. The
 * other takes the full response description but stores just the request, web view, click and
 * impression URLs, error code and ad unit id. Source and Request hold the inputs a render starts
 * from.
 */
package ads.render;

import java.util.List;

import org.json.JSONObject;

/** A rendered (or failed) ad as the ad manager receives it: its request, web view, URLs and error code (-2 loaded, 0 page error, -1 cancelled or timed out). */
public class LoadedAd {
    public AdLoadRequest request;
    public AdWebView webView;
    public List<String> clickUrls;
    /**
     * The handle constructor leaves this at 0, the same value the class comment assigns to a page
     * error.
     */
    public int errorCode;
    public List<String> impressionUrls;
    public String adUnitId;
    public AdHandle handle;

    /**
     * Every field except handle stays null, and errorCode stays 0.
     */
    public LoadedAd(AdHandle handle) {
        this.handle = handle;
    }

    /**
     * Arguments beyond those six, such as refreshIntervalMillis or rewardItem, are not kept, so
     * nothing can read them back from this object.
     */
    public LoadedAd(AdLoadRequest request, AdWebView webView, List<String> clickUrls, int errorCode, List<String> impressionUrls, List<String> manualImpressionUrls, int orientation, long refreshIntervalMillis, String adUnitId, MediationConfig mediationConfig, Object a, Object b, Object c, Object d, Object e, String adSizeString, AdInfo configuration, long interstitialTimeoutMillis, long loadStartTime, boolean customRenderingAllowed, boolean isJavascriptTag, JSONObject extras, Object f, NativeAdResponse rewardItem, List<String> rewardStartUrls, List<String> rewardCompleteUrls, boolean fluidHeight, Object safeBrowsingConfig, Object g, String debugSignals, boolean renderInBrowser) {
        this.request = request;
        this.webView = webView;
        this.clickUrls = clickUrls;
        this.errorCode = errorCode;
        this.impressionUrls = impressionUrls;
        this.adUnitId = adUnitId;
    }

    /** Where a render starts from: the request, the response, the slot and when loading began. */
    public static class Source {
        public final Request request;
        public final AdResponse response;
        public final AdInfo configuration;
        public final long loadStartTime;
        public final JSONObject extras;

        public Source(Request request, AdResponse response, AdInfo configuration, long loadStartTime, JSONObject extras) {
            this.request = request;
            this.response = response;
            this.configuration = configuration;
            this.loadStartTime = loadStartTime;
            this.extras = extras;
        }
    }

    /**
     * Pairs the request parcel with the ad unit it was made for.
     */
    public static class Request {
        public final AdLoadRequest requestParcel;
        public final String adUnitId;

        public Request(AdLoadRequest requestParcel, String adUnitId) {
            this.requestParcel = requestParcel;
            this.adUnitId = adUnitId;
        }
    }
}

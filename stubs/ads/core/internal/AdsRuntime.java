package ads.core.internal;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import ads.render.AdEntryList;
import ads.render.AdLoadRequest;
import ads.render.AdParser;
import ads.render.AppInstallAd;
import ads.render.AppInstallAdParser;
import ads.render.AdWebView;
import ads.render.RuntimeState;
import ads.render.WebViewListenerManager;
import com.google.android.gms.ads.AdLoader;

/**
 * Plain stand-in of the Google Mobile Ads runtime (play-services-ads is not served; an ad service): the parts of its
 * singletons the carried code calls. Billing: the purchase helper reads a purchase's developer payload, and the app
 * state keeps whether in-app billing is supported (false until a billing service answers). Ads: a request is filled on
 * this machine with a placeholder ad (an app-install ad for native requests).
 */
public class AdsRuntime {
    /** The placeholder native ad every native request on this machine is filled with. */
    public static final String PLACEHOLDER_NATIVE_AD = "{\"headline\":\"Placeholder app\",\"body\":\"A test ad filled on this machine\","
            + "\"call_to_action\":\"Install\",\"advertiser\":\"Test advertiser\",\"images\":[{\"url\":\"https://ads.example/image.png\",\"scale\":1}]}";
    private static final RuntimeState state = new RuntimeState();
    private static final AdEntryList entryList = new AdEntryList();
    private static AdsRuntime instance;
    public final WebViewListenerManager webViewListenerManager;

    private AdsRuntime(Context context) {
        webViewListenerManager = new WebViewListenerManager(context, null, null);
    }

    /** Called by the host once: the runtime's app context. */
    public static void initialize(Context context) {
        state.applicationContext = context.getApplicationContext();
    }

    public static synchronized AdsRuntime getInstance() {
        if (instance == null) {
            instance = new AdsRuntime(state.applicationContext);
        }
        return instance;
    }

    public static RuntimeState runtimeState() {
        return state;
    }

    public static AdEntryList getEntryList() {
        return entryList;
    }

    public static WebViewManager webViewManager() {
        return new WebViewManager();
    }

    public static class WebViewManager {
        public void release(AdWebView webView) {
            webView.destroy();
        }
    }

    /** Fills a native request with the placeholder ad; without an ad unit it fails with code 1. */
    public static void fillNative(AdLoader.NativeLoader loader, AdLoadRequest request) {
        if (loader.adUnitId == null || loader.adUnitId.isEmpty()) {
            loader.listener.onAdFailedToLoad(1);
            return;
        }
        AppInstallAd ad;
        try {
            ad = (AppInstallAd) new AppInstallAdParser(true, false).parse(new AdParser(), new JSONObject(PLACEHOLDER_NATIVE_AD));
        } catch (Exception e) {
            loader.listener.onAdFailedToLoad(0);
            return;
        }
        if (loader.appInstallListener != null) {
            loader.appInstallListener.onResult(ad);
        } else if (loader.contentListener != null) {
            loader.contentListener.onResult(ad);
        } else {
            loader.listener.onAdFailedToLoad(3);
        }
    }
    private static final PurchaseHelper purchaseHelper = new PurchaseHelper();
    private static final AppState appState = new AppState();

    public static PurchaseHelper getPurchaseHelper() {
        return purchaseHelper;
    }

    public static AppState getAppState() {
        return appState;
    }

    public static class PurchaseHelper {
        /** The developerPayload of a purchase's JSON data, or null. */
        public String getDeveloperPayload(String purchaseJson) {
            try {
                return new JSONObject(purchaseJson).optString("developerPayload", null);
            } catch (JSONException e) {
                return null;
            }
        }
    }

    public static class AppState {
        public volatile boolean inAppBillingSupported;

        public void setInAppBillingSupported(boolean supported) {
            this.inAppBillingSupported = supported;
        }
    }
}

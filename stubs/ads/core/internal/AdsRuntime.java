/*
 * Stand-in for the Google Mobile Ads runtime's singleton (play-services-ads is not served; the runtime is an ad
 * service, not rebuilt): the purchase helper and the runtime's app state that the in-app billing checks
 * (billing.ipc) use.
 */
package ads.core.internal;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdsRuntime {
  private static final PurchaseHelper purchaseHelper = new PurchaseHelper();
  private static final AppState appState = new AppState();

  public static PurchaseHelper getPurchaseHelper() {
    return purchaseHelper;
  }

  public static AppState getAppState() {
    return appState;
  }

  public static final class PurchaseHelper {
    /** The developer payload of a purchase's JSON data; null when the data is not JSON. */
    public String getDeveloperPayload(String purchaseData) {
      try {
        return new JSONObject(purchaseData).optString("developerPayload");
      } catch (JSONException e) {
        return null;
      }
    }
  }

  public static final class AppState {
    /** Whether Play's in-app billing answered that it is supported; false until it does. */
    public volatile boolean inAppBillingSupported;

    public void setInAppBillingSupported(boolean supported) {
      inAppBillingSupported = supported;
    }
  }
}

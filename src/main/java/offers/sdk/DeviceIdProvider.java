package offers.sdk;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

/**
 * The device's advertising id, read through Google Play services; OfferSdk caches it in the static
 * fields. getIdInfo blocks and must not run on the main thread.
 */
public class DeviceIdProvider {

    public static boolean hasCachedId = false;
    public static String cachedId = "";
    public static boolean cachedLimitTracking = false;

    public static IdInfo getIdInfo(Context context) throws Exception {
        AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(context);
        return new IdInfo(info.getId(), info.isLimitAdTrackingEnabled());
    }

    public static class IdInfo {
        public final String id;
        public final boolean limitTracking;

        public IdInfo(String id, boolean limitTracking) {
            this.id = id;
            this.limitTracking = limitTracking;
        }
    }
}

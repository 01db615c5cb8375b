package ads.render;

import android.util.Log;

import app.veldavex.sdk.errors.SdkException;
import app.veldavex.sdk.models.Offer2;

/**
 * Static helpers under the short name the SDKs call them by.
 */
public class e1 {

    /**
     * The offer wall's credential check (secret key, app id, user id), as AdLog.validateCredentials.
     */
    public static void a(String secretKey, String appId, String userId) throws SdkException {
        AdLog.validateCredentials(secretKey, appId, userId);
    }

    /**
     * The URL the missing-credit form is posted to.
     */
    public static String a() {
        return "https://veldavex.com/api/missing_credit";
    }

    /**
     * Logs each offer the wall's parser builds.
     */
    public static void a(Offer2 offer) {
        Log.d("VeldaVex", "offer " + offer.id + ": " + offer.title + " (" + offer.amount + ")");
    }
}

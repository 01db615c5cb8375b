package ads.render;

import android.text.TextUtils;
import android.util.Log;

import app.veldavex.sdk.errors.ErrorLevel;
import app.veldavex.sdk.errors.SdkException;
import app.veldavex.sdk.models.types.OfferType;

/**
 * Static helpers of the SDKs: the ads log, the offer wall's credential check and its error-report URL.
 */
public class AdLog {
    private static final String TAG = "Ads";

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }

    /**
     * Throws a CONFIGURATION error for the first credential that is null or empty, before any
     * request is built from them.
     */
    public static void validateCredentials(String secretKey, String appId, String userId) throws SdkException {
        if (TextUtils.isEmpty(secretKey)) {
            throw new SdkException(1001, "The secret key is missing.", ErrorLevel.CONFIGURATION);
        }
        if (TextUtils.isEmpty(appId)) {
            throw new SdkException(1002, "The app id is missing.", ErrorLevel.CONFIGURATION);
        }
        if (TextUtils.isEmpty(userId)) {
            throw new SdkException(1003, "The user id is missing.", ErrorLevel.CONFIGURATION);
        }
    }

    /**
     * Where a request whose answer could not be read is reported, per monetization tool.
     */
    public static String getReportUrl(OfferType offerType) {
        return "https://veldavex.com/api/report_error?monetization_tool=" + offerType.id;
    }
}

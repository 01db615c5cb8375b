package ads.render;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import androidx.browser.customtabs.CustomTabsClient;

import java.util.concurrent.Callable;

import app.veldavex.sdk.errors.ErrorLevel;
import app.veldavex.sdk.errors.SdkException;
import app.veldavex.sdk.models.Offer;
import app.veldavex.sdk.models.types.OfferType;

/**
 * Static helpers of the SDKs: the offer wall's credential check, its error-report and missing-credit URLs and its log
 * of parsed offers, the ads SDK's log, its preferences file and small utilities.
 */
public class AdLog {
    public static final String TAG = "Ads";

    public static void log(String message) { Log.d(TAG, message); }

    public static void log(String message, Throwable error) { Log.d(TAG, message, error); }

    public static void debug(String message) { Log.d(TAG, message); }

    public static void verbose(String message) { Log.v(TAG, message); }

    public static void info(String message) { Log.i(TAG, message); }

    public static void warn(String message) { Log.w(TAG, message); }

    public static void logWarning(String message) { Log.w(TAG, message); }

    public static void warning(String message, Throwable error) { Log.w(TAG, message, error); }

    public static void error(String message) { Log.e(TAG, message); }

    public static void error(String message, Throwable error) { Log.e(TAG, message, error); }

    public static void logError(String message, Throwable error) { Log.e(TAG, message, error); }

    /** The ads SDK's own preferences file. */
    public static SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences("google_ads_flags", Context.MODE_PRIVATE);
    }

    public static SharedPreferences getPreferences(Context context) {
        return getSharedPreferences(context);
    }

    public static int hashString(String text) {
        return text.hashCode();
    }

    /** The package of the browser that offers Custom Tabs, or null. */
    public static String getCustomTabsPackageName(Context context) {
        return CustomTabsClient.getPackageName(context, null);
    }

    public static <T> T execute(Callable<T> task) {
        try {
            return task.call();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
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

    /**
     * The URL the missing-credit form is posted to.
     */
    public static String getMissingCreditUrl() {
        return "https://veldavex.com/api/missing_credit";
    }

    /**
     * Logs each offer the wall's parser builds.
     */
    public static void logOffer(Offer offer) {
        Log.d("VeldaVex", "offer " + offer.id + ": " + offer.title + " (" + offer.amount + ")");
    }
}

package ads.render;

import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import app.veldavex.sdk.errors.SdkException;
import app.veldavex.sdk.models.Offer;

/**
 * Static helpers under the short name the app and the SDKs call them by: play services tasks that are already
 * finished, the offer wall's credential check, its missing-credit URL and its log.
 */
public class e1 {

    public static <T> Task<T> a(T result) {
        return Tasks.forResult(result);
    }

    public static <T> Task<T> a(Exception exception) {
        return Tasks.forException(exception);
    }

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
    public static void a(Offer offer) {
        Log.d("VeldaVex", "offer " + offer.id + ": " + offer.title + " (" + offer.amount + ")");
    }

    /** The ads SDK's log: a(message) debug, b(message, error) error, c(message, error) warning. */
    public static void a(String message) {
        AdLog.log(message);
    }

    public static void b(String message, Throwable error) {
        AdLog.error(message, error);
    }

    public static void c(String message, Throwable error) {
        AdLog.warning(message, error);
    }
}

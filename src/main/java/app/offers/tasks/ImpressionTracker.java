/*
 * Registers an offer impression with the backend without acting on the answer. trackImpression
 * reads the stored credentials only for SDK_WALL and validates them. It then builds a
 * register_impression URL with an optional offer_id, records the type in placement, and starts an
 * ImpressionTask. The task fetches the URL on a worker thread and yields either the body or the
 * string "error".
 */
package app.offers.tasks;

import android.net.Uri;
import android.os.AsyncTask;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;

import app.data.AppSettings;
import app.veldavex.sdk.core.EventTracker;
import app.veldavex.sdk.errors.SdkException;
import app.veldavex.sdk.models.types.OfferType;
import ads.render.AdLog;

public class ImpressionTracker {

    /**
     * Shared by every task from this tracker. A later trackImpression call overwrites it, so an
     * earlier task that is still running reports the newer type.
     */
    public OfferType placement;

    public interface TrackCallback {
    }

    public ImpressionTask trackImpression(TrackCallback callback, String offerId, OfferType offerType) throws SdkException {
        AppSettings appSettings = AppSettings.getInstance();

        String secretKey = null;
        String appId = null;
        String userId = null;

        // For any other type the three values stay null and are passed to validation and to the
        // query as null.
        if (offerType == OfferType.SDK_WALL) {
            secretKey = appSettings.secretKey;
            appId = appSettings.appId;
            userId = appSettings.userId;
        }

        AdLog.validateCredentials(secretKey, appId, userId);

        Uri.Builder builder = new Uri.Builder();
        builder.scheme("https")
                .authority("veldavex.com")
                .appendPath("api")
                .appendPath("register_impression")
                .appendQueryParameter("USER_ID", userId)
                .appendQueryParameter("secretkey", secretKey)
                .appendQueryParameter("appid", appId);
        // A null offerId leaves offer_id out of the query entirely.
        if (offerId != null) {
            builder.appendQueryParameter("offer_id", offerId);
        }

        String requestUrl = builder.build().toString();
        placement = offerType;

        // Creating new instance of the Impression Task
        ImpressionTask impressionTask = new ImpressionTask(callback);
        impressionTask.execute(requestUrl);
        return impressionTask;
    }

    public class ImpressionTask extends AsyncTask<String, Void, String> {

        public String requestUrl;
        public String responseBody;
        public TrackCallback callback;

        public ImpressionTask(TrackCallback callback) {
            this.callback = callback;
        }

        @Override
        public String doInBackground(String... strings) {
            // A successful fetch replaces this sentinel with the body; onPostExecute compares
            // against the same literal.
            String result = "error";

            try {
                requestUrl = strings[0];
                responseBody = TaskRunner.fetchUrl(requestUrl);
                result = responseBody;
            } catch (UnknownHostException e) {
                // the result stays "error"
            } catch (SocketTimeoutException e) {
                // the result stays "error"
            } catch (JSONException e) {
                EventTracker.getInstance().track(placement, requestUrl, responseBody);
            } catch (SdkException e) {
                // the result stays "error"
            } catch (Exception e) {
                e.getMessage();
            }
            return result;
        }

        @Override
        public void onPostExecute(String result) {
            // the callback does no work, but it must be present
            if (!result.equals("error")) {
                // Both branches act alike. A null callback throws NullPointerException, and a
                // non-null callback that is not an EmptyTrackCallback throws ClassCastException at
                // the cast.
                if ((EmptyTrackCallback) callback == null) {
                    throw new NullPointerException();
                }
            } else {
                if ((EmptyTrackCallback) callback == null) {
                    throw new NullPointerException();
                }
            }
        }

    }
}

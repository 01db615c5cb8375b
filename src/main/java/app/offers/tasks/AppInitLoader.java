/*
 * Runs the SDK's app initialization request and records its outcome. initApp checks the
 * credentials, builds an HTTPS app_init URL from the secret key, the app id and the offer type's
 * numeric id, then starts an InitTask on that URL and returns it already running. The task fetches
 * the URL on a worker thread and turns the reply, or any exception, into an InitResult. On the
 * main thread it saves a success or failure state through InitManager, but only when the
 * callback's state is SDK_WALL.
 */
package app.offers.tasks;

import android.net.Uri;
import android.os.AsyncTask;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;
import org.json.JSONObject;

import app.veldavex.sdk.core.EventTracker;
import app.veldavex.sdk.core.InitListener;
import app.veldavex.sdk.core.InitManager;
import app.veldavex.sdk.errors.ErrorLevel;
import app.veldavex.sdk.errors.SdkException;
import app.veldavex.sdk.models.types.OfferType;
import ads.render.AdLog;

public class AppInitLoader extends TaskRunner {

    public interface InitCallback {
    }

    /**
     * Throws SdkException before any request is made when AdLog rejects the credentials; otherwise
     * the fetch continues asynchronously after this returns.
     */
    public InitTask initApp(String appId, String secretKey, OfferType offerType, InitCallback callback) throws SdkException {
        int monetizationTool = offerType.id;

        AdLog.validateCredentials(secretKey, appId, "test");

        Uri.Builder builder = new Uri.Builder();
        builder.scheme("https")
                .authority("veldavex.com")
                .appendPath("api")
                .appendPath("app_init")
                .appendQueryParameter("platform", "mobile")
                .appendQueryParameter("secretkey", secretKey)
                .appendQueryParameter("appid", appId)
                .appendQueryParameter("monetization_tool", String.valueOf(monetizationTool));

        String requestUrl = builder.build().toString();

        // Creating new instance of the InitTask
        InitTask initTask = new InitTask(callback);
        initTask.execute(requestUrl);
        return initTask;
    }

    /**
     * Its Object result is always an InitResult, which onPostExecute casts back.
     */
    public class InitTask extends AsyncTask<String, Void, Object> {

        public String requestUrl;
        public String responseBody;
        public InitCallback callback;

        public InitTask(InitCallback callback) {
            this.callback = callback;
        }

        @Override
        public Object doInBackground(String... strings) {
            try {
                // The URL and body are kept in fields so the JSONException handler can report them
                // even when parsing fails after the fetch.
                requestUrl = strings[0];
                responseBody = TaskRunner.fetchUrl(requestUrl);
                JSONObject json = new JSONObject(responseBody);
                // Only an exact "Success" status counts, and the result then carries that text.
                // Any other reply must hold error_desc: {"status":"Fail","error_desc":"Wrong
                // monetization tool"} becomes error 1008 with that text. A reply without
                // error_desc, or a body that is not JSON, throws JSONException and ends as error
                // 1007.
                if (json.has("status") && json.getString("status").equals("Success")) {
                    String message = json.getString("status");
                    return new InitResult(message);
                } else {
                    String errorDescription = json.getString("error_desc");
                    SdkException error = new SdkException(1008, errorDescription, ErrorLevel.ERROR);
                    return new InitResult(error);
                }
            } catch (UnknownHostException e) {
                SdkException error = new SdkException(1005, "Connection failed. Please check your internet connection.", ErrorLevel.ERROR);
                return new InitResult(error);
            } catch (SocketTimeoutException e) {
                SdkException error = new SdkException(1006, "Connection closed due to timeout. Please check your internet connection.", ErrorLevel.ERROR);
                return new InitResult(error);
            } catch (JSONException e) {
                // The URL and raw body are reported to EventTracker under SURVEYS before the 1007
                // error is returned.
                EventTracker.getInstance().track(OfferType.SURVEYS, requestUrl, responseBody);
                SdkException error = new SdkException(1007, "Sorry, there are no offers for your location at the moment, try again later", ErrorLevel.ERROR);
                return new InitResult(error);
            } catch (SdkException e) {
                return new InitResult(e);
            } catch (IOException e) {
                e.getMessage();
                // Any other I/O failure ends here with level CRITICAL. This includes the
                // IOException that getInputStream throws on an error HTTP status.
                SdkException error = new SdkException(1008, "Cleartext HTTP traffic not permitted. Please allow cleartext traffic.", ErrorLevel.CRITICAL);
                return new InitResult(error);
            } catch (Exception e) {
                e.getMessage();
                SdkException error = new SdkException(1000, "Sorry, something went wrong. We've been notified about this issue and we'll take a look at it shortly.", ErrorLevel.ERROR);
                return new InitResult(error);
            }
        }

        @Override
        public void onPostExecute(Object result) {
            Exception error = ((InitResult) result).error;
            if (error == null) {
                // The callback must be an InitListener. State is saved only when its state is the
                // offer wall; otherwise the result is dropped.
                if (((InitListener) callback).state == OfferType.SDK_WALL) {
                    InitManager.getInstance().saveInitState(InitManager.InitStatus.INIT_SUCCESS);
                }
            } else {
                if (((InitListener) callback).state == OfferType.SDK_WALL) {
                    // The message is matched by substring, so the example reply above saves
                    // MONETIZATION_TOOL_ERR, while every other error saves INIT_FAIL with its
                    // message.
                    if (error.getMessage().contains("Wrong monetization tool")) {
                        InitManager.getInstance().saveInitState(InitManager.InitError.MONETIZATION_TOOL_ERR);
                    } else {
                        InitManager.getInstance().saveInitState(InitManager.InitStatus.INIT_FAIL, error.getMessage());
                    }
                }
            }
        }

        /**
         * Each constructor sets one field and leaves the other null; onPostExecute picks the path
         * by testing error for null.
         */
        public class InitResult {
            public String status;
            public SdkException error;

            public InitResult(String status) {
                this.status = status;
            }

            public InitResult(SdkException error) {
                this.error = error;
            }
        }
    }
}

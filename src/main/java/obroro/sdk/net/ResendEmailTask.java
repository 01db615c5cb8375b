/*
 * Asks the server to send the user's email verification message again, using a POST with no body
 * to a user-profile path, then reports the outcome on the handler's thread. Only the status code
 * decides the outcome. On 200 the body is read and logged, and the callback gets onSuccess with an
 * empty string. Any other status and any exception both reach the callback as onFailure with code
 * 0, so only the message text tells them apart.
 */
package obroro.sdk.net;

import android.net.Uri;
import android.os.Handler;
import android.util.Log;

import app.net.ResponseCallback;
import app.offers.sdk.util.Utils;

import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

public class ResendEmailTask implements Runnable {
    public final ApiClient apiClient;

    public final String publisherId;
    public final String profileId;
    public final String userId;
    public final Handler handler;
    public final ResponseCallback callback;

    public ResendEmailTask(ApiClient apiClient, String publisherId, String profileId, String userId, Handler handler, ResponseCallback callback) {
        this.apiClient = apiClient;
        this.publisherId = publisherId;
        this.profileId = profileId;
        this.userId = userId;
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            Uri.Builder uriBuilder = (new Uri.Builder())
                    .scheme("https")
                    .authority("adscendmedia.com")
                    .appendPath("v1")
                    .appendPath("publisher")
                    .appendPath(publisherId)
                    .appendPath("user-profile")
                    .appendPath("4")
                    .appendPath(profileId)
                    .appendPath(userId)
                    .appendPath("email")
                    .appendPath("verification.json");
            final String urlStr = uriBuilder.build().toString();

            Log.d(apiClient.logTag2, "resendEmail " + urlStr);

           URL url=new URL(urlStr);
           HttpsURLConnection conn=(HttpsURLConnection)url.openConnection();
           // Must be set before getResponseCode, which sends the request; without it the
           // connection would issue a GET.
           conn.setRequestMethod("POST");


            //Sending Request to the connection
           final int responseCode= conn.getResponseCode();
            Log.d(apiClient.logTag2, "resendEmail response code: " + responseCode);

            //Checking the status code
            if(responseCode==HttpsURLConnection.HTTP_OK)
            {
                // The body is read only to log it; nothing from it reaches the callback.
                String response=Utils.readStream(conn.getInputStream());
                Log.d(apiClient.logTag2,response);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onSuccess(responseCode, "");
                        }
                    }
                });
            }
            else
            {
                Log.d(apiClient.logTag2, "Failure in Connecting to Server");
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            // The status code is not forwarded here; a 500 and a 404 both arrive
                            // as onFailure(0, "Failure in Connecting to Server").
                            callback.onFailure(0,"Failure in Connecting to Server");
                        }
                    }
                });
            }

        } catch (Exception e) {
            e.printStackTrace();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        // The empty message is what separates an exception from a non-200 status,
                        // since both report code 0.
                        callback.onFailure(0, "");
                    }
                }
            });
        }
    }
}

/*
 * Runnable that POSTs a support ticket built from a CompletedOffer. All ticket fields go in the
 * query string, and no request body is written. The URL uses the static ApiClient.userId. Only a
 * 201 status is reported as success through the handler; every other status is a failure with that
 * status, and an exception gives onFailure(0, ""). setUserAgent is never called here, so the
 * request carries the connection's default User-Agent.
 */
package obroro.sdk.net;

import android.net.Uri;
import android.os.Handler;
import android.util.Log;

import app.net.ResponseCallback;
import app.model.CompletedOffer;
import app.offers.sdk.util.Utils;

import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

public class SubmitTicketTask implements Runnable {
    public final ApiClient client;
    public final String publisherId;
    public final String profileId;
    public final CompletedOffer ticket;
    public final Handler handler;
    public final ResponseCallback listener;

    public SubmitTicketTask(ApiClient client, String publisherId, String profileId, CompletedOffer ticket, Handler handler, ResponseCallback listener) {
        this.client = client;
        this.publisherId = publisherId;
        this.profileId = profileId;
        this.ticket = ticket;
        this.handler = handler;
        this.listener = listener;
    }

    public void run() {
        try {
            // name, email, message and subject_id are always added. offer_name and completed_at
            // are added below only when they are set.
            Uri.Builder builder = new Uri.Builder()
                    .scheme("https").authority("adscendmedia.com")
                    .appendPath("adwall").appendPath("api")
                    .appendPath("publisher").appendPath(publisherId)
                    .appendPath("profile").appendPath(profileId)
                    .appendPath("user").appendPath(ApiClient.userId)
                    .appendPath("tickets.json")
                    .appendQueryParameter("name", ticket.name)
                    .appendQueryParameter("email", ticket.email)
                    .appendQueryParameter("message", ticket.message)
                    .appendQueryParameter("subject_id", ticket.subjectId);
            
            if(ticket.offerName != null) {
                builder.appendQueryParameter("offer_name", ticket.offerName);
            }
            if(ticket.completedAt != null) {
                builder.appendQueryParameter("completed_at", ticket.completedAt);
            }
                
            String url = builder.build().toString();
            HttpsURLConnection connection = (HttpsURLConnection)new URL(url).openConnection();
            // No body is written. getResponseCode connects and sends the POST with only the query
            // string.
            connection.setRequestMethod("POST");
            final int responseCode = connection.getResponseCode();
            Log.d(client.logTag2, "makePOST " + responseCode);
            // The response body is read but not used. An error status has no input stream, so
            // then nothing is read and the status reaches onFailure below.
            if (responseCode < 400) {
                Utils.readStream(connection.getInputStream());
            }

            // Only 201 counts as success. A 200, for example, still goes to onFailure with code
            // 200.
            if (connection.getResponseCode() == 201) {
                handler.post(new Runnable() {
                    public void run() {
                        if (listener != null) {
                            listener.onSuccess(responseCode, new Object());
                        }
                    }
                });
            } else {
                handler.post(new Runnable() {
                    public void run() {
                        if (listener != null) {
                            listener.onFailure(responseCode, "Failure in Connecting to Server");
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
            handler.post(new Runnable() {
                public void run() {
                    if(listener != null) {
                        listener.onFailure(0, "");
                    }
                }
            });
        }
    }
}

package app.net;

import android.os.Handler;
import android.util.Log;

import java.net.HttpURLConnection;
import java.net.URL;

import app.offers.sdk.util.Utils;

// Sends a POST request to the given URL and reports the response code to the callback.
public class LeadPostTask implements Runnable {

    public final HttpClient client;
    public final String url;
    public final Handler handler;
    public final ResponseCallback callback;

    public LeadPostTask(HttpClient callerClient, String url, Handler handler, ResponseCallback callback) {
        this.client = callerClient;
        this.url = url;
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            URL obj = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) obj.openConnection();
            conn.setRequestMethod("POST");

            // The POST is sent here with an empty body; the status decides success.
            final int responseCode = conn.getResponseCode();
            Log.d(client.tag, "makePOSTLEAD" + responseCode);
            // The body is read but unused; getInputStream throws for error statuses, so their
            // body is not read and the real status reaches onFailure.
            final String responseString = responseCode < 400 ? Utils.readStream(conn.getInputStream()) : null;

            if (conn.getResponseCode() == 200 || conn.getResponseCode() == 201) {

                this.handler.post(new Runnable() {
                    public void run() {
                        // Only the code carries meaning on success; the object is a placeholder.
                        callback.onSuccess(responseCode, new Object());
                    }
                });
            } else {

                this.handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFailure(responseCode, "Failure in Connecting to Server");

                    }
                });
            }

        } catch (Exception e) {
            e.printStackTrace();
            this.handler.post(new Runnable() {
                public void run() {
                    callback.onFailure(0, "");
                }
            });

        }

    }
}

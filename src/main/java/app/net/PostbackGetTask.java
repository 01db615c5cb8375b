/*
 * Runnable that sends a GET request, parses the reply as a JSON object and passes its postback_url
 * string to the callback through the given handler. Status 200 or 201 with a readable postback_url
 * leads to onSuccess. Any other status leads to onFailure with that code, and any exception leads
 * to onFailure with code 0.
 */
package app.net;

import android.os.Handler;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.HttpURLConnection;
import java.net.URL;

import app.offers.sdk.util.Utils;

// Fetches the postback URL with a GET request and hands it to the callback.
public class PostbackGetTask implements Runnable {

    /**
     * Used only for its log tag.
     */
    public final HttpClient client;
    public final String url;
    public final Handler handler;
    public final ResponseCallback callback;

    public PostbackGetTask(HttpClient callerClient, String url, Handler handler, ResponseCallback callback) {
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
            conn.setRequestMethod("GET");

            final int responseCode = conn.getResponseCode();
            Log.d(client.tag, "makeGET " + responseCode);
            final String responseString = Utils.readStream(conn.getInputStream());

            if (conn.getResponseCode() == 200 || conn.getResponseCode() == 201) {

                JsonParser parser = new JsonParser();
                Gson gson = new Gson();
                // The whole body must be a JSON object; an array, a plain value or malformed JSON
                // throws and ends in the catch block.
                JsonObject jsonFirst = parser.parse(responseString).getAsJsonObject();

                // If the key is missing, get returns null and this call throws, so the caller sees
                // onFailure with code 0; for a body like {"postback_url":"x"} the callback
                // receives the string x.
                final String asString = jsonFirst.get("postback_url").getAsString();

                this.handler.post(new Runnable() {
                    public void run() {
                        callback.onSuccess(responseCode, asString);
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

/*
 * Fetches the list of offer categories for one visibility value over HTTPS and hands the result
 * back on the handler's thread. run does the blocking network call and the JSON parsing on
 * whatever thread executes it, then posts one callback to the handler. That callback is onSuccess
 * with the parsed list on HTTP 200, onFailure with the response code for any other status, or
 * onFailure(0, "") if any step throws. A null callback makes the posted runnable do nothing.
 */
package obroro.sdk.net;

import android.net.Uri;
import android.os.Handler;
import android.util.Log;

import app.net.ResponseCallback;
import app.offers.sdk.util.Utils;

import com.adscendmedia.sdk.rest.model.Category;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;

public class FetchCategoriesTask implements Runnable {
    public final ApiClient apiClient;
    /**
     * Sent as the visibility query parameter; Uri.Builder encodes it, so callers pass the raw
     * text.
     */
    public final String visibility;
    /**
     * run never calls the callback directly, only through runnables posted here, so every result
     * arrives on this handler's thread.
     */
    public final Handler handler;
    public final ResponseCallback callback;

    public FetchCategoriesTask(ApiClient apiClient, String visibility, Handler handler, ResponseCallback callback) {
        this.apiClient = apiClient;
        this.visibility = visibility;
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            Uri.Builder uriBuilder = (new Uri.Builder())
                    .scheme("https")
                    .authority("adscendmedia.com")
                    .appendPath("adwall")
                    .appendPath("categories.json")
                    .appendQueryParameter("visibility", visibility);

            final String urlStr = uriBuilder.build().toString();

            Log.d(apiClient.logTag2, "fetchCategories " + urlStr);

            URL url=new URL(urlStr);
            HttpsURLConnection conn=(HttpsURLConnection)url.openConnection();

            //Sending Request to the connection
            final int responseCode= conn.getResponseCode();
            Log.d(apiClient.logTag2, "fetchCategories response code: " + responseCode);

            if(responseCode==HttpsURLConnection.HTTP_OK)
            {
                String response=Utils.readStream(conn.getInputStream());
                Log.d(apiClient.logTag2,response);
                JsonParser jsonParser=new JsonParser();
                // The body must be a top-level JSON array; a JSON object or malformed text makes
                // parse or getAsJsonArray throw, which lands in the catch and reports onFailure(0,
                // "").
                JsonArray array=jsonParser.parse(response).getAsJsonArray();
                Gson gson=new Gson();
                // Final so the posted runnable can capture it; the list is fully built before the
                // post, so the handler thread only sees the finished list.
                final List<Category> resultList = new ArrayList<Category>();
                for (JsonElement o : array) {
                    // Gson maps each element onto Category by field name; fields Category does not
                    // declare are skipped and absent ones keep their defaults.
                    final Category s = gson.fromJson(o, Category.class);
                    resultList.add(s);
                }

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onSuccess(responseCode,resultList);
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
                            callback.onFailure(responseCode,"Failure in Connecting to Server");
                        }
                    }
                });
            }

        } catch (Exception e) {
            // Errors from URL building, I/O or parsing all end here; code 0 lets callers tell this
            // case apart from a real HTTP status.
            e.printStackTrace();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onFailure(0, "");
                    }
                }
            });
        }
    }
}

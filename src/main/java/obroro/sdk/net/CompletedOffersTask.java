/*
 * Runnable that fetches a user's transactions with notification=1 and turns the JSON
 * "transactions" array into Transaction objects. The request runs on whichever thread calls run.
 * Results are posted through the given handler, so callbacks run on that handler's thread. The
 * client is used only for its log tag and setUserAgent. 204 gives an empty list, 200 gives the
 * parsed list, other statuses give onFailure with the status, and exceptions give onFailure(0,
 * "").
 */
package obroro.sdk.net;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;

import app.net.ResponseCallback;
import com.adscendmedia.sdk.rest.model.Transaction;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import app.offers.sdk.util.Utils;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;

/**
 * All fields are final and set once in the constructor, so one instance always repeats the same
 * request.
 */
public class CompletedOffersTask implements Runnable {
    public final ApiClient client;
    public final String publisherId;
    public final String profileId;
    public final String userId;
    public final Context context;
    public final Handler handler;
    public final ResponseCallback listener;

    public CompletedOffersTask(ApiClient client,
                               String publisherId, String profileId, String userId,
                               Context context, Handler handler,
                               ResponseCallback listener) {
        this.client = client;
        this.publisherId = publisherId;
        this.profileId = profileId;
        this.userId = userId;
        this.context = context;
        this.handler = handler;
        this.listener = listener;
    }

    public void run() {
        try {
            Uri.Builder builder = new Uri.Builder()
                    .scheme("https").authority("adscendmedia.com")
                    .appendPath("adwall").appendPath("api")
                    .appendPath("publisher").appendPath(publisherId)
                    .appendPath("profile").appendPath(profileId)
                    .appendPath("user").appendPath(userId)
                    .appendPath("transactions.json")
                    .appendQueryParameter("notification", "1");
            String url = builder.build().toString();
            Log.d(client.logTag2, "getCompletedOffers " + url);

            HttpsURLConnection con = (HttpsURLConnection) new URL(url).openConnection();
            // The header is set before getResponseCode, which connects and sends the implicit GET.
            client.setUserAgent(context, con);
            int rc = con.getResponseCode();
            Log.d(client.logTag2, "getCompletedOffers response code: " + rc);
            // No content counts as success with an empty list.
            if (rc == 204) {
                final int finalRc = rc;
                handler.post(new Runnable() {
                    public void run() {
                        if (listener != null)
                            listener.onSuccess(finalRc, new ArrayList<Transaction>());
                    }
                });
            } else if (rc == 200) {
                InputStream content = con.getInputStream();
                String res = Utils.readStream(content);
                Log.d(client.logTag2, res);

                JsonParser parser = new JsonParser();
                Gson gson = new Gson();
                JsonObject obj = parser.parse(res).getAsJsonObject();
                // A missing key makes get return null, and a non-array value makes getAsJsonArray
                // throw. Either way the catch reports onFailure(0, "").
                JsonArray jArray = obj.get("transactions").getAsJsonArray();
                final int offerCount = jArray.size();
                final int finalRc = rc;

                Log.d(client.logTag2, offerCount + " Offers Received with Status Code: " + finalRc);

                final List<Transaction> offerView = new ArrayList<>();

                for (JsonElement jsonObj : jArray) {
                    offerView.add(gson.fromJson(jsonObj, Transaction.class));
                }

                handler.post(new Runnable() {
                    public void run() {
                        if (listener != null)
                            listener.onSuccess(finalRc, offerView);
                    }
                });
            } else {
                final int finalRc = rc;
                Log.d(client.logTag2, "Failure in Connecting to Server");
                handler.post(new Runnable() {
                    public void run() {
                        if (listener != null)
                            listener.onFailure(finalRc, "Failure in Connecting to Server");
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
            handler.post(new Runnable() {
                public void run() {
                    if (listener != null)
                        listener.onFailure(0, "");
                }
            });
        }
    }
}

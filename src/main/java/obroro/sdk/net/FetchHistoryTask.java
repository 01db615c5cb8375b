/*
 * Loads one user's transaction history for a publisher profile and reports it on the handler's
 * thread. run builds the path from publisherId, profileId and userId, makes a blocking GET, and
 * branches on the status. A 204 yields an empty list, a 200 parses the transactions array into
 * Transaction objects, and any other status yields onFailure with that code. Any exception,
 * including a body without a transactions array, yields onFailure(0, ""), and a null callback
 * drops whichever outcome was posted.
 */
package obroro.sdk.net;

import android.net.Uri;
import android.os.Handler;
import android.util.Log;

import app.net.ResponseCallback;
import app.offers.sdk.util.Utils;

import com.adscendmedia.sdk.rest.model.Transaction;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;

public class FetchHistoryTask implements Runnable {
    public final ApiClient apiClient;

    public final String publisherId;
    public final String profileId;
    /**
     * Each id becomes exactly one path segment; appendPath encodes it, so a slash inside an id
     * stays part of that segment instead of adding a level.
     */
    public final String userId;
    public final Handler handler;
    public final ResponseCallback callback;

    public FetchHistoryTask(ApiClient apiClient, String publisherId, String profileId, String userId, Handler handler, ResponseCallback callback) {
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
                    .appendPath("adwall")
                    .appendPath("api")
                    .appendPath("publisher")
                    .appendPath(publisherId)
                    .appendPath("profile")
                    .appendPath(profileId)
                    .appendPath("user")
                    .appendPath(userId)
                    .appendPath("transactions.json");
            final String urlStr = uriBuilder.build().toString();

            Log.d(apiClient.logTag2, "getHistory " + urlStr);

            URL url=new URL(urlStr);
            HttpsURLConnection conn=(HttpsURLConnection)url.openConnection();

            //Sending Request to the connection
            final int responseCode=conn.getResponseCode();
            Log.d(apiClient.logTag2, "getHistory response code: " + responseCode);

            // Checking for the status code
            if (responseCode == 204) {
                Log.d(apiClient.logTag2, "No transactions in history");
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            // The empty list is created on the handler thread, and only when a
                            // callback exists to receive it.
                            final List<Transaction> resultList = new ArrayList<Transaction>();
                            callback.onSuccess(responseCode, resultList);
                        }
                    }
                });
            }
           else
           {
              if(responseCode==HttpsURLConnection.HTTP_OK)
              {
                  final String response=Utils.readStream(conn.getInputStream());
                  Log.d(apiClient.logTag2,response);
                  JsonParser parser= new JsonParser();
                  // Expects an object shaped like {"transactions": [...]}; if the key is absent,
                  // get returns null and the next call throws a NullPointerException, which the
                  // outer catch turns into onFailure(0, "").
                  JsonObject obj=parser.parse(response).getAsJsonObject();
                  JsonArray array=obj.get("transactions").getAsJsonArray();
                  Gson gson= new Gson();
                  final List<Transaction> resultList = new ArrayList<Transaction>();

                  for(JsonElement o: array)
                  {
                      // Each array element is mapped on its own, so the list keeps the server's
                      // order of transactions.
                      final Transaction s= gson.fromJson(o,Transaction.class);
                      resultList.add(s);
                  }
                  handler.post(new Runnable() {
                      @Override
                      public void run() {
                          if (callback != null) {
                              callback.onSuccess(responseCode, resultList);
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
                              // The HTTP status is passed through, so a 404 reaches the callback
                              // as onFailure(404, ...), unlike the catch below, which always sends
                              // 0.
                              callback.onFailure(responseCode,"Failure in Connecting to Server");
                          }
                      }
                  });

              }

           }

        } catch (Exception e) {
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

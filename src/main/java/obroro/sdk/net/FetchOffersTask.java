/*
 * Requests one page of up to 30 offers for a publisher profile, sorted descending from a
 * caller-given offset, and passes the filtered page to an offers listener on the handler's thread.
 * Fixed query parameters go first, then every entry of queryParams. The connection gets a user
 * agent from apiClient before the request is sent. On 200 the offers array is parsed and
 * video-associated offers are dropped, and the listener receives both the kept list and the raw
 * element count, which can differ.
 */
package obroro.sdk.net;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;

import app.net.Marker;
import app.offers.sdk.util.Utils;

import com.adscendmedia.sdk.rest.model.Offer;
import com.adscendmedia.sdk.ui.OffersActivity;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URL;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;

/**
 * Loads one page of offers for a profile and delivers it, or a failure, through the handler. The
 * callback must be an OffersActivity.OffersListener. Any other Marker makes the cast inside the posted runnable
 * throw on the handler thread, outside this try block.
 */
public class FetchOffersTask implements Runnable {
    public final ApiClient apiClient;
    public final Context context;

    public final String publisherId;
    public final String profileId;
    public final String subId;
    /**
     * Sent unchanged as the offset query parameter; run neither computes nor checks it.
     */
    public final String offset;
    /**
     * Raw Hashtable whose keys and values must all be Strings; any other type throws
     * ClassCastException in run, which is reported as failure 0. Null keys or values cannot occur
     * here, since Hashtable rejects both.
     */
    public final Hashtable queryParams;

    public final Handler handler;
    public final Marker callback;

    public FetchOffersTask(ApiClient apiClient, String publisherId, String profileId, String subId, String offset, Hashtable queryParams, Context context, Handler handler, Marker callback) {
        this.apiClient = apiClient;
        this.context = context;
        this.publisherId = publisherId;
        this.profileId = profileId;
        this.subId = subId;
        this.offset = offset;
        this.queryParams = queryParams;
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
                    .appendPath("offers.json")
                    .appendQueryParameter("subid1", subId)
                    .appendQueryParameter("sort_order", "desc")
                    .appendQueryParameter("limit", "30")
                    .appendQueryParameter("offset", offset)
                    .appendQueryParameter("internal", "1");
            //adding other query parameters
            for (final Object key : queryParams.keySet()) {
                final String queryParamKey = (String) key;
                // Appended after the fixed parameters, so a caller key such as limit adds a second
                // limit entry to the query instead of replacing the first.
                uriBuilder.appendQueryParameter(queryParamKey, (String) queryParams.get(queryParamKey));
            }
            final String urlStr = uriBuilder.build().toString();


            Log.d(apiClient.logTag2, "getOffers " + urlStr);

           URL url=new URL(urlStr);
           HttpsURLConnection conn=(HttpsURLConnection)url.openConnection();
            // Must come before getResponseCode, because that call sends the request and request
            // headers can no longer be changed afterwards.
            apiClient.setUserAgent(context,conn);
            //Sending Request to the connection
            final int responseCode=conn.getResponseCode();
            Log.d(apiClient.logTag2, "getOffers response code: " + responseCode);
            // 204 skips reading the body and reports an empty list with a count of 0.
            if (responseCode == 204) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        final List<Offer> resultList = new ArrayList<Offer>();
                        if (callback != null) {
                            ((OffersActivity.OffersListener) callback).onOffersLoaded(responseCode, resultList, 0);
                        }
                    }
                 });
            }
            else if(responseCode==HttpsURLConnection.HTTP_OK)
            {
                final String response=Utils.readStream(conn.getInputStream());
                Log.d(apiClient.logTag2,response);
                JsonParser parser= new JsonParser();
                Gson gson= new Gson();
                JsonObject obj=parser.parse(response).getAsJsonObject();
                JsonArray array= obj.get("offers").getAsJsonArray();
                // Counts every element the server returned, before filtering; for example, 30
                // received with 4 video offers gives a resultList of size 26 but a count of 30.
                final int count = array.size();
                Log.d(apiClient.logTag2, array.size() + " Offers Received with Status Code: " + responseCode);
                final List<Offer> resultList = new ArrayList<Offer>();
                for (final JsonElement o : array) {
                    final Offer s = gson.fromJson(o, Offer.class);
                    // Video-associated offers are left out of the list handed to the listener but
                    // still count toward count.
                    if (!s.isVideoAssociatedOffer()) {
                        resultList.add(s);
                    }
                }

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            ((OffersActivity.OffersListener) callback).onOffersLoaded(responseCode, resultList, count);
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
                            ((OffersActivity.OffersListener) callback).onOffersFailed(responseCode, "Failure in Connecting to Server");
                        }
                    }
                });
            }

        } catch (Exception e) {
            // Errors from URL building, the parameter casts, I/O or JSON parsing all end here and
            // reach the listener as onOffersFailed(0, "").
            e.printStackTrace();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        ((OffersActivity.OffersListener) callback).onOffersFailed(0, "");
                    }
                }
            });
        }
    }
}

/*
 * Fetches a publisher profile's details and condenses them into an ADProfileResponse delivered on
 * the handler's thread. Only the settings part of the response is read. Gson maps its
 * customization object, and the currency name, the currency visibility and the profile_surveys
 * flag are copied into fields by hand. HTTP 200 leads to onSuccess with the built profile, and any
 * other status leads to onFailure with that code. Any exception, including a missing key in the
 * expected structure, leads to onFailure(0, "").
 */
package obroro.sdk.net;

import android.net.Uri;
import android.os.Handler;
import android.util.Log;

import app.net.ResponseCallback;
import app.offers.sdk.util.Utils;

import com.adscendmedia.sdk.rest.response.ADProfileResponse;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

public class FetchProfileTask implements Runnable {
    public final ApiClient apiClient;

    public final String publisherId;
    public final String profileId;

    public final Handler handler;
    public final ResponseCallback callback;

    public FetchProfileTask(ApiClient apiClient, String publisherId, String profileId, Handler handler, ResponseCallback callback) {
        this.apiClient = apiClient;
        this.publisherId = publisherId;
        this.profileId = profileId;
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
                    .appendPath("v1.1")
                    .appendPath("publisher")
                    .appendPath(publisherId)
                    .appendPath("profile")
                    .appendPath(profileId)
                    .appendPath("details.json")
                    .appendQueryParameter("deviceType", "1");
            // The request always carries deviceType=1 after the details.json path.
            final String urlStr = uriBuilder.build().toString();

            Log.d(apiClient.logTag2, "fetchProfile " + urlStr);

            URL url=new URL(urlStr);
            HttpsURLConnection conn=(HttpsURLConnection)url.openConnection();

            //Sending Request to the connection
            final int responseCode=conn.getResponseCode();

            Log.d(apiClient.logTag2, "fetchProfile response code: " + responseCode);
            if(responseCode==HttpsURLConnection.HTTP_OK) {

                String response = Utils.readStream(conn.getInputStream());
                Log.d(apiClient.logTag2, response);
                Gson gson = new Gson();
                JsonParser parser = new JsonParser();
                JsonObject obj = parser.parse(response).getAsJsonObject();
                // Built on the worker thread and handed over only once every field is set; if any
                // lookup below throws, no partial profile reaches the callback.
                final ADProfileResponse profile=new ADProfileResponse();
                JsonElement element = obj.get("profile");

                // Expects profile.settings.currency to be a JSON object; a missing level makes get
                // return null and the chained call throw, which ends in onFailure(0, "").
                final JsonElement currency=element.getAsJsonObject().get("settings").getAsJsonObject().get("currency");
                final JsonElement settingsObj = element.getAsJsonObject().get("settings");

                // Only the customization subtree goes through Gson; the other settings values are
                // picked out one by one below.
                profile.customization=gson.fromJson(element.getAsJsonObject().get("settings").getAsJsonObject().get("customization"), ADProfileResponse.Customization.class);
                profile.currencyName=currency.getAsJsonObject().get("name").getAsString();
                // A JSON null for visible makes getAsBoolean throw, which also ends in the failure
                // path.
                profile.showCurrency=currency.getAsJsonObject().get("visible").getAsBoolean();
                // An explicit null and 0 both mean no profile surveys, and any other number sets
                // the flag, e.g. 2 gives true. A missing key, unlike an explicit null, makes get
                // return null so that isJsonNull throws and failure is reported.
                if(!settingsObj.getAsJsonObject().get("profile_surveys").isJsonNull() &&  settingsObj.getAsJsonObject().get("profile_surveys").getAsInt() != 0)
                {

                    profile.isProfileSurveys = true;
                }
                else
                {
                  profile.isProfileSurveys = false;
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onSuccess(responseCode, profile);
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

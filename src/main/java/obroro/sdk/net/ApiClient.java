/*
 * Holds SDK-wide static settings: path segments, the Unity flag, the user id and a lazily created
 * Profile. Request tasks such as CreateProfileTask and SubmitTicketTask read these statics, so
 * callers must set them before those tasks run. fetchSurveys does its own survey request on a new
 * thread. It builds the URL, sends a GET, parses the JSON "surveys" array into Survey objects and
 * posts the outcome to the main looper. 200 gives the parsed list. 204 and 404 give an empty list
 * through onSuccess, other statuses give onFailure with the status, and any exception gives
 * onFailure(0, "").
 */
package obroro.sdk.net;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.net.ResponseCallback;
import com.adscendmedia.sdk.rest.model.Profile;
import com.adscendmedia.sdk.rest.model.Survey;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import app.offers.sdk.util.Utils;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.net.ssl.HttpsURLConnection;

public class ApiClient extends ApiBase {
    public static String profileSegment;
    public static String userSegment;
    public static String publisherSegment;
    public static String adwallSegment;
    public static boolean unityMode;
    public String logTag2 = Utils.makeTag(ApiClient.class.getSimpleName());
    /**
     * Created on the first call to getInstance and returned on every later call.
     */
    public static ApiClient instance;
    /**
     * Starts out null. getProfile creates an empty Profile on first use, and CreateProfileTask
     * sends its JSON.
     */
    public static Profile profile;
    /**
     * Used by CreateProfileTask and SubmitTicketTask when they build their URLs. fetchSurveys
     * takes its own userId parameter instead.
     */
    public static String userId;

    public static ApiClient getInstance(){
        if (instance == null) {
            instance = new ApiClient();
        }

        return instance;
    }

    public static Profile getProfile() {
        if(profile == null) {
            profile = new Profile();
        }

        return profile;
    }

    public void fetchSurveys(final Context context, final String publisherId,
                             final String profileId, final String userId, final Hashtable<String, String> queries, final ResponseCallback callback) {
        // Bound to the main looper, so every callback below runs on the UI thread even though the
        // request runs on the new thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            public void run() {
                try {
                    Uri.Builder builder = new Uri.Builder()
                            .scheme("https").authority("adscendmedia.com")
                            .appendPath("v1")
                            .appendPath("publisher").appendPath(publisherId)
                            .appendPath("user-profile").appendPath(profileSegment)
                            .appendPath(profileId).appendPath(userId)
                            .appendPath("surveys.json");
                    // Parameters are added in the Hashtable's iteration order. A null queries map
                    // throws here, and the catch below reports it as onFailure(0, "").
                    for(String key : queries.keySet())
                        builder.appendQueryParameter(key, queries.get(key));
                    final String url = builder.build().toString();

                    Log.d(logTag2, "getSurveys " + url);

                    URL u = new URL(url);
                    HttpsURLConnection c = (HttpsURLConnection) u.openConnection();

                    Logger logger = Logger.getLogger(c.getClass().toString());
                    logger.setLevel(Level.ALL);

                    // This must come before getResponseCode, which connects and sends the GET.
                    setUserAgent(context, c);

                    int rc = c.getResponseCode();
                    Log.d(logTag2, "getSurveys response code: " + rc);
                    if (rc == HttpURLConnection.HTTP_OK) {
                        String line = Utils.readStream(c.getInputStream());

                        Log.d(logTag2, line);

                        JsonParser parser = new JsonParser();
                        Gson gson = new Gson();
                        // If "surveys" is missing, getAsJsonArray returns null and size() throws.
                        // That, like bad JSON, ends in the catch as onFailure(0, "").
                        JsonObject obj = parser.parse(line).getAsJsonObject();
                        final int surveyCount = obj.getAsJsonArray("surveys").size();
                        final int finalRc = rc;

                        Log.d(logTag2, surveyCount + " Surveys Received with Status Code: " + finalRc);

                        JsonArray jArray = obj.getAsJsonArray("surveys");
                        final List<Survey> surveyView = new ArrayList<Survey>();

                        for (JsonElement jsonObj : jArray) {
                            surveyView.add(gson.fromJson(jsonObj, Survey.class));
                        }

                        // The list is fully built before it is posted, so the UI-thread callback
                        // only reads it.
                        handler.post(new Runnable() {
                            public void run() {
                                if (callback != null) {
                                    callback.onSuccess(finalRc, surveyView);
                                }
                            }
                        });
                    } else if (rc == HttpURLConnection.HTTP_NO_CONTENT) {
                        final int finalRc = rc;
                        handler.post(new Runnable() {
                            public void run() {
                                if (callback != null) {
                                    callback.onSuccess(finalRc, new ArrayList<Survey>());
                                }
                            }
                        });
                    } else if (rc == HttpURLConnection.HTTP_NOT_FOUND) {
                        final int finalRc = rc;
                        handler.post(new Runnable() {
                            public void run() {
                                if (callback != null) {
                                    callback.onSuccess(finalRc, new ArrayList<Survey>());
                                }
                            }
                        });
                    } else {
                        final int finalRc = rc;
                        Log.d(logTag2, "Failure in Connecting to Server");
                        handler.post(new Runnable() {
                            public void run() {
                                if (callback != null) {
                                    callback.onFailure(finalRc, "Failure in Connecting to Server");
                                }
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    handler.post(new Runnable() {
                        public void run() {
                            if(callback != null) {
                                callback.onFailure(0, "");
                            }
                        }
                    });
                }
            }
        }).start();
    }
}

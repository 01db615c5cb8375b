/*
 * Runnable that POSTs the shared ApiClient profile as JSON to create a user profile. The URL takes
 * the profile segment and user id from ApiClient's statics, so those must be set before run.
 * Responses are posted through the handler: 201 is success, and 409, 400 and other statuses are
 * failures with their own messages. An exception becomes onFailure(0, "").
 */
package obroro.sdk.net;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;

import app.net.ResponseCallback;

import java.io.DataOutputStream;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONObject;

public class CreateProfileTask implements Runnable {
    public final ApiClient client;
    public final String publisherId;
    public final String profileId;
    public final Context context;
    public final Handler handler;
    public final ResponseCallback listener;

    public CreateProfileTask(ApiClient client,
                             final String publisherId,
                             final String profileId,
                             final Context context,
                             Handler handler,
                             final ResponseCallback listener) {
        this.client = client;
        this.publisherId = publisherId;
        this.profileId = profileId;
        this.context = context;
        this.handler = handler;
        this.listener = listener;
    }

    public void run() {
        try {
            // With segment "p", profile "3" and user "u7", the last segments are
            // /user-profile/p/3/u7.json. The user part is the static ApiClient.userId with ".json"
            // appended.
            Uri.Builder builder = new Uri.Builder().scheme("https").authority("adscendmedia.com").appendPath("v1").appendPath("publisher").appendPath(publisherId).appendPath("user-profile").appendPath(ApiClient.profileSegment).appendPath(profileId).appendPath(ApiClient.userId + ".json");
            String url = builder.build().toString();
            Log.d(client.logTag2, "createUserProfile " + url);
            HttpsURLConnection connection = (HttpsURLConnection) new URL(url).openConnection();
            client.setUserAgent(context, connection);

            // Output mode, the method and the headers must be set before connect(). Changing them
            // after the connection opens throws IllegalStateException.
            connection.setDoInput(true);
            connection.setDoOutput(true);

            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setUseCaches(false);

            connection.connect();

            // getProfile creates an empty Profile if none was set, so the body then holds whatever
            // an empty profile produces.
            JSONObject obj = ApiClient.getProfile().getProfileJSON(context);

            DataOutputStream wr = new DataOutputStream(connection.getOutputStream());
            // The JSON text is sent as UTF-8 bytes.
            wr.write(obj.toString().getBytes("UTF-8"));
            wr.flush();
            // The body must be finished before getResponseCode reads the reply.
            wr.close();

            // Later getResponseCode calls return this same cached status, so the checks below all
            // see one value.
            final int responseCode = connection.getResponseCode();
            Log.d(client.logTag2, "createUserProfile " + responseCode + " " + connection.getResponseMessage());
            if (connection.getResponseCode() == 201) {
                // The log line runs inside the posted runnable, on the handler's thread.
                handler.post(new Runnable() {
                    public void run() {
                        Log.d(client.logTag2, "Profile successfully created");
                        if (listener != null) {
                            // No data comes back on creation, so a plain Object is passed as the
                            // success payload.
                            listener.onSuccess(responseCode, new Object());
                        }
                    }
                });
            } else if(connection.getResponseCode() == 409) {
                Log.d(client.logTag2, "Profile or email already exists");
                handler.post(new Runnable() {
                    public void run() {
                        if (listener != null) {
                            listener.onFailure(responseCode, "Profile or email already exists");
                        }
                    }
                });
            } else if(connection.getResponseCode() == 400) {
                handler.post(new Runnable() {
                    public void run() {
                        if (listener != null) {
                            // A 400 is reported with the fixed key "invalid_email", not with text
                            // from the server.
                            listener.onFailure(responseCode, "invalid_email");
                        }
                    }
                });
            }
            else {
                handler.post(new Runnable() {
                    public void run() {
                        Log.d(client.logTag2, "Profile creation failed");
                        if (listener != null) {
                            listener.onFailure(responseCode, "Profile creation failed");
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
            handler.post(new Runnable() { public void run() { if(listener != null) listener.onFailure(0, ""); } });
        }
    }
}

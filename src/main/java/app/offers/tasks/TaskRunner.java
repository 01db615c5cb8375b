/*
 * Holds the blocking HTTP GET and the API URL builder that the task classes share, plus an
 * optional task reference that cancelTask stops.
 */
package app.offers.tasks;

import android.net.Uri;
import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import ads.render.AdLog;
import app.data.AppSettings;
import app.veldavex.sdk.errors.SdkException;

public class TaskRunner {

    public AsyncTask task;

    /**
     * Blocks until the whole body is read, so it must run off the Android main thread. An error
     * HTTP status makes getInputStream throw an IOException.
     */
    public static String fetchUrl(String getUrl) throws Exception {
        URL url = new URL(getUrl);
        HttpURLConnection con = (HttpURLConnection) url.openConnection();
        con.setRequestMethod("GET");
        con.getRequestMethod();

        BufferedReader in = new BufferedReader(
                new InputStreamReader(con.getInputStream()));
        String inputLine;
        StringBuffer response = new StringBuffer();

        // Lines are joined without separators, so a two-line body "a\nb" comes back as "ab".
        while ((inputLine = in.readLine()) != null) {
            response.append(inputLine);
        }
        in.close();

        return response.toString();
    }

    /**
     * The https://veldavex.com/api/ URL of a path with the stored credentials, which are checked
     * first, as TotalsTask sends them.
     */
    public static String apiUrl(String path) throws SdkException {
        AppSettings settings = AppSettings.getInstance();
        // Validation runs before the URL is built, so bad stored credentials throw SdkException
        // and no URL is returned.
        AdLog.validateCredentials(settings.secretKey, settings.appId, settings.userId);
        return new Uri.Builder().scheme("https").authority("veldavex.com").appendPath("api").appendPath(path)
                .appendQueryParameter("secretkey", settings.secretKey).appendQueryParameter("USER_ID", settings.userId)
                .appendQueryParameter("appid", settings.appId).build().toString();
    }

    public void cancelTask() {
        // A null task, or one already cancelled, is left alone; cancel(true) may interrupt a fetch
        // that is running.
        if (task != null && !task.isCancelled()) {
            task.cancel(true);
        }
    }
}

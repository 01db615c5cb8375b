/*
 * Shared helpers for the request tasks: fetchUrl performs a blocking GET and returns the body as
 * one string, and cancelTask cancels the stored task.
 */
package app.offers.tasks;

import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class TaskRunner {

    public AsyncTask task;

    /**
     * Must run off the main thread, where Android rejects network calls. Line breaks are dropped
     * when lines are joined, so "{\n}" comes back as "{}", which still parses as JSON. An error
     * status of 400 or above makes getInputStream throw IOException.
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

        while ((inputLine = in.readLine()) != null) {
            response.append(inputLine);
        }
        in.close();

        return response.toString();
    }

    /**
     * Does nothing if no task is stored or it is already cancelled; passing true lets a running
     * background thread be interrupted.
     */
    public void cancelTask() {
        if (task != null && !task.isCancelled()) {
            task.cancel(true);
        }
    }
}

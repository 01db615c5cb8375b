/*
 * Builds a readable device name from the build manufacturer and model, and sets a User-Agent
 * header on HTTPS connections that combines the app's label with that name. ApiClient inherits
 * this, and the request tasks call setUserAgent on it before any request is sent. The static
 * ApiClient.unityMode flag, read on each call, picks the platform tag.
 */
package obroro.sdk.net;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import app.offers.sdk.util.Utils;

import javax.net.ssl.HttpsURLConnection;

public class ApiBase {
    public String logTag = Utils.makeTag(getClass().getSimpleName());

    /**
     * The prefix check is case-sensitive. Maker "Acme" with model "Acme z9" gives "Acme Z9". Maker
     * "acme" with model "Z9" gives "Acme Z9". HTC models are left as they are, behind a fixed "HTC
     * ".
     */
    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            return capitalizeWords(model);
        } else if (manufacturer.equalsIgnoreCase("HTC")) {
            return "HTC " + model;
        } else {
            return capitalizeWords(manufacturer) + " " + model;
        }
    }

    /**
     * Upper-cases the first letter after the start or after whitespace, and leaves all other
     * characters as they are. A non-letter does not clear the flag, so "1st place" becomes "1St
     * Place". Null or empty input is returned unchanged.
     */
    public static String capitalizeWords(String s) {
        if (TextUtils.isEmpty(s)) {
            return s;
        }
        char[] arr = s.toCharArray();
        boolean capitalizeNext = true;
        String phrase = "";
        for (char c : arr) {
            if (capitalizeNext && Character.isLetter(c)) {
                phrase += Character.toUpperCase(c);
                capitalizeNext = false;
                continue;
            } else if (Character.isWhitespace(c)) {
                capitalizeNext = true;
            }
            phrase += c;
        }
        return phrase;
    }

    public void setUserAgent(Context context, HttpsURLConnection connection) {
        PackageManager pm = context.getPackageManager();
        ApplicationInfo ai;
        try {
            ai = pm.getApplicationInfo(context.getApplicationInfo().packageName, 0);
        } catch (final PackageManager.NameNotFoundException e) {
            // If the app's own package can't be found, the label falls back to "Unknown" rather
            // than failing the request.
            ai = null;
        }
        final String applicationName = ai != null ? pm.getApplicationLabel(ai).toString() : "Unknown";
        // Unity builds report a separate platform tag.
        String userAgent = ApiClient.unityMode ? String.format("%s Obroro-SDK (Android-UNITY/%s)", applicationName , getDeviceName()) :
                String.format("%s Obroro-SDK (Android/%s)", applicationName , getDeviceName());
        // With label "MyApp" and device "Acme Z-9", this is "MyApp Obroro-SDK (Android/Acme
        // Z-9)", or "Android-UNITY/" in Unity mode. It must be set before the connection connects.
        connection.setRequestProperty("User-Agent", userAgent);
        // Reads the header back from the connection, so the log shows what will actually be sent.
        Log.d(this.logTag, "User-Agent: " + connection.getRequestProperty("User-Agent"));
    }
}

package offers.net;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import offers.sdk.OfferSdk;

/**
 * The SDK's client of the ayeT API. Each call names the app by its key and the user by the external
 * id that saveSettings stored, and appends the caller's params ("&k=v", already encoded).
 */
public class DataHelper {

    public static final String BASE_URL = "https://ayet.example/v1/";

    /**
     * Blocking GET of BASE_URL + path. Returns the reply text, or null when the call fails or the
     * server answers with another status than 200.
     */
    public static String httpRequest(Context context, String path, String params) {
        SharedPreferences prefs = context.getSharedPreferences("default", Context.MODE_PRIVATE);
        HttpURLConnection connection = null;
        try {
            String url = BASE_URL + path
                    + "?app_key=" + URLEncoder.encode(prefs.getString("shared_app_key", OfferSdk.appKey), "UTF-8")
                    + "&external_identifier=" + URLEncoder.encode(prefs.getString("shared_external_id", ""), "UTF-8")
                    + (params == null ? "" : params);
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (Exception e) {
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /** One "&key=value" parameter; the value is taken as it is, already encoded. */
    public static String buildParams(String key, String value) {
        return "&" + key + "=" + value;
    }
}

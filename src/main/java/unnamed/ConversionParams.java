package unnamed;

import android.content.Context;

import java.net.URLEncoder;

/**
 * The value of a conversion request's "identifier" parameter: the installed package, followed by
 * the ids of the device it was installed on.
 */
public class ConversionParams {

    public static String getParams(Context context, String packageName, String advertisingId, String encodedAndroidId) {
        try {
            return URLEncoder.encode(packageName, "UTF-8")
                    + "&advertising_id=" + URLEncoder.encode(advertisingId, "UTF-8")
                    + "&android_id=" + URLEncoder.encode(encodedAndroidId, "UTF-8");
        } catch (Exception e) {
            return "";
        }
    }
}

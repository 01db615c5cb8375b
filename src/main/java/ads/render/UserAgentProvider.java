/*
 * Reads the default WebView user agent on the first loadUserAgent call and caches it. Later calls
 * and prefetchUserAgent return without reading again once the string is set.
 */
package ads.render;

import android.content.Context;
import android.webkit.WebSettings;

/** Keeps the web view's user agent once read. */
public class UserAgentProvider {
    public static UserAgentProvider instance;
    public String userAgent;

    public void loadUserAgent(Context context) {
        if (userAgent == null) {
            userAgent = WebSettings.getDefaultUserAgent(context);
        }
    }

    public void prefetchUserAgent(Context context) {
        loadUserAgent(context);
    }
}

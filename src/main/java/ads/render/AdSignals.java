package ads.render;

import android.content.Context;
import android.net.Uri;
import android.view.View;

/** Signs ad click and view URIs with the collected signals and tells ad URIs. */
public class AdSignals {
    public final SignalCollector touchTracker;
    public String adHost = "googleads.g.doubleclick.net";
    public String adPath = "/pagead/ads";
    public String[] adDomains = {".doubleclick.net", ".googleadservices.com", ".googlesyndication.com"};

    public AdSignals(SignalCollector collector) {
        this.touchTracker = collector;
    }

    /** True for a URI whose host is one of the ad domains. */
    public boolean isAdUri(Uri uri) {
        if (uri == null) {
            throw new NullPointerException();
        }
        String host = uri.getHost();
        for (String domain : adDomains) {
            if (host != null && host.endsWith(domain)) {
                return true;
            }
        }
        return false;
    }

    public Uri signUri(Uri uri, Context context, View view) throws SignalsException {
        return addSignals(uri, touchTracker.getClickSignals(context, null));
    }

    public Uri signUriWithView(Uri uri, Context context, View view, boolean b, Object activity) throws SignalsException {
        return addSignals(uri, touchTracker.getSignals(context, null, view));
    }

    /** Adds the signals as the "ms" parameter, before "adurl" when there is one; a URI signed already is refused. */
    private Uri addSignals(Uri uri, String signals) throws SignalsException {
        try {
            if (uri.getQueryParameter("ms") != null) {
                throw new SignalsException(new IllegalArgumentException("Query parameter already exists: ms"));
            }
            String text = uri.toString();
            int adurl = text.indexOf("&adurl");
            if (adurl == -1) {
                adurl = text.indexOf("?adurl");
            }
            if (adurl == -1) {
                return uri.buildUpon().appendQueryParameter("ms", signals).build();
            }
            return Uri.parse(text.substring(0, adurl + 1) + "ms=" + signals + "&" + text.substring(adurl + 1));
        } catch (UnsupportedOperationException e) {
            throw new SignalsException(e);
        }
    }
}

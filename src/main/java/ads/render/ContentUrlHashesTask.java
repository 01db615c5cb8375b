/*
 * Task that copies the saved content_url_hashes string from preferences into a new Bundle and
 * passes it to the listener.
 */
package ads.render;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

public final class ContentUrlHashesTask extends TaskBase {
    public final Context context;
    public final BundleListener listener;

    public ContentUrlHashesTask(Context context, BundleListener bundleListener) {
        super(null);
        this.context = context;
        this.listener = bundleListener;
    }

    @Override
    public void populateBundle() {
        SharedPreferences preferences = AdLog.getPreferences(this.context);
        Bundle bundle = new Bundle();
        // A missing preference yields the empty default, so the key is still put when nothing was
        // saved.
        bundle.putString("content_url_hashes", preferences.getString("content_url_hashes", ""));
        // The listener must be a BundleCallback or the cast throws; with no listener the bundle is
        // built and dropped.
        if (this.listener != null) {
            ((BundleCallback) this.listener).onBundleReady(bundle);
        }
    }
}

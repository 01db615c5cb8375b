package ads.render;

import android.os.Bundle;

/** Receives a preference task's bundle (onBundleReady is onResult under another name). */
public interface BundleCallback extends BundleListener {
    void onResult(Bundle bundle);

    default void onBundleReady(Bundle bundle) {
        onResult(bundle);
    }
}

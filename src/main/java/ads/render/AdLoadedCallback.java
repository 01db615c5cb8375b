package ads.render;

import android.os.Binder;

/** The binder callback of a loaded ad. */
public interface AdLoadedCallback {
    abstract class Stub extends Binder {
        public abstract void onAdEvent(AdHandle handle);
    }
}

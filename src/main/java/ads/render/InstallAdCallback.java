package ads.render;

import android.os.Binder;

/** The binder callback of a loaded app-install ad. */
public interface InstallAdCallback {
    abstract class Stub extends Binder {
    }
}

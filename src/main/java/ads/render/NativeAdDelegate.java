/*
 * Declares the binder-side delegate of a native ad: an abstract Binder subclass whose text, click,
 * view and tap methods each implementation supplies.
 */
package ads.render;

import android.os.Binder;

import com.google.android.gms.dynamic.IObjectWrapper;

/** The binder delegate of a native ad. */
public interface NativeAdDelegate {
    abstract class Stub extends Binder {
        public abstract String getFirstText();

        public abstract String getSecondText();

        public abstract void performClick();

        public abstract void setView(IObjectWrapper view);

        public abstract void onTap();
    }
}

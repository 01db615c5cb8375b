/*
 * Declares a rewarded video's events as abstract methods of a Binder subclass, so any
 * implementation is itself a binder object. onAdEvent carries a NativeAdResponse and onErrorCode
 * carries an int code.
 */
package ads.render;

import android.os.Binder;

/** The binder callback of a rewarded video's events. */
public interface AdEventCallback {
    abstract class Stub extends Binder {
        public abstract void onAdClosed();

        public abstract void onAdOpened();

        public abstract void onAdClicked();

        public abstract void onAdImpression();

        public abstract void onAdEvent(NativeAdResponse reward);

        public abstract void onErrorCode(int errorCode);

        public abstract void onAdLeftApplication();
    }
}

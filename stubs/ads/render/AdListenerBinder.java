package ads.render;


import com.google.android.gms.ads.AdListener;

/** Stand-in (Google Mobile Ads runtime, not served): the binder side of an AdListener; it passes the runtime's events on. */
public class AdListenerBinder {
    public final AdListener listener;

    public AdListenerBinder(AdListener listener) {
        this.listener = listener;
    }

    public void onAdLoaded() { listener.onAdLoaded(); }
    public void onAdFailedToLoad(int errorCode) { listener.onAdFailedToLoad(errorCode); }
    public void onAdOpened() { listener.onAdOpened(); }
    public void onAdClosed() { listener.onAdClosed(); }
    public void onAdLeftApplication() { listener.onAdLeftApplication(); }

    public void onAdClicked() {
        if (listener instanceof AdClickListener) {
            ((AdClickListener) listener).onAdClicked();
        }
    }
}

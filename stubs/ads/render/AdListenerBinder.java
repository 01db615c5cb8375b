package ads.render;


import com.google.android.gms.ads.AdListener;

/** Stand-in (Google Mobile Ads runtime, not served): the binder side of an AdListener; it passes the runtime's events on. */
public class AdListenerBinder {
    public final AdListener listener;

    public AdListenerBinder(AdListener listener) {
        this.listener = listener;
    }

    public void onAdLoaded() { listener.c(); }
    public void onAdFailedToLoad(int errorCode) { listener.a(errorCode); }
    public void onAdOpened() { listener.d(); }
    public void onAdClosed() { listener.a(); }
    public void onAdLeftApplication() { listener.b(); }

    public void onAdClicked() {
        if (listener instanceof AdClickListener) {
            ((AdClickListener) listener).m();
        }
    }
}

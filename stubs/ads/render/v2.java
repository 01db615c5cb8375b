package ads.render;


/** Stand-in (Google Mobile Ads runtime, not served): the binder side of an AdListener; it passes the runtime's events on. */
public class v2 {
    public final q1.i.b.b.a.a listener;

    public v2(q1.i.b.b.a.a listener) {
        this.listener = listener;
    }

    public void onAdLoaded() { listener.c(); }
    public void onAdFailedToLoad(int errorCode) { listener.a(errorCode); }
    public void onAdOpened() { listener.d(); }
    public void onAdClosed() { listener.a(); }
    public void onAdLeftApplication() { listener.b(); }

    public void onAdClicked() {
        if (listener instanceof t2) {
            ((t2) listener).m();
        }
    }
}

package ads.render;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

/** Stand-in (Google Mobile Ads runtime, not served): the state of an InterstitialAd (also rewarded video, i) and its ad manager. */
public class InterstitialAdState {
    public final Context context;
    public boolean i;
    public String g;
    public RewardedVideoAdListener h;
    public AdListener d;
    public AdClickListener clickListener;
    public Manager f;

    public InterstitialAdState(Context context) {
        this.context = context;
    }

    public void a(AdClickListener listener) {
        this.clickListener = listener;
    }

    /** Builds the request and fills it with a placeholder ad; without an ad unit it fails with code 1. */
    public void load(AdRequestConfig config) {
        if (f == null) {
            f = new Manager();
            if (d != null) {
                f.listener = new AdListenerBinder(d);
            }
            if (h != null) {
                f.events = new AdEventForwarder(h);
            }
        }
        f.request = AdRequestBuilder.INSTANCE.buildRequest(context, config);
        f.loaded = g != null && !g.isEmpty();
        if (f.listener != null) {
            if (f.loaded) {
                f.listener.onAdLoaded();
            } else {
                f.listener.onAdFailedToLoad(1);
            }
        } else if (!f.loaded && f.events != null) {
            f.events.onErrorCode(1);
        }
    }

    public void show() {
        if (f != null && f.loaded) {
            f.show();
        }
    }

    /** The interstitial's ad manager: shows the loaded placeholder and reports its events; a rewarded one grants 10 coins. */
    public class Manager {
        public AdListenerBinder listener;
        public AdEventForwarder events;
        public AdLoadRequest request;
        public boolean loaded;
        public boolean showing;

        public void a(AdEventForwarder events) throws android.os.RemoteException { this.events = events; }

        public void b(AdListenerBinder listener) throws android.os.RemoteException { this.listener = listener; }

        void show() {
            showing = true;
            if (listener != null) {
                listener.onAdOpened();
            }
            if (events != null) {
                events.onAdOpened();
                events.onAdImpression();
                if (i) {
                    events.onAdEvent(new NativeAdResponse("coins", 10));
                }
            }
        }

        /** The user closes the shown ad. */
        public void close() {
            showing = false;
            loaded = false;
            if (listener != null) {
                listener.onAdClosed();
            }
            if (events != null) {
                events.onAdClosed();
            }
        }
    }
}

package ads.render;

import android.os.RemoteException;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;

/** Stand-in (Google Mobile Ads runtime, not served): the state of a banner AdView and its ad manager. */
public class AdViewState {
    public final ViewGroup n;
    public final AdRequestBuilder b = AdRequestBuilder.INSTANCE;
    public final Holder a = new Holder();
    public Manager i;
    public com.google.android.gms.ads.AdSize adSize;
    public String adUnitId;
    public AdListener listener;

    public AdViewState(ViewGroup view) {
        this.n = view;
    }

    public void e() {
        i = new Manager();
    }

    public static class Holder {
        public Object a_4;
    }

    /** The banner's ad manager: a load is filled with a placeholder banner, or fails with code 1 without an ad unit. */
    public class Manager {
        public boolean paused;
        public boolean destroyed;

        public boolean a(AdLoadRequest request) throws RemoteException {
            AdListenerBinder events = new AdListenerBinder(listener);
            if (adUnitId == null || adUnitId.isEmpty()) {
                events.onAdFailedToLoad(1);
                return false;
            }
            TextView ad = new TextView(n.getContext());
            ad.setText("Test ad " + adSize.width + "x" + adSize.height);
            n.removeAllViews();
            n.addView(ad);
            events.onAdLoaded();
            return true;
        }

        public void destroy() throws RemoteException { destroyed = true; }

        public void e() throws RemoteException { paused = true; }

        public void n() throws RemoteException { paused = false; }
    }
}

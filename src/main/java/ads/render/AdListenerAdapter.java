package ads.render;

import q1.i.a.d.AdMobMediationAdapter;

/**
 * Wraps a remote app-install ad and passes it to the mediation callback as a mapped native ad.
 */
@Keep
public class AdListenerAdapter extends InstallAdCallback.Stub {
    public final q1.i.b.b.a.l.e.a listener;

    public AdListenerAdapter(q1.i.b.b.a.l.e.a adListener) {
        this.listener = adListener;
    }

    public void onResult(RemoteAppInstallAd remoteAd) {
        h6 installAd = new h6(remoteAd);
        // The listener must be a NativeAdForwarder, or this cast throws ClassCastException.
        AdMobMediationAdapter.NativeAdForwarder forwarder = (AdMobMediationAdapter.NativeAdForwarder) this.listener;
        q1.i.b.b.a.o.h callback = forwarder.requestListener;
        AdMobMediationAdapter adapter = forwarder.adapter;
        AdMobMediationAdapter.AppInstallAdMapper mapper = new AdMobMediationAdapter.AppInstallAdMapper(installAd);
        ((m9) callback).onAdLoaded(adapter, mapper);
    }
}

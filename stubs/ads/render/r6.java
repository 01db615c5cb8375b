package ads.render;

import q1.i.a.d.AdMobMediationAdapter;

/** Stand-in (Google Mobile Ads runtime, not served): the binder side of a content ad listener; it maps the ad for the mediation host. */
public class r6 {
    public final q1.i.b.b.a.l.f.a listener;

    public r6(q1.i.b.b.a.l.f.a listener) {
        this.listener = listener;
    }

    public void onResult(RemoteAppInstallAd remoteAd) {
        AdMobMediationAdapter.NativeAdForwarder forwarder = (AdMobMediationAdapter.NativeAdForwarder) listener;
        ((m9) forwarder.requestListener).onAdLoaded(forwarder.adapter, new AdMobMediationAdapter.ContentAdMapper(new j6(remoteAd)));
    }
}

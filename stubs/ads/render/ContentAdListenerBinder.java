package ads.render;

import com.google.ads.mediation.AdMobMediationAdapter;
import com.google.android.gms.ads.formats.NativeContentAd;

/** Stand-in (Google Mobile Ads runtime, not served): the binder side of a content ad listener; it maps the ad for the mediation host. */
public class ContentAdListenerBinder {
    public final NativeContentAd.OnContentAdLoadedListener listener;

    public ContentAdListenerBinder(NativeContentAd.OnContentAdLoadedListener listener) {
        this.listener = listener;
    }

    public void onResult(RemoteAppInstallAd remoteAd) {
        AdMobMediationAdapter.NativeAdForwarder forwarder = (AdMobMediationAdapter.NativeAdForwarder) listener;
        forwarder.requestListener.onAdLoaded(forwarder.adapter, new AdMobMediationAdapter.ContentAdMapper(new NativeContentAdImpl(remoteAd)));
    }
}

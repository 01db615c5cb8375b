/*
 * Bridges a loaded remote app-install ad to the AdMob mediation callback. onResult wraps the
 * remote ad, wraps that again in an AppInstallAdMapper, and reports the mapper to the request
 * listener held by the forwarder this adapter was built with.
 */
package ads.render;

import com.google.ads.mediation.AdMobMediationAdapter;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.mediation.MediationNativeListener;

@Keep
public class AdListenerAdapter extends InstallAdCallback.Stub {
    public final NativeAppInstallAd.OnAppInstallAdLoadedListener listener;

    public AdListenerAdapter(NativeAppInstallAd.OnAppInstallAdLoadedListener adListener) {
        this.listener = adListener;
    }

    public void onResult(RemoteAppInstallAd remoteAd) {
        NativeAppInstallAdImpl installAd = new NativeAppInstallAdImpl(remoteAd);
        // The listener must be a NativeAdForwarder; any other listener type fails here with a
        // ClassCastException.
        AdMobMediationAdapter.NativeAdForwarder forwarder = (AdMobMediationAdapter.NativeAdForwarder) this.listener;
        MediationNativeListener callback = forwarder.requestListener;
        AdMobMediationAdapter adapter = forwarder.adapter;
        AdMobMediationAdapter.AppInstallAdMapper mapper = new AdMobMediationAdapter.AppInstallAdMapper(installAd);
        callback.onAdLoaded(adapter, mapper);
    }
}

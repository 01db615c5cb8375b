/*
 * Turns a remote app-install ad result into a mediation load: the remote ad is wrapped, mapped,
 * and reported as loaded to the mediation callback held by the listener.
 */
package ads.render;

import q1.i.a.d.AdMobMediationAdapter;
import vendor.adkit.android.services.ads.mediation.NativeMediationCallback;
import vendor.adkit.android.services.ads.nativead.LoadedNativeAd;

@Keep
public class AdListenerAdapter extends InstallAdCallback.Stub {
    public final LoadedNativeAd.AdListener listener;

    public AdListenerAdapter(LoadedNativeAd.AdListener adListener) {
        this.listener = adListener;
    }

    public void onResult(RemoteAppInstallAd remoteAd) {
        AppInstallAdImpl installAd = new AppInstallAdImpl(remoteAd);
        // The listener must be a NativeAdForwarder; any other AdListener makes this cast throw
        // ClassCastException.
        AdMobMediationAdapter.NativeAdForwarder forwarder = (AdMobMediationAdapter.NativeAdForwarder) this.listener;
        NativeMediationCallback callback = forwarder.callback;
        AdMobMediationAdapter adapter = forwarder.adapter;
        AdMobMediationAdapter.AppInstallAdMapper mapper = new AdMobMediationAdapter.AppInstallAdMapper(installAd);
        ((NativeMediationBridge) callback).onAdLoaded(adapter, mapper);
    }
}

/*
 * Relays ad lifecycle callbacks to the mediation layer. Each callback reads the listener held
 * since construction and does nothing when it is null. Otherwise it casts the listener to
 * MediationListener and fetches the MediationEventDispatcher for that listener's adapter through
 * AdMobMediationAdapter.getMediationListener. It then calls the matching dispatcher method with
 * the adapter as the first argument. The listener is set once and never replaced, so a forwarder
 * built with null ignores every event.
 */
package ads.render;

import com.google.ads.mediation.AdMobMediationAdapter;
import com.google.ads.mediation.AdMobMediationAdapter.MediationListener;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

@Keep
public class AdEventForwarder extends AdEventCallback.Stub {
    /**
     * May be null, but any non-null value must be a MediationListener, or every callback throws
     * ClassCastException at its cast.
     */
    public final RewardedVideoAdListener parentReference;

    @Override
    public void onAdClosed() {
        RewardedVideoAdListener listener = this.parentReference;
        if (listener != null) {
            MediationListener mediationListener = (MediationListener) listener;
            MediationEventDispatcher dispatcher = (MediationEventDispatcher) AdMobMediationAdapter.getMediationListener(
                    mediationListener.adapter);
            AdMobMediationAdapter availMediationTypes = mediationListener.adapter;
            dispatcher.onAdClosed(availMediationTypes);
            // Only the close path clears the adapter's video interstitial, and it does so after
            // the dispatcher has been told; the other callbacks leave it in place.
            AdMobMediationAdapter.setVideoInterstitialAd(mediationListener.adapter,
                    null);
        }
    }

    @Override
    public void onAdOpened() {
        RewardedVideoAdListener listener = this.parentReference;
        if (listener != null) {
            MediationListener mediationListener = (MediationListener) listener;
            ((MediationEventDispatcher) AdMobMediationAdapter.getMediationListener(mediationListener.adapter)).onAdOpened(
                    mediationListener.adapter);
        }
    }

    @Override
    public void onAdClicked() {
        RewardedVideoAdListener listener = this.parentReference;
        if (listener != null) {
            MediationListener mediationListener = (MediationListener) listener;
            ((MediationEventDispatcher) AdMobMediationAdapter.getMediationListener(mediationListener.adapter)).onAdClicked(
                    mediationListener.adapter);
        }
    }

    @Override
    public void onAdImpression() {
        RewardedVideoAdListener listener = this.parentReference;
        if (listener != null) {
            MediationListener mediationListener = (MediationListener) listener;
            ((MediationEventDispatcher) AdMobMediationAdapter.getMediationListener(mediationListener.adapter)).onAdImpression(
                    mediationListener.adapter);
        }
    }

    @Override
    public void onAdEvent(NativeAdResponse nativeAdResponse) {
        RewardedVideoAdListener listener = this.parentReference;
        if (listener != null) {
            // The dispatcher gets the response wrapped in a new AdResponseHolder, one per event,
            // rather than the NativeAdResponse itself.
            AdResponseHolder holder = new AdResponseHolder(nativeAdResponse);
            MediationListener mediationListener = (MediationListener) listener;
            MediationEventDispatcher dispatcher = (MediationEventDispatcher) AdMobMediationAdapter.getMediationListener(
                    mediationListener.adapter);
            dispatcher.onAdEvent(mediationListener.adapter, holder);
        }
    }

    @Override
    public void onErrorCode(int errorCode) {
        RewardedVideoAdListener listener = this.parentReference;
        if (listener != null) {
            MediationListener mediationListener = (MediationListener) listener;
            ((MediationEventDispatcher) AdMobMediationAdapter.getMediationListener(mediationListener.adapter)).onAdError(
                    mediationListener.adapter, errorCode);
        }
    }

    @Override
    public void onAdLeftApplication() {
        RewardedVideoAdListener listener = this.parentReference;
        if (listener != null) {
            MediationListener mediationListener = (MediationListener) listener;
            MediationEventDispatcher dispatcher = (MediationEventDispatcher) AdMobMediationAdapter.getMediationListener(
                    mediationListener.adapter);
            dispatcher.onAdLeftApplication(mediationListener.adapter);
        }
    }

    /**
     * Stores the listener as given, null included; nothing is checked here, so a wrong listener
     * type only fails when an event arrives.
     */
    public AdEventForwarder(RewardedVideoAdListener listener) {
        this.parentReference = listener;
    }
}

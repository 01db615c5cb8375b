/*
 * Passes ad lifecycle callbacks from the AdEventCallback.Stub interface on to a mediation
 * dispatcher. Each callback first reads parentReference and does nothing if it is null. Otherwise
 * it casts the listener to MediationListener and gets the dispatcher for that listener's adapter
 * from AdMobMediationAdapter.getMediationListener. It then calls the matching dispatcher method
 * with the adapter. Because every callback casts, a non-null listener that is not a
 * MediationListener throws ClassCastException on the first event.
 */
package ads.render;

import q1.i.a.d.AdMobMediationAdapter;
import q1.i.a.d.AdMobMediationAdapter.MediationListener;
import shaded.ads.sdk.client.api.listener.AdEventsListener;

@Keep
public class AdEventForwarder extends AdEventCallback.Stub {
    /**
     * Set only by the constructor. When it is null, every callback is silently ignored.
     */
    public final AdEventsListener parentReference;

    @Override
    public void onAdClosed() {
        AdEventsListener listener = this.parentReference;
        if (listener != null) {
            MediationListener mediationListener = (MediationListener) listener;
            MediationEventDispatcher dispatcher = (MediationEventDispatcher) AdMobMediationAdapter.getMediationListener(
                    mediationListener.adapter);
            // The close is reported before setVideoInterstitialAd clears the adapter's ad, so the
            // dispatcher handles the close while the adapter still holds it.
            AdMobMediationAdapter availMediationTypes = mediationListener.adapter;
            dispatcher.onAdClosed(availMediationTypes);
            // Passing null drops the adapter's interstitial ad once it is closed. Only the close
            // callback does this.
            AdMobMediationAdapter.setVideoInterstitialAd(mediationListener.adapter,
                    null);
        }
    }

    @Override
    public void onAdOpened() {
        AdEventsListener listener = this.parentReference;
        if (listener != null) {
            MediationListener mediationListener = (MediationListener) listener;
            ((MediationEventDispatcher) AdMobMediationAdapter.getMediationListener(mediationListener.adapter)).onAdOpened(
                    mediationListener.adapter);
        }
    }

    @Override
    public void onAdClicked() {
        AdEventsListener listener = this.parentReference;
        if (listener != null) {
            MediationListener mediationListener = (MediationListener) listener;
            ((MediationEventDispatcher) AdMobMediationAdapter.getMediationListener(mediationListener.adapter)).onAdClicked(
                    mediationListener.adapter);
        }
    }

    @Override
    public void onAdImpression() {
        AdEventsListener listener = this.parentReference;
        if (listener != null) {
            MediationListener mediationListener = (MediationListener) listener;
            ((MediationEventDispatcher) AdMobMediationAdapter.getMediationListener(mediationListener.adapter)).onAdImpression(
                    mediationListener.adapter);
        }
    }

    @Override
    public void onAdEvent(NativeAdResponse nativeAdResponse) {
        AdEventsListener listener = this.parentReference;
        if (listener != null) {
            AdResponseHolder holder = new AdResponseHolder(nativeAdResponse);
            MediationListener mediationListener = (MediationListener) listener;
            MediationEventDispatcher dispatcher = (MediationEventDispatcher) AdMobMediationAdapter.getMediationListener(
                    mediationListener.adapter);
            dispatcher.onAdEvent(mediationListener.adapter, holder);
        }
    }

    @Override
    public void onErrorCode(int errorCode) {
        AdEventsListener listener = this.parentReference;
        if (listener != null) {
            MediationListener mediationListener = (MediationListener) listener;
            ((MediationEventDispatcher) AdMobMediationAdapter.getMediationListener(mediationListener.adapter)).onAdError(
                    mediationListener.adapter, errorCode);
        }
    }

    @Override
    public void onAdLeftApplication() {
        AdEventsListener listener = this.parentReference;
        if (listener != null) {
            MediationListener mediationListener = (MediationListener) listener;
            MediationEventDispatcher dispatcher = (MediationEventDispatcher) AdMobMediationAdapter.getMediationListener(
                    mediationListener.adapter);
            dispatcher.onAdLeftApplication(mediationListener.adapter);
        }
    }

    /**
     * A null listener is accepted and turns every callback into a no-op.
     */
    public AdEventForwarder(AdEventsListener listener) {
        this.parentReference = listener;
    }
}

package ads.render;

import q1.i.a.d.AdMobMediationAdapter;
import q1.i.a.d.AdMobMediationAdapter.MediationListener;

@Keep
public class AdEventForwarder extends AdEventCallback.Stub {
    public final q1.i.b.b.a.q.a parentReference;

    @Override
    public void onAdClosed() {
        q1.i.b.b.a.q.a listener = this.parentReference;
        if (listener != null) {
            MediationListener mediationListener = (MediationListener) listener;
            MediationEventDispatcher dispatcher = (MediationEventDispatcher) AdMobMediationAdapter.getMediationListener(
                    mediationListener.adapter);
            AdMobMediationAdapter availMediationTypes = mediationListener.adapter;
            dispatcher.onAdClosed(availMediationTypes);
            AdMobMediationAdapter.setVideoInterstitialAd(mediationListener.adapter,
                    null);
        }
    }

    @Override
    public void onAdOpened() {
        q1.i.b.b.a.q.a listener = this.parentReference;
        if (listener != null) {
            MediationListener mediationListener = (MediationListener) listener;
            ((MediationEventDispatcher) AdMobMediationAdapter.getMediationListener(mediationListener.adapter)).onAdOpened(
                    mediationListener.adapter);
        }
    }

    @Override
    public void onAdClicked() {
        q1.i.b.b.a.q.a listener = this.parentReference;
        if (listener != null) {
            MediationListener mediationListener = (MediationListener) listener;
            ((MediationEventDispatcher) AdMobMediationAdapter.getMediationListener(mediationListener.adapter)).onAdClicked(
                    mediationListener.adapter);
        }
    }

    @Override
    public void onAdImpression() {
        q1.i.b.b.a.q.a listener = this.parentReference;
        if (listener != null) {
            MediationListener mediationListener = (MediationListener) listener;
            ((MediationEventDispatcher) AdMobMediationAdapter.getMediationListener(mediationListener.adapter)).onAdImpression(
                    mediationListener.adapter);
        }
    }

    @Override
    public void onAdEvent(NativeAdResponse nativeAdResponse) {
        q1.i.b.b.a.q.a listener = this.parentReference;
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
        q1.i.b.b.a.q.a listener = this.parentReference;
        if (listener != null) {
            MediationListener mediationListener = (MediationListener) listener;
            ((MediationEventDispatcher) AdMobMediationAdapter.getMediationListener(mediationListener.adapter)).onAdError(
                    mediationListener.adapter, errorCode);
        }
    }

    @Override
    public void onAdLeftApplication() {
        q1.i.b.b.a.q.a listener = this.parentReference;
        if (listener != null) {
            MediationListener mediationListener = (MediationListener) listener;
            MediationEventDispatcher dispatcher = (MediationEventDispatcher) AdMobMediationAdapter.getMediationListener(
                    mediationListener.adapter);
            dispatcher.onAdLeftApplication(mediationListener.adapter);
        }
    }

    public AdEventForwarder(q1.i.b.b.a.q.a listener) {
        this.parentReference = listener;
    }
}

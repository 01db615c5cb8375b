package ads.render;

import com.google.ads.mediation.AdMobMediationAdapter;

/** The rewarded video listener of the mediation host, as the event forwarder calls it. */
public interface MediationEventDispatcher {
    void onAdClosed(AdMobMediationAdapter adapter);

    void onAdOpened(AdMobMediationAdapter adapter);

    void onAdClicked(AdMobMediationAdapter adapter);

    void onAdImpression(AdMobMediationAdapter adapter);

    void onAdEvent(AdMobMediationAdapter adapter, AdResponseHolder reward);

    void onAdError(AdMobMediationAdapter adapter, int errorCode);

    void onAdLeftApplication(AdMobMediationAdapter adapter);
}

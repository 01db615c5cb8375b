package com.google.ads.mediation;

import android.app.Activity;

/**
 * A mediation adapter interface for requesting ads from an ad network for display in a
 * full-screen ad.
 */
@Deprecated
public interface InterstitialMediationAdapter<ADDITIONAL_PARAMETERS extends
        NetworkExtras, SERVER_PARAMETERS extends MediationServerParameters> extends
        MediationAdapter<ADDITIONAL_PARAMETERS, SERVER_PARAMETERS> {

    /**
     * Method that is called to request a full-screen ad from the ad network.
     *
     * @param listener         A {@link MediationInterstitialListener} instance for the ad's events.
     * @param activity         The activity instance.
     * @param serverParameters The server side parameters for the ad network.
     * @param adRequest        Information about the user for this ad request.
     * @param extras           The additional parameters for the ad network.
     */
    void requestInterstitialAd(MediationInterstitialListener listener,
            Activity activity, SERVER_PARAMETERS serverParameters,
            MediationAdRequest adRequest, ADDITIONAL_PARAMETERS extras);

    /**
     * Shows the full-screen ad received through {@link #requestInterstitialAd}.
     */
    void showInterstitial();
}

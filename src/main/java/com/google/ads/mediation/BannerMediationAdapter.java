package com.google.ads.mediation;

import android.app.Activity;
import android.view.View;

import com.google.ads.AdSize;

/**
 * A mediation adapter interface for requesting ads from an ad network for display in a banner.
 */
@Deprecated
public interface BannerMediationAdapter<ADDITIONAL_PARAMETERS extends
        NetworkExtras, SERVER_PARAMETERS extends MediationServerParameters> extends
        MediationAdapter<ADDITIONAL_PARAMETERS, SERVER_PARAMETERS> {

    /**
     * Method that is called to request a banner ad from the ad network.
     *
     * @param listener         A {@link MediationBannerListener} instance for the banner's events.
     * @param activity         The activity instance.
     * @param serverParameters The server side parameters for the ad network.
     * @param adSize           The requested ad size.
     * @param adRequest        Information about the user for this ad request.
     * @param extras           The additional parameters for the ad network.
     */
    void requestBannerAd(MediationBannerListener listener, Activity activity,
            SERVER_PARAMETERS serverParameters, AdSize adSize,
            MediationAdRequest adRequest, ADDITIONAL_PARAMETERS extras);

    /**
     * Returns the View that shows the ad returned by the ad network.
     */
    View getBannerView();
}

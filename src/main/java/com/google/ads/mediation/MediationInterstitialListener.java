package com.google.ads.mediation;

/**
 * Listener for the lifecycle events of a mediated interstitial ad.
 */
@Deprecated
public interface MediationInterstitialListener {

}

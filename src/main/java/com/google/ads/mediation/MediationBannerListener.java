package com.google.ads.mediation;

/**
 * Listener for the lifecycle events of a mediated banner ad.
 */
@Deprecated
public interface MediationBannerListener {

}

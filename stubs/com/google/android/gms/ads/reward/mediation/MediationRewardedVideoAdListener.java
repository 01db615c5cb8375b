package com.google.android.gms.ads.reward.mediation;

/** Stand-in of the Google Mobile Ads MediationRewardedVideoAdListener. */
public interface MediationRewardedVideoAdListener {
}

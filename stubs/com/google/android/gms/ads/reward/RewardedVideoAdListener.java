package com.google.android.gms.ads.reward;

/** Stand-in of the Google Mobile Ads RewardedVideoAdListener. */
public interface RewardedVideoAdListener {
}

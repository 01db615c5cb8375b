package com.google.android.gms.ads.mediation;

/** Stand-in of the Google Mobile Ads MediationAdapter: the lifecycle calls of every adapter. */
public interface MediationAdapter {
    void onDestroy();

    void onPause();

    void onResume();
}

package com.google.ads.mediation.admob;

import android.os.Bundle;

import com.google.ads.mediation.AdMobMediationAdapter;

/** Stand-in (Google Mobile Ads, not served): the AdMob adapter a mediation host loads by name; its extras are the network extras. */
public class AdMobAdapter extends AdMobMediationAdapter {
    @Override
    public Bundle buildExtras(Bundle networkExtras, Bundle serverParameters) {
        return networkExtras == null ? new Bundle() : new Bundle(networkExtras);
    }
}

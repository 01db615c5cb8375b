package com.google.android.gms.ads;

/**
 * Stand-in of the Google Mobile Ads AdListener (not served; an ad service): the runtime calls it with an ad's events.
 */
public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLeftApplication() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}

package com.google.android.gms.ads.formats;

/** Stand-in of the Google Mobile Ads NativeAppInstallAd; b() is its star rating. */
public abstract class NativeAppInstallAd {
    public abstract Double b();

    public interface OnAppInstallAdLoadedListener {
    }
}

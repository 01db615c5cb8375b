package com.google.android.gms.ads.formats;

/** Stand-in of the Google Mobile Ads NativeContentAd. */
public abstract class NativeContentAd {
    public interface OnContentAdLoadedListener {
    }
}

package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoOptions;

/** Stand-in of the Google Mobile Ads NativeAdOptions. */
public class NativeAdOptions {
    public final boolean manualImpressions;
    public final int imageOrientation;
    public final boolean requestMultipleImages;
    public final VideoOptions videoOptions;
    public final int adsPerPage;

    public NativeAdOptions(Builder builder) {
        this.manualImpressions = builder.a;
        this.imageOrientation = builder.b;
        this.requestMultipleImages = builder.c;
        this.videoOptions = builder.d;
        this.adsPerPage = builder.e;
    }

    /** NativeAdOptions.Builder. */
    public static class Builder {
        public boolean a;
        public int b;
        public boolean c;
        public VideoOptions d;
        public int e = 1;

        public NativeAdOptions a() {
            return new NativeAdOptions(this);
        }
    }
}

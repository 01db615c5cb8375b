package com.google.android.gms.ads;

/** Stand-in of the Google Mobile Ads VideoOptions. */
public class VideoOptions {
    public final boolean startMuted;

    public VideoOptions(Builder builder, Object unused) {
        this.startMuted = builder.a;
    }

    public static class Builder {
        public boolean a = true;
    }
}

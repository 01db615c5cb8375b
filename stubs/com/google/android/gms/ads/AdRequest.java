package com.google.android.gms.ads;

import ads.render.AdRequestConfig;

/** Stand-in of the Google Mobile Ads AdRequest: the built request configuration. */
public class AdRequest {
    public final AdRequestConfig a;

    public AdRequest(Builder builder, Object unused) {
        this.a = builder.a;
    }

    /** AdRequest.Builder: the configuration being built. */
    public static class Builder {
        public final AdRequestConfig a = new AdRequestConfig();
    }
}

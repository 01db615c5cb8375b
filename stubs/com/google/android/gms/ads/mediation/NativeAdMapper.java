package com.google.android.gms.ads.mediation;

/** Stand-in of the Google Mobile Ads NativeAdMapper: a() overrides impression recording, b() click handling. */
public class NativeAdMapper {
    public boolean a;
    public boolean b;
}

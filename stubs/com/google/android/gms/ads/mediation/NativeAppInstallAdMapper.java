package com.google.android.gms.ads.mediation;

import java.util.List;

import ads.render.NativeAdImage;

/** Stand-in of the Google Mobile Ads NativeAppInstallAdMapper. */
public class NativeAppInstallAdMapper extends NativeAdMapper {
    public String d;
    public List e;
    public String f;
    public NativeAdImage g;
    public String h;
    public Double i;
    public String j;
    public String k;
    public Object l;
}

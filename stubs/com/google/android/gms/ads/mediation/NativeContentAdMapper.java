package com.google.android.gms.ads.mediation;

import java.util.List;

import ads.render.NativeAdImage;

/** Stand-in of the Google Mobile Ads NativeContentAdMapper. */
public class NativeContentAdMapper extends NativeAdMapper {
    public String d;
    public List e;
    public String f;
    public NativeAdImage g;
    public String h;
    public String i;
    public Object j;
}

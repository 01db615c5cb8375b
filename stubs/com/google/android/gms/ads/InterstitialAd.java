package com.google.android.gms.ads;

import android.content.Context;

import ads.render.e4;

/** Stand-in of the Google Mobile Ads InterstitialAd (also used for rewarded video): a() shows it, a(AdRequest) loads it. */
public class InterstitialAd {
    public final e4 a;

    public InterstitialAd(Context context) {
        this.a = new e4(context);
    }

    public void a() {
        a.show();
    }

    public void a(AdRequest request) {
        a.load(request.a);
    }
}

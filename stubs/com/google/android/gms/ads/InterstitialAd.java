package com.google.android.gms.ads;

import android.content.Context;

import ads.render.InterstitialAdState;

/** Stand-in of the Google Mobile Ads InterstitialAd (also used for rewarded video): a() shows it, a(AdRequest) loads it. */
public class InterstitialAd {
    public final InterstitialAdState a;

    public InterstitialAd(Context context) {
        this.a = new InterstitialAdState(context);
    }

    public void a() {
        a.show();
    }

    public void a(AdRequest request) {
        a.load(request.a);
    }
}

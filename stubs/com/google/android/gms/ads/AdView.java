package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in of the Google Mobile Ads AdView (banner). */
public class AdView extends BaseAdView {
    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize size) { a.adSize = size; }

    public void setAdUnitId(String adUnitId) { a.adUnitId = adUnitId; }

    public void setAdListener(AdListener listener) { this.a.listener = listener; }
}

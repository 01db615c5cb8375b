package com.google.android.gms.ads;

import android.content.Context;
import android.view.ViewGroup;

import ads.render.AdViewState;

/** Stand-in of the Google Mobile Ads BaseAdView: a view group whose state is AdViewState. */
public class BaseAdView extends ViewGroup {
    public final AdViewState a;

    public BaseAdView(Context context) {
        super(context);
        this.a = new AdViewState(this);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).layout(0, 0, r - l, b - t);
        }
    }
}

package com.google.android.gms.ads;

import android.content.Context;
import android.view.ViewGroup;

import ads.render.d4;

/** Stand-in of the Google Mobile Ads BaseAdView: a view group whose state is d4. */
public class BaseAdView extends ViewGroup {
    public final d4 a;

    public BaseAdView(Context context) {
        super(context);
        this.a = new d4(this);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).layout(0, 0, r - l, b - t);
        }
    }
}

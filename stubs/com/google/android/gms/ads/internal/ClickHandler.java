package com.google.android.gms.ads.internal;

import android.content.Context;

/** Stand-in of the Google Mobile Ads internal click handler of an ad web view. */
public class ClickHandler {
    public final Context context;
    public final boolean clickProtected;

    public ClickHandler(Context context, boolean clickProtected) {
        this.context = context;
        this.clickProtected = clickProtected;
    }
}

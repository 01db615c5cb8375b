package com.google.android.gms.ads.internal;

/** Stand-in of the Google Mobile Ads internal handler handed to a new ad web view. */
public interface AdWebViewHandler {
}

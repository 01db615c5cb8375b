package com.google.android.gms.ads.internal.overlay;

/** Stand-in of the Google Mobile Ads overlay handler. */
public interface OverlayHandler {
}

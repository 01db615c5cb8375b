package com.google.android.gms.ads.internal.overlay;

/** Stand-in of the Google Mobile Ads overlay listener. */
public interface OverlayListener {
}

package com.google.android.gms.ads.mediation;

/** Stand-in of the Google Mobile Ads NativeMediationAdRequest. */
public interface NativeMediationAdRequest extends MediationAdRequest {
}

package com.google.ads.mediation;

/** Stand-in (Google Mobile Ads, not served): the adapter type a mediation probe looks up by name; q1.i.a.d.MediationAdapter is it. */
public interface MediationAdapter {
}

package com.google.ads.mediation;

/** Stand-in of the legacy Google Ads NetworkExtras (not served). */
public interface NetworkExtras {
}

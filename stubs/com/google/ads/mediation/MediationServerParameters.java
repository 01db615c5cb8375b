package com.google.ads.mediation;

/** Stand-in of the legacy Google Ads MediationServerParameters (not served). */
public abstract class MediationServerParameters {
}

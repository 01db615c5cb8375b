package com.google.ads;

/** Stand-in of the legacy Google Ads AdSize (not served). */
public class AdSize {
}

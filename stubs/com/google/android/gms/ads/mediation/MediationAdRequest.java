package com.google.android.gms.ads.mediation;

import android.location.Location;

import java.util.Date;
import java.util.Set;

/** Stand-in of the Google Mobile Ads MediationAdRequest. */
public interface MediationAdRequest {
    boolean a();

    Date b();

    boolean c();

    Set<String> d();

    int e();

    Location f();

    int g();
}

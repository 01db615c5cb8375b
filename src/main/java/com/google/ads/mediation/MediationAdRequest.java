package com.google.ads.mediation;

import android.location.Location;

import com.google.ads.Gender;

import java.util.Date;
import java.util.Set;

/**
 * User information passed along with a mediation ad request.
 */
@Deprecated
public class MediationAdRequest {

    /**
     * Creates an instance of {@link MediationAdRequest}.
     *
     * @param birthday    the user's birthday
     * @param gender      the user's gender
     * @param keywords    the set of keywords with which to tag this ad request
     * @param testDevice  whether the request comes from a test device
     * @param location    the current location of the device
     */
    public MediationAdRequest(
            Date birthday, Gender gender, Set<String> keywords, boolean testDevice,
            Location location) {
    }
}

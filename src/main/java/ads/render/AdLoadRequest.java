/*
 * Carries one ad request as immutable public fields, all set by the single constructor. The
 * constructor stores the references it is given, so a later change to the caller's bundles, lists
 * or location shows through here.
 */
package ads.render;

import android.location.Location;
import android.os.Bundle;

import java.util.List;

/** An ad request as the runtime sends it (version 7), with the class that called loadAd. */
public class AdLoadRequest {
    public final int version;
    public final long birthday;
    public final Bundle extras;
    /**
     * AdRequestConfig starts gender, requestType and visibility at -1 when the publisher sets
     * none, so -1 reaching these fields means unset.
     */
    public final int gender;
    public final List<String> keywords;
    public final boolean isTestDevice;
    public final int requestType;
    public final boolean designedForFamilies;
    public final String hashID;
    public final StyleParcel searchParcel;
    public final Location location;
    public final String contentUrl;
    public final Bundle networkExtras;
    public final int visibility;
    public final List<String> neighboringContentURLs;
    public final Bundle customTargeting;
    public final String callerClassName;
    public final boolean testRequest;

    /**
     * The eighteen parameters follow the field order. Several neighbours share a type (the three
     * Bundles, the two String lists, the booleans), so swapped arguments still compile; check
     * every position when a field is added or moved.
     */
    public AdLoadRequest(int version, long birthday, Bundle extras, int gender, List<String> keywords, boolean isTestDevice, int requestType, boolean designedForFamilies, String hashID, StyleParcel searchParcel, Location location, String contentUrl, Bundle networkExtras, int visibility, List<String> neighboringContentURLs, Bundle customTargeting, String callerClassName, boolean testRequest) {
        this.version = version;
        this.birthday = birthday;
        this.extras = extras;
        this.gender = gender;
        this.keywords = keywords;
        this.isTestDevice = isTestDevice;
        this.requestType = requestType;
        this.designedForFamilies = designedForFamilies;
        this.hashID = hashID;
        this.searchParcel = searchParcel;
        this.location = location;
        this.contentUrl = contentUrl;
        this.networkExtras = networkExtras;
        this.visibility = visibility;
        this.neighboringContentURLs = neighboringContentURLs;
        this.customTargeting = customTargeting;
        this.callerClassName = callerClassName;
        this.testRequest = testRequest;
    }
}

/*
 * Collects a request's settings as mutable public fields for the publisher to fill. gender,
 * requestType and visibility start at -1, meaning unset, and the two sets drop duplicate keywords
 * and test devices.
 */
package ads.render;

import android.location.Location;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** What an ad request asks for, as the publisher set it. */
public class AdRequestConfig {
    public Date birthday;
    public String contentUrl;
    public int gender = -1;
    public final Set<String> keywords = new HashSet<>();
    public final Set<String> testDevices = new HashSet<>();
    public int requestType = -1;
    public Location location;
    public final Bundle adMobExtras = new Bundle();
    public boolean designedForFamilies;
    public String hashID;
    public int visibility = -1;
    public final List<String> neighboringContentURLs = new ArrayList<>();
    /**
     * Not final, unlike adMobExtras, so it can be replaced with another bundle or even null.
     */
    public Bundle customTargeting = new Bundle();
    public boolean testRequest;
}

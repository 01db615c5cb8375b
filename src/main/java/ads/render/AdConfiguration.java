/*
 * Holds the settings an ad response carries as plain public fields: URL lists for clicks,
 * impressions, tracking and views, the ad unit ids, the refresh and timing values, and the media
 * and template flags. Nothing here fills in or checks these fields.
 */
package ads.render;

import java.util.List;

/** The configuration an ad response carries. */
public class AdConfiguration {
    public List<String> clickUrls;
    public List<String> impressionUrls;
    public List<String> trackingUrls;
    public List<String> trackingClickUrls;
    public List<String> viewUrls;
    public List<String> adUnitIds;
    public int refreshSeconds;
    public long timestamp;
    public boolean isNative;
    public long expireTime;
    public long loadedTime;
    public String baseUrl;
    public VideoController videoController;
    public boolean isTemplate;
    public GmsgData gmsgData;
    public String mediaType;
}

package com.seldara.android.internal.data;

import com.squareup.moshi.Json;

/**
 * One campaign of the server's cache list. A standard (interstitial) ad is a web page at url; a
 * rewarded ad is a native ad: an image at url (for a VIDEO ad), a video and an optional extra file.
 */
public final class AdSummary {
  public long cid;
  public boolean rewarded;
  public AdType type;
  public String url;
  @Json(name = "video_url")
  public String videoUrl;
  @Json(name = "extra_url")
  public String extraUrl;
}

/*
 * Holds an immutable campaign id, type and the addresses of its image, video and extra file. The
 * has-checks treat a null address and an empty address alike.
 */
package com.seldara.android.internal.data;

public final class AdRequest {
  public final long cid;
  public final AdType type;
  public final String adUrl;
  public final String videoUrl;
  public final String extraUrl;

  public AdRequest(long cid, AdType type, String adUrl, String videoUrl, String extraUrl) {
    this.cid = cid;
    this.type = type;
    this.adUrl = adUrl;
    this.videoUrl = videoUrl;
    this.extraUrl = extraUrl;
  }

  public boolean hasVideo() {
    return videoUrl != null && !videoUrl.isEmpty();
  }

  public boolean hasExtra() {
    return extraUrl != null && !extraUrl.isEmpty();
  }
}

/*
 * Holds the immutable campaign id and page address of one web ad to cache.
 */
package com.seldara.android.internal.data;

public final class WebAdRequest {
  public final long cid;
  public final String url;

  public WebAdRequest(long cid, String url) {
    this.cid = cid;
    this.url = url;
  }
}

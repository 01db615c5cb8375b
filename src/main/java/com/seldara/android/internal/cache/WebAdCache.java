/*
 * Caches a single web-view ad. cacheWebAd downloads the ad's file into web-ad-cache and saves the
 * ad record and a fetch time to preferences. getWebAd returns the in-memory ad, or reloads it from
 * preferences after a restart. isFresh treats the ad as valid for 30 minutes from that fetch time.
 */
package com.seldara.android.internal.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.seldara.android.internal.FileUtils;
import com.seldara.android.internal.data.WebAd;
import com.seldara.android.internal.data.WebAdRequest;
import com.seldara.android.internal.network.ApiClient;

import java.io.File;
import java.util.concurrent.TimeUnit;

public final class WebAdCache extends AdCache {
  public static final long CACHE_TTL = TimeUnit.MINUTES.toMillis(30L);

  public final String webAdKey;
  public final String timestampKey;

  public WebAd webAd;

  public WebAdCache(Context context, ApiClient api, String prefsName) {
    super(context, api, prefsName);

    webAdKey = prefsName + "_web_view_ad";
    timestampKey = prefsName + "_timestamp";
  }

  /**
   * On failure returns null and leaves the stored ad and timestamp unchanged. On success the new ad
   * is also the one getWebAd returns.
   */
  public WebAd cacheWebAd(WebAdRequest adRequest) {
    final String videoFileName = fileNameFor(adRequest.url);
    final File videoFile = new File(FileUtils.getCacheDir(appContext, "web-ad-cache"), videoFileName);
    // A file already on disk under the same URL-derived name is reused without a request.
    final boolean succeeded = download(adRequest.url, videoFile);

    WebAd webAd = null;
    if (succeeded) {
      webAd = new WebAd(adRequest, videoFile);
    }

    if (webAd != null) {
      final SharedPreferences prefs = getPrefs();
      webAd.saveTo(prefs, webAdKey);
      this.webAd = webAd;

      prefs.edit()
          .putLong(timestampKey, System.currentTimeMillis())
          .apply();
    }

    return webAd;
  }

  public boolean isFresh() {
    // With no stored timestamp the value reads as 0, so the ad counts as stale. An ad saved at
    // time T stays fresh until T + 1,800,000 ms.
    final long expiration = getPrefs().getLong(timestampKey, 0L) + CACHE_TTL;
    return expiration > System.currentTimeMillis();
  }

  public WebAd getWebAd() {
    if (webAd == null) {
      webAd = WebAd.load(getPrefs(), webAdKey);
    }
    return webAd;
  }
}

/*
 * Keeps the newest native ad and the one before it, both in memory and in preferences. An ad is
 * accepted only after its image, video and extra files have downloaded. cacheAd moves the current
 * ad into the previous slot and records a fetch time, which isFresh compares against a 30-minute
 * TTL. getCachedAd lazily reloads both slots from preferences, for example after a process
 * restart.
 */
package com.seldara.android.internal.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.seldara.android.internal.FileUtils;
import com.seldara.android.internal.data.AdRequest;
import com.seldara.android.internal.data.AdType;
import com.seldara.android.internal.data.NativeAd;
import com.seldara.android.internal.network.ApiClient;

import java.io.File;
import java.util.concurrent.TimeUnit;

public final class NativeAdCache extends AdCache {

  public static final long CACHE_TTL = TimeUnit.MINUTES.toMillis(30L);

  public final String adKey;
  public final String timestampKey;
  public final String oldAdKey;

  public NativeAd currentAd;
  public NativeAd previousAd;

  public NativeAdCache(Context context, ApiClient api, String namespace) {
    super(context, api, namespace);
    // All three keys take the namespace as a prefix, and the namespace is also the name of the
    // preferences file.
    adKey = namespace + "_ad";
    oldAdKey = namespace + "_old_ad";
    timestampKey = namespace + "_timestamp";
  }

  public NativeAd cacheAd(AdRequest adRequest) {
    boolean succeeded = true;
    // NativeAd receives an empty-path File for any asset the request does not include.
    File adImage = new File("");
    // Requests of type NO_VIDEO download no image.
    if (adRequest.type != AdType.NO_VIDEO) {
      final String imageFileName = fileNameFor(adRequest.adUrl);
      adImage = new File(FileUtils.getCacheDir(appContext, "native-ad-cache"), imageFileName);
      succeeded = download(adRequest.adUrl, adImage);
    }

    File video = new File("");
    // Each download runs only if all earlier ones succeeded. The first failure ends the chain, and
    // the method returns null with the stored ads and timestamp unchanged.
    if (succeeded && adRequest.hasVideo()) {
      final String videoFileName = fileNameFor(adRequest.videoUrl);
      video = new File(FileUtils.getCacheDir(appContext, "native-ad-cache"), videoFileName);
      succeeded = download(adRequest.videoUrl, video);
    }

    File poll = new File("");
    if (succeeded && adRequest.hasExtra()) {
      final String pollFileName = fileNameFor(adRequest.extraUrl);
      poll = new File(FileUtils.getCacheDir(appContext, "native-ad-cache"), pollFileName);
      succeeded = download(adRequest.extraUrl, poll);
    }

    NativeAd nativeAd = null;
    if (succeeded) {
      nativeAd = new NativeAd(adRequest, adImage, video, poll);
    }

    if (nativeAd != null) {
      final SharedPreferences prefs = getPrefs();
      nativeAd.saveTo(prefs, adKey);

      // Example: with A as the previous ad and B as the current one, caching C releases A's files
      // (unless A is the same ad as C), stores B under oldAdKey and stores C under adKey.
      if (previousAd != null) {
        if (!previousAd.isSameAs(nativeAd)) {
          previousAd.release();
        }
        getPrefs().edit()
            .remove(oldAdKey)
            .apply();
      }
      previousAd = currentAd;
      if (previousAd != null) {
        previousAd.saveTo(getPrefs(), oldAdKey);
      }
      currentAd = nativeAd;

      // The timestamp is written only after a successful cache, so a failed refresh keeps the old
      // age.
      prefs.edit()
          .putLong(timestampKey, System.currentTimeMillis())
          .apply();
    }

    return nativeAd;
  }

  public boolean isFresh() {
    // With no stored timestamp the default of 0 gives an expiration 1,800,000 ms after the epoch,
    // which has long passed, so the cache reads as stale.
    final long expiration = getPrefs().getLong(timestampKey, 0L) + CACHE_TTL;
    return expiration > System.currentTimeMillis();
  }

  public NativeAd getCachedAd() {
    if (currentAd == null) {
      // Loading previousAd here too means the next cacheAd after a restart can still release that
      // ad's files.
      currentAd = NativeAd.load(getPrefs(), adKey);
    }
    if (previousAd == null) {
      previousAd = NativeAd.load(getPrefs(), oldAdKey);
    }
    return currentAd;
  }
}

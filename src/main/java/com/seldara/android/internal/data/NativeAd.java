package com.seldara.android.internal.data;

import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

/**
 * A native ad with its cached files (an empty path where the ad has no such file); saved as JSON
 * under one preference key.
 */
public final class NativeAd {
  public final AdRequest request;
  public final File image;
  public final File video;
  public final File extra;

  public NativeAd(AdRequest request, File image, File video, File extra) {
    this.request = request;
    this.image = image;
    this.video = video;
    this.extra = extra;
  }

  public void saveTo(SharedPreferences prefs, String key) {
    try {
      JSONObject json = new JSONObject().put("cid", request.cid).put("type", request.type.name())
          .put("ad_url", request.adUrl).put("video_url", request.videoUrl).put("extra_url", request.extraUrl)
          .put("image", image.getPath()).put("video", video.getPath()).put("extra", extra.getPath());
      prefs.edit().putString(key, json.toString()).apply();
    } catch (JSONException e) {
      throw new IllegalStateException(e);
    }
  }

  /**
   * Null when nothing (or nothing readable) is stored under the key.
   */
  public static NativeAd load(SharedPreferences prefs, String key) {
    String saved = prefs.getString(key, null);
    if (saved == null) {
      return null;
    }
    try {
      JSONObject json = new JSONObject(saved);
      AdRequest request = new AdRequest(json.getLong("cid"), AdType.valueOf(json.getString("type")),
          json.optString("ad_url", null), json.optString("video_url", null), json.optString("extra_url", null));
      return new NativeAd(request, new File(json.getString("image")), new File(json.getString("video")),
          new File(json.getString("extra")));
    } catch (JSONException | IllegalArgumentException e) {
      return null;
    }
  }

  /**
   * True when both ads use the same files, so that releasing one would delete the other's.
   */
  public boolean isSameAs(NativeAd other) {
    return image.equals(other.image) && video.equals(other.video) && extra.equals(other.extra);
  }

  /**
   * Deletes the ad's cached files.
   */
  public void release() {
    for (File file : new File[] {image, video, extra}) {
      if (!file.getPath().isEmpty()) {
        file.delete();
      }
    }
  }
}

package com.seldara.android.internal.data;

import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

/**
 * A web ad whose page is cached in a file; saved as JSON under one preference key.
 */
public final class WebAd {
  public final WebAdRequest request;
  public final File file;

  public WebAd(WebAdRequest request, File file) {
    this.request = request;
    this.file = file;
  }

  public void saveTo(SharedPreferences prefs, String key) {
    try {
      JSONObject json = new JSONObject().put("cid", request.cid).put("url", request.url).put("file", file.getPath());
      prefs.edit().putString(key, json.toString()).apply();
    } catch (JSONException e) {
      throw new IllegalStateException(e);
    }
  }

  /**
   * Null when nothing (or nothing readable) is stored under the key.
   */
  public static WebAd load(SharedPreferences prefs, String key) {
    String saved = prefs.getString(key, null);
    if (saved == null) {
      return null;
    }
    try {
      JSONObject json = new JSONObject(saved);
      return new WebAd(new WebAdRequest(json.getLong("cid"), json.getString("url")), new File(json.getString("file")));
    } catch (JSONException e) {
      return null;
    }
  }
}

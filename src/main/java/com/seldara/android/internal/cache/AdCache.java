package com.seldara.android.internal.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;
import android.webkit.URLUtil;

import com.seldara.android.internal.FileUtils;
import com.seldara.android.internal.Logger;
import com.seldara.android.internal.network.ApiClient;

import java.io.File;
import java.io.IOException;

import okhttp3.ResponseBody;
import okio.BufferedSource;
import retrofit2.Response;

/**
 * Base for caches that download ad files to disk and keep their metadata in the SharedPreferences
 * file named by prefsName.
 */
public abstract class AdCache {
  public final ApiClient api;
  public final String prefsName;
  public final Context appContext;

  public AdCache(Context context, ApiClient api, String prefsName) {
    this.appContext = context.getApplicationContext();
    this.api = api;
    this.prefsName = prefsName;
  }

  /**
   * The whole URL is Base64-encoded (URL-safe, no padding, no line breaks), so two URLs with the
   * same guessed file name still map to different files. The guessed name follows after an
   * underscore.
   */
  public static String fileNameFor(String url) {
    final String baseName = URLUtil.guessFileName(url, null, null);
    return Base64.encodeToString(url.getBytes(), Base64.NO_PADDING | Base64.NO_WRAP | Base64.URL_SAFE) + '_' + baseName;
  }

  public SharedPreferences getPrefs() {
    FileUtils.assertBackgroundThread();
    return appContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
  }

  /**
   * An existing file counts as cached and returns true without a request. Returns false when the
   * fetch yields no usable response or the copy fails.
   */
  public boolean download(String url, File cacheFile) {
    boolean succeeded = true;
    if (!cacheFile.exists()) {
      Response<ResponseBody> response = null;
      try {
        response = api.getApi().fetchStreamUrl(url).execute();
      } catch (IOException e) {
        Logger.log("Could not fetch " + url, e);
      }

      if (response != null && response.isSuccessful()) {
        final BufferedSource source = response.body().source();
        try {
          FileUtils.copyToFile(source, cacheFile);
        } catch (IOException e) {
          succeeded = false;
          Logger.log("Could not cache url " + url, e);
        } finally {
          // Closed whether or not the copy succeeded.
          FileUtils.close(source);
        }
      } else {
        Logger.log("Could not fetch " + url);
        succeeded = false;
      }
    }

    return succeeded;
  }
}

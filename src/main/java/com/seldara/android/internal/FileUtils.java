package com.seldara.android.internal;

import android.content.Context;
import android.os.Looper;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

/**
 * File helpers of the ad caches, which must not touch the disk on the main thread.
 */
public final class FileUtils {

  /**
   * A folder of that name in the app's cache folder, made when missing.
   */
  public static File getCacheDir(Context context, String name) {
    File dir = new File(context.getCacheDir(), name);
    dir.mkdirs();
    return dir;
  }

  public static void assertBackgroundThread() {
    if (Looper.myLooper() == Looper.getMainLooper()) {
      throw new IllegalStateException("Must not be called on the main thread");
    }
  }

  /**
   * Writes everything the source holds into the file; a partly written file is deleted.
   */
  public static void copyToFile(BufferedSource source, File file) throws IOException {
    try (BufferedSink sink = Okio.buffer(Okio.sink(file))) {
      sink.writeAll(source);
    } catch (IOException e) {
      file.delete();
      throw e;
    }
  }

  public static void close(Closeable closeable) {
    try {
      closeable.close();
    } catch (IOException e) {
      Logger.log("Could not close", e);
    }
  }
}

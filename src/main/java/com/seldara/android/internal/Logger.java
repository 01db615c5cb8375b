/*
 * Sends debug messages to the Android log under one tag, with an optional throwable's stack trace.
 */
package com.seldara.android.internal;

import android.util.Log;

/**
 * The SDK's debug log.
 */
public final class Logger {
  private static final String TAG = "Seldara";

  public static void log(String message) {
    Log.d(TAG, message);
  }

  public static void log(String message, Throwable t) {
    Log.d(TAG, message, t);
  }
}

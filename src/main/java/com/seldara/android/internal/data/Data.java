package com.seldara.android.internal.data;

import com.squareup.moshi.Moshi;

/**
 * The JSON reader of the server's replies.
 */
public final class Data {
  private static final Moshi MOSHI = new Moshi.Builder().build();

  public static Moshi getMoshi() {
    return MOSHI;
  }
}

package com.seldara.android.internal.data;

/**
 * A video ad has an image end card; a NO_VIDEO ad has none.
 */
public enum AdType {
  VIDEO,
  NO_VIDEO
}

package com.seldara.android.internal.data;

/**
 * Which components the server has enabled for this app.
 */
public final class SessionInfo {
  public boolean offerwall;
  public boolean interstitial;
  public boolean rewarded;
}

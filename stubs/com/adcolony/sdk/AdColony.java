/*
 * Stand-in: the AdColony ad service's entry (configure, interstitial and banner requests); the SDK is not served.
 * Not rebuilt and no network: configure keeps the activity and the zones; a request for a configured zone is
 * filled on the main thread with a plain ad, any other is not filled.
 */
package com.adcolony.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import app.ads.view.AdManager;
import common.util.RequestQueues;

public class AdColony {
  /** Configure: the app options are kept by the caller's object; the app id is not checked. */
  public static boolean configure(Activity activity, AdColonyAppOptions options, String appId, String... zoneIds) {
    AdManager manager = RequestQueues.getManager();
    manager.activity = activity;
    for (String zoneId : zoneIds) {
      manager.zones.put(zoneId, new AdColonyZone(zoneId));
    }
    manager.configured = true;
    return true;
  }

  /** Requests an interstitial. */
  public static boolean requestInterstitial(String zoneId, AdColonyInterstitialListener listener, AdColonyAdOptions options) {
    AdColonyZone zone = RequestQueues.getManager().zones.get(zoneId);
    post(() -> {
      if (zone == null) {
        listener.onRequestNotFilled(new AdColonyZone(zoneId));
      } else {
        listener.onRequestFilled(new AdColonyInterstitial(zone));
      }
    });
    return zone != null;
  }

  /** Requests a banner of the given size. */
  public static boolean requestAdView(String zoneId, AdColonyAdViewListener listener, AdColonyAdSize size, AdColonyAdOptions options) {
    AdManager manager = RequestQueues.getManager();
    AdColonyZone zone = manager.zones.get(zoneId);
    post(() -> {
      if (zone == null) {
        listener.onRequestNotFilled(new AdColonyZone(zoneId));
      } else {
        listener.onRequestFilled(new AdColonyAdView(manager.activity, size));
      }
    });
    return zone != null;
  }

  private static void post(Runnable report) {
    new Handler(Looper.getMainLooper()).post(report);
  }
}

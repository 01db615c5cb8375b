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
import app.ads.view.b;
import app.ads.view.d;
import app.ads.view.f;
import app.ads.view.g;
import app.ads.view.k;
import app.ads.view.m;
import app.ads.view.o_2;
import common.util.RequestQueues;

public class AdColony {
  /** Configure: the app options are kept by the caller's object; the app id is not checked. */
  public static boolean configure(Activity activity, g options, String appId, String... zoneIds) {
    AdManager manager = RequestQueues.getManager();
    manager.activity = activity;
    for (String zoneId : zoneIds) {
      manager.zones.put(zoneId, new o_2(zoneId));
    }
    manager.configured = true;
    return true;
  }

  /** Requests an interstitial. */
  public static boolean requestInterstitial(String zoneId, m listener, b options) {
    o_2 zone = RequestQueues.getManager().zones.get(zoneId);
    post(() -> {
      if (zone == null) {
        listener.a(new o_2(zoneId));
      } else {
        listener.onRequestFilled(new k(zone));
      }
    });
    return zone != null;
  }

  /** Requests a banner of the given size. */
  public static boolean requestAdView(String zoneId, f listener, AdColonyAdSize size, b options) {
    AdManager manager = RequestQueues.getManager();
    o_2 zone = manager.zones.get(zoneId);
    post(() -> {
      if (zone == null) {
        listener.onRequestNotFilled(new o_2(zoneId));
      } else {
        listener.onRequestFilled(new d(manager.activity, size));
      }
    });
    return zone != null;
  }

  private static void post(Runnable report) {
    new Handler(Looper.getMainLooper()).post(report);
  }
}

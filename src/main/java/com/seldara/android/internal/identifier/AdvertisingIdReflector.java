package com.seldara.android.internal.identifier;

import android.content.Context;

import com.seldara.android.internal.Logger;

import java.lang.reflect.Method;

/**
 * Reaches the advertising id client only through reflection, so this class also works when that
 * library is absent. Every failure falls back to defaults instead of throwing.
 */
public final class AdvertisingIdReflector {
  public final Context context;
  public final Class advertisingIdClientClass;

  public AdvertisingIdReflector(Context context) {
    this.context = context.getApplicationContext();

    Class advertisingIdClientClass = null;
    try {
      // Left null when the class is not on the classpath. All later lookups then return empty
      // info.
      advertisingIdClientClass = Class.forName("com.google.android.gms.ads.identifier.AdvertisingIdClient");
    } catch (ClassNotFoundException e) {
    }
    this.advertisingIdClientClass = advertisingIdClientClass;

    // Done in the constructor so it applies before any id fetch.
    setSkipGmsVersionCheck(true);
  }

  private void setSkipGmsVersionCheck(boolean skip) {
    if (advertisingIdClientClass != null) {
      try {
        final Method setShouldSkipGmsCoreVersionCheckMethod =
            advertisingIdClientClass.getMethod("setShouldSkipGmsCoreVersionCheck", boolean.class);
        setShouldSkipGmsCoreVersionCheckMethod.invoke(null, skip);
      } catch (Exception e) {
        Logger.log("Could not setShouldSkipGmsCoreVersionCheck", e);
      }
    }
  }

  /**
   * Always returns a wrapper, even when the call fails. An empty wrapper reports no id and limited
   * tracking.
   */
  public final AdvertisingIdInfo fetchAdvertisingIdInfo() {
    Object advertisingIdObject = null;

    if (advertisingIdClientClass != null) {
      try {
        final Method getAdvertisingIdInfoMethod = advertisingIdClientClass.getMethod("getAdvertisingIdInfo", Context.class);
        advertisingIdObject = getAdvertisingIdInfoMethod.invoke(null, this.context);
      } catch (Exception e) {
        Logger.log("Could not getAdvertisingIdInfo", e);
      }
    }

    return new AdvertisingIdInfo(advertisingIdObject);
  }

  public static final class AdvertisingIdInfo {
    public final Object infoObject;
    public final Method isLimitAdTrackingMethod;
    public final Method getIdMethod;

    public AdvertisingIdInfo(Object infoObject) {
      this.infoObject = infoObject;
      Method isLimitAdTrackingMethod = null;
      Method getIdMethod = null;

      if (infoObject != null) {
        final Class infoClass = infoObject.getClass();
        try {
          // If getId is missing, the method found first is still kept, so the tracking flag can
          // still be read.
          isLimitAdTrackingMethod = infoClass.getMethod("isLimitAdTrackingEnabled");
          getIdMethod = infoClass.getMethod("getId");
        } catch (NoSuchMethodException ignored) {
        }
      }

      this.isLimitAdTrackingMethod = isLimitAdTrackingMethod;
      this.getIdMethod = getIdMethod;
    }

    public String getAdvertisingId() {
      String id = null;
      if (infoObject != null && getIdMethod != null) {
        try {
          id = (String) getIdMethod.invoke(infoObject);
        } catch (Exception ignored) {
        }
      }
      return id;
    }

    public boolean isLimitAdTrackingEnabled() {
      // Defaults to true. Missing or failing info therefore counts as limited tracking, and the
      // advertising id is not used.
      boolean isLimitAdTracking = true;
      if (infoObject != null && isLimitAdTrackingMethod != null) {
        try {
          isLimitAdTracking = (Boolean) isLimitAdTrackingMethod.invoke(infoObject);
        } catch (Exception ignored) {
        }
      }
      return isLimitAdTracking;
    }
  }
}

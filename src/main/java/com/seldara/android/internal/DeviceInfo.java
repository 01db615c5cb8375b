/*
 * Collects the package name, app version and display size once for each app, plus the device name,
 * time zone and carrier, which are read on each call. The SDK sends these facts with its requests.
 */
package com.seldara.android.internal;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import java.util.TimeZone;

/**
 * Facts about the device and the app that the SDK sends with its requests.
 */
public final class DeviceInfo {
  private static final ContextKeyedCache<DeviceInfo, Context> instanceCache = new ContextKeyedCache<>(DeviceInfo::new);

  public final Context context;
  public final String packageId;
  public final String packageRevision;
  public final String appVersion;
  public final int displayWidth;
  public final int displayHeight;
  public final float displayDensity;

  public static DeviceInfo get(Context context) {
    // The caller's context is turned into the application context first. That way every Activity
    // of one app hands the cache the same key.
    return instanceCache.get(context.getApplicationContext());
  }

  private DeviceInfo(Context context) {
    this.context = context;
    packageId = context.getPackageName();
    // Both values start empty so the final fields are still set when the lookup throws. In that
    // case packageRevision and appVersion stay empty strings.
    String revision = "";
    String version = "";
    try {
      PackageInfo info = context.getPackageManager().getPackageInfo(packageId, 0);
      revision = Integer.toString(info.versionCode);
      version = info.versionName == null ? "" : info.versionName;
    } catch (PackageManager.NameNotFoundException e) {
      Logger.log("Could not read the package info", e);
    }
    packageRevision = revision;
    appVersion = version;
    // The display size and density are read only here, so they keep the values from construction.
    DisplayMetrics metrics = context.getResources().getDisplayMetrics();
    displayWidth = metrics.widthPixels;
    displayHeight = metrics.heightPixels;
    displayDensity = metrics.density;
  }

  public String getDeviceName() {
    // With MODEL "Pixel 7" and MANUFACTURER "Google" this gives "Google Pixel 7". A model that
    // already starts with the manufacturer (a case-sensitive check) is returned as it is.
    return Build.MODEL.startsWith(Build.MANUFACTURER) ? Build.MODEL : Build.MANUFACTURER + " " + Build.MODEL;
  }

  public String getTimezone() {
    return TimeZone.getDefault().getID();
  }

  public String getCarrierName() {
    TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    String name = telephony == null ? null : telephony.getNetworkOperatorName();
    // This returns an empty string, never null, when the service or the name is missing.
    return name == null ? "" : name;
  }
}

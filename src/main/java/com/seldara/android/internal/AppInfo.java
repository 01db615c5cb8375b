package com.seldara.android.internal;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * The app's id at the SDK's server, read from the manifest's meta-data com.seldara.android.APP_ID.
 */
public final class AppInfo {
  public static final String APP_ID_KEY = "com.seldara.android.APP_ID";

  public final int appId;

  private AppInfo(int appId) {
    this.appId = appId;
  }

  /**
   * An app without the meta-data gets id 0.
   */
  public static AppInfo get(Context context) {
    Object value = null;
    try {
      ApplicationInfo info = context.getPackageManager()
          .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
      Bundle metaData = info.metaData;
      value = metaData == null ? null : metaData.get(APP_ID_KEY);
    } catch (PackageManager.NameNotFoundException e) {
      Logger.log("Could not read the app id", e);
    }
    return new AppInfo(value == null ? 0 : Integer.parseInt(value.toString().trim()));
  }
}

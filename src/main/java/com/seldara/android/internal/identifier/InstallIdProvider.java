/*
 * Supplies one stable install ID. The first getId call reuses a stored value if there is one.
 * Otherwise it takes the advertising ID when tracking is allowed, or a random UUID, and writes the
 * result to preferences so later calls and launches return the same string.
 */
package com.seldara.android.internal.identifier;

import android.content.Context;
import android.content.SharedPreferences;

import com.seldara.android.internal.ContextKeyedCache;

import java.util.UUID;

public final class InstallIdProvider {
  private static final String SELDARA_UUID_KEY = "seldara_uuid";

  public final Context context;
  /**
   * Reflectors are created through AdvertisingIdReflector::new, keyed by context.
   */
  public final ContextKeyedCache<AdvertisingIdReflector, Context> instanceCache = new ContextKeyedCache<>(AdvertisingIdReflector::new);

  public volatile String cachedId;

  public InstallIdProvider(Context context) {
    this.context = context.getApplicationContext();
  }

  /**
   * The method is synchronized and cachedId is volatile, so concurrent first calls on one instance
   * cannot generate and store two different IDs.
   */
  public synchronized String getId() {
    if (cachedId == null) {
      final SharedPreferences prefs = context.getSharedPreferences("com.seldara.android.preferences", Context.MODE_PRIVATE);
      String id = prefs.getString(SELDARA_UUID_KEY, null);
      if (id == null) {
        // Tracking is checked only while no ID is stored. Once an ID is saved it is kept, even if
        // tracking is limited later.
        if (isAdTrackingAllowed()) {
          id = fetchAdvertisingId();
        }
        if (id == null) {
          id = UUID.randomUUID().toString();
        }

        prefs.edit()
            .putString(SELDARA_UUID_KEY, id)
            .apply();
      }

      cachedId = id;
    }

    return cachedId;
  }

  public String fetchAdvertisingId() {
    return this.instanceCache.get(this.context).fetchAdvertisingIdInfo().getAdvertisingId();
  }

  public boolean isAdTrackingAllowed() {
    return !this.instanceCache.get(this.context).fetchAdvertisingIdInfo().isLimitAdTrackingEnabled();
  }
}

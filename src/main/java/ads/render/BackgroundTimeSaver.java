/*
 * Task that writes a timestamp captured at construction into the ad shared preferences under
 * app_last_background_time_ms.
 */
package ads.render;

import android.content.Context;
import android.content.SharedPreferences;

public final class BackgroundTimeSaver extends TaskBase {
    public final Context context;
    public final long lastBackgroundTimeMs;

    public BackgroundTimeSaver(Context context, long lastBackgroundTimeMs) {
        super(null);
        this.context = context;
        this.lastBackgroundTimeMs = lastBackgroundTimeMs;
    }

    @Override
    public void saveLastBackgroundTime() {
        SharedPreferences.Editor edit = AdLog.getSharedPreferences(this.context).edit();
        edit.putLong("app_last_background_time_ms", this.lastBackgroundTimeMs);
        // apply() writes to disk asynchronously, so the caller does not block, and the value is
        // visible to reads in this process at once.
        edit.apply();
    }
}

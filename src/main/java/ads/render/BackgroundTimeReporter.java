/*
 * Reads the stored app_last_background_time_ms value from AdLog's preferences and hands it to the
 * listener in a Bundle under the same key.
 */
package ads.render;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

public final class BackgroundTimeReporter extends BackgroundTask {
   public final Context appContext;
   public final BundleListener listener;

   public BackgroundTimeReporter(Context appContext,BundleListener listener) {
      super(null);
      this.appContext = appContext;
      this.listener = listener;
   }

   @Override
   public void sendLastBackgroundTime() {
      SharedPreferences preferences = AdLog.getPreferences(this.appContext);
      Bundle bundle = new Bundle();
      // 0 is used when the key has never been stored.
      long backgroundTime = preferences.getLong("app_last_background_time_ms", 0L);
      bundle.putLong("app_last_background_time_ms", backgroundTime);
      // The listener is cast to BundleCallback, so a listener of another type throws
      // ClassCastException; a null listener gets nothing.
      if(this.listener != null)
      {
         ((BundleCallback)this.listener).onResult(bundle);
      }
   }
}

/* Stand-in: AdColony's log; levels 0..3 go to Android's error, warning, info and debug. */
package app.ads.view;

import android.util.Log;

public class AdLog {
  public static void log(int module, int level, String message, boolean enabled) {
    Log.println(Log.ERROR - Math.min(level, 3), "AdColony", message);
  }
}

/*
 * Creates one Handler bound to the main looper when the class loads, shared through the static
 * field.
 */
package ads.render;

import android.os.Handler;
import android.os.Looper;

/** The main-thread handler. */
public final class UiThread {
    public static final Handler handler = new Handler(Looper.getMainLooper());
}

package ads.render;

import android.os.Handler;

/** The main-thread handler under the name the JS engine uses. */
public final class ThreadUtil {
    public static final Handler mainHandler = UiThread.handler;
}

package ads.render;

import android.os.Handler;

/** The main-thread handler under the name the render task uses. */
public final class AdUtil {
    public static final Handler uiHandler = UiThread.handler;
}

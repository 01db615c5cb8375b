/*
 * Keeps the context, ad view and target view it was built with, and a registered flag that
 * register sets and unregister clears; this class records no touches itself.
 */
package ads.render;

import android.content.Context;
import android.view.View;

/** Tracks the touches of an ad view while registered. */
public class TouchHandler {
    public final Context context;
    public final View view;
    public final View target;
    public boolean registered;

    public TouchHandler(Context context, View view, View target) {
        this.context = context;
        this.view = view;
        this.target = target;
    }

    public void register() {
        registered = true;
    }

    public void unregister() {
        registered = false;
    }
}

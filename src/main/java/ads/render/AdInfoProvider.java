/*
 * Declares methods that build ad signal strings, optionally from a view, and that receive layout
 * changes and touch events.
 */
package ads.render;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

public interface AdInfoProvider {
    String getSignal(Context context);

    String getSignalWithView(Context context, String str, View view);

    void onLayoutChanged(int i, int j, int k);

    void onTouch(MotionEvent motionEvent);
}

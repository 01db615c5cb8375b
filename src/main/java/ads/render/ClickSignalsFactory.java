package ads.render;

import android.content.Context;

/** Makes the signals service of a click tracker. */
public final class ClickSignalsFactory {
    public static ClickSignals create(String key, Context context, boolean b) {
        return new AdSignalsService(key, context, b);
    }
}

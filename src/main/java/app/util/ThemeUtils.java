package app.util;

import android.content.Context;

/**
 * Colours of the offer-wall screens, resolved against the context's theme.
 */
public class ThemeUtils {

    public static int resolveColor(Context context, int colorId) {
        return context.getResources().getColor(colorId, context.getTheme());
    }
}

package app.veldavex.sdk.utils;

import android.graphics.Bitmap;

/**
 * Scales a bitmap down so that its longer side is maxSize pixels, keeping its proportions.
 */
public class BitmapUtils {

    public static Bitmap resize(int maxSize, Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float scale = (float) maxSize / Math.max(width, height);
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(width * scale)),
                Math.max(1, Math.round(height * scale)), true);
    }
}

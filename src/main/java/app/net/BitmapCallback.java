package app.net;

import android.graphics.Bitmap;

/**
 * Callback that receives a downloaded Bitmap on the main thread.
 */
public interface BitmapCallback {
    /**
     * The bitmap is delivered as decoded and may be null if the stream could not be decoded.
     */
    public void onBitmapLoaded(Bitmap bitmap);
}

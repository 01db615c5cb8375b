/*
 * BitmapCallback that puts a downloaded bitmap into the one ImageView it was given at
 * construction.
 */
package app.wrapper;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.adscendmedia.sdk.ui.RewardedVideoPlayActivity;

import app.net.BitmapCallback;

/**
 * Shows a downloaded bitmap in the given image view
 */
public class BitmapImageLoader implements BitmapCallback {
    public final RewardedVideoPlayActivity activity;
    public final ImageView imageView;

    public BitmapImageLoader(RewardedVideoPlayActivity activity, ImageView imageView) {
        this.activity = activity;
        this.imageView = imageView;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        // requestLayout asks the view to measure again, since the new bitmap may differ in size
        // from what the view showed before.
        imageView.setImageBitmap(bitmap);
        imageView.requestLayout();

    }
}

/* Stand-in: the image loader's listener (the shape of Universal Image Loader's), told how one load went. */
package app.image.listener;

import android.graphics.Bitmap;
import android.view.View;

import app.image.model.FailReason;

public interface ImageLoadingListener {
  void onLoadingStarted(String imageUri, View view);

  void onLoadingFailed(String imageUri, View view, FailReason failReason);

  void onLoadingComplete(String imageUri, View view, Bitmap loadedImage);

  void onLoadingCancelled(String imageUri, View view);
}

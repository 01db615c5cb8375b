/* Stand-in: the image loader's target, an ImageView. */
package app.image.view;

import android.widget.ImageView;

public class ImageViewWrapper {
  public final ImageView imageView;

  public ImageViewWrapper(ImageView imageView, boolean checkActualViewSize) {
    this.imageView = imageView;
  }
}

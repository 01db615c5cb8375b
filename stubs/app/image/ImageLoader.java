/*
 * Stand-in: the image loader (the shape of Universal Image Loader's) under the names the code uses; the served
 * Glide loads and shows the image and its outcome goes to the listener.
 */
package app.image;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import app.image.listener.ImageLoadingListener;
import app.image.model.FailReason;
import app.image.view.ImageViewWrapper;

public class ImageLoader {
  private static ImageLoader instance;

  public static synchronized ImageLoader getInstance() {
    if (instance == null) instance = new ImageLoader();
    return instance;
  }

  /** Shows the image at uri in the wrapped view; progressListener is not used. */
  public void displayImage(final String uri, ImageViewWrapper view, DisplayOptions options, final ImageLoadingListener listener,
      Object progressListener) {
    final ImageView imageView = view.imageView;
    // A null or empty uri ends in onLoadingFailed through Glide; Universal Image Loader reports
    // onLoadingComplete with a null bitmap instead.
    RequestBuilder<Bitmap> request = Glide.with(imageView.getContext()).asBitmap().load(uri);
    // Null options throw here; Universal Image Loader falls back to its default display options.
    if (options.config == Bitmap.Config.RGB_565) {
      request = request.format(DecodeFormat.PREFER_RGB_565);
    }
    if (options.displayer != null) {
      request = request.transform(new RoundedCorners(options.displayer.cornerRadius))
          .transition(BitmapTransitionOptions.withCrossFade(options.displayer.fadeInMillis));
    }
    if (listener != null) {
      listener.onLoadingStarted(uri, imageView);
      request = request.listener(new RequestListener<Bitmap>() {
        @Override
        public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean first) {
          listener.onLoadingFailed(uri, imageView, new FailReason(e));
          return false;
        }

        @Override
        public boolean onResourceReady(Bitmap bitmap, Object model, Target<Bitmap> target, DataSource source,
            boolean first) {
          listener.onLoadingComplete(uri, imageView, bitmap);
          return false;
        }
      });
    }
    request.into(imageView);
  }
}

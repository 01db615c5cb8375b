/* Stand-in: the image loader's display options and their builder, under the names the code uses. */
package app.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.image.model.ImageScaleType;
import app.util.display.RoundedDisplayer;

public class DisplayOptions {
  public final Bitmap.Config config;
  public final RoundedDisplayer displayer;

  /**
   * Only config and displayer are kept; Universal Image Loader's cache, scale, reset and EXIF
   * flags are dropped.
   */
  DisplayOptions(Builder builder) {
    config = builder.decodingOptions.inPreferredConfig;
    displayer = builder.displayer;
  }

  public static class Builder {
    public boolean resetViewBeforeLoading, cacheInMemory, cacheOnDisk, considerExifParams;
    public ImageScaleType imageScaleType;
    public BitmapFactory.Options decodingOptions = new BitmapFactory.Options();
    public RoundedDisplayer displayer;

    public DisplayOptions build() {
      return new DisplayOptions(this);
    }
  }
}

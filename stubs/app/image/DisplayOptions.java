/* Stand-in: the image loader's display options and their builder, under the names the code uses. */
package app.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.image.model.ImageScaleType;
import app.util.display.RoundedDisplayer;

public class DisplayOptions {
  public final Bitmap.Config config;
  public final RoundedDisplayer displayer;

  DisplayOptions(Builder builder) {
    config = builder.k.inPreferredConfig;
    displayer = builder.q;
  }

  public static class Builder {
    public boolean g, h, i, m;
    public ImageScaleType j;
    public BitmapFactory.Options k = new BitmapFactory.Options();
    public RoundedDisplayer q;

    public DisplayOptions a() {
      return new DisplayOptions(this);
    }
  }
}

/* Stand-in: Glide's RequestBuilder under the obfuscated name the app's code uses. */
package q1.g.a;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class i {
  private final RequestBuilder<Drawable> builder;

  i(RequestBuilder<Drawable> builder) {
    this.builder = builder;
  }

  public i a(boolean skipMemoryCache) {
    return new i(builder.skipMemoryCache(skipMemoryCache));
  }

  public i a(DiskCacheStrategy strategy) {
    return new i(builder.diskCacheStrategy(strategy));
  }

  /**
   * Glide's into returns the view target; this wrapper returns nothing.
   */
  public void a(ImageView view) {
    builder.into(view);
  }
}

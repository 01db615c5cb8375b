/* Stand-in: Glide's DiskCacheStrategy constants under the obfuscated name the app's code uses. */
package q1.g.a.n.n;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class k {
  public static final DiskCacheStrategy a_4 = DiskCacheStrategy.ALL;
}

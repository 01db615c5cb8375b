/*
 * Stand-in name: androidx Pools.SynchronizedPool under the obfuscated name Glide's pools use (p.g.k.e). The served
 * pool does the work.
 */
package p.g.k;

import androidx.core.util.Pools;

public class e<T> extends Pools.SynchronizedPool<T> implements c<T> {
  public e(int maxPoolSize) {
    super(maxPoolSize);
  }

  @Override
  public T a() {
    return acquire();
  }

  @Override
  public boolean a(T instance) {
    return release(instance);
  }
}

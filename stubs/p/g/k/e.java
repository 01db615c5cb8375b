package p.g.k;

import androidx.core.util.Pools;

/** The served androidx Pools.SynchronizedPool under the short name the Glide pools call. */
public class e<T> implements c<T> {
    private final Pools.SynchronizedPool<T> pool;

    public e(int maxPoolSize) {
        this.pool = new Pools.SynchronizedPool<>(maxPoolSize);
    }

    @Override
    public T a() {
        return pool.acquire();
    }

    @Override
    public boolean a(T instance) {
        return pool.release(instance);
    }
}

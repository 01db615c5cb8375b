package q1.g.a.t.k;

import android.util.Log;

import androidx.core.util.Pools;

import java.util.List;

/**
 * Public methods for creating pool instances.
 */
public final class FactoryPools {
  /** Do nothing by default */
  public static final Resetter<Object> EMPTY_RESETTER =
      new Resetter<Object>() {
        @Override
        public void reset(Object object) {
          // do nothing
        }
      };

  /** Returns a pool of the given size that creates missing items with the given factory. */
  public static <T extends Poolable> Pools.Pool<T> threadSafe(final int maxPoolSize, Factory<T> factory) {
    // Pool holding at most maxPoolSize released items; items never released simply go uncollected.
    Pools.Pool<T> pool = new Pools.SynchronizedPool<>(maxPoolSize);
    // Shares the single no-op resetter across all types; the unchecked cast is harmless because it
    // never touches its argument.
    Resetter<T> resetter = (Resetter<T>) (Resetter) EMPTY_RESETTER;
    return new FactoryPool<>(pool, factory, resetter);
  }


  /** Returns a pool of lists that are cleared when they are released. */
  public static <T> Pools.Pool<List<T>> threadSafeList() {
    // List pools are capped at 20 spare lists.
    Pools.Pool<List<T>> pool = new Pools.SynchronizedPool<>(20);
    Factory<List<T>> factory = new ListFactory();
    // Released lists are cleared so a later caller never sees earlier contents.
    Resetter<List<T>> resetter = new ListResetter();
    return new FactoryPool<>(pool, factory, resetter);
  }



  /** Pool that creates missing items and resets released ones. */
  public static final class FactoryPool<T> implements Pools.Pool<T> {
    public final Pools.Pool<T> pool;
    public final Factory<T> factory;
    public final Resetter<T> resetter;

    public FactoryPool(Pools.Pool<T> delegate, Factory<T> factory, Resetter<T> resetter) {
      this.pool = delegate;
      this.factory = factory;
      this.resetter = resetter;
    }

    @Override
    public T acquire() {
      // Falls back to the factory only when the delegate has no spare item, so the log line marks
      // a fresh allocation.
      T result = pool.acquire();
      if (result == null) {
        result = factory.create();
        if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
          Log.v("FactoryPools", "Created new " + result.getClass());
        }
      }
      // Marks a pooled item as in use again so its release check passes until it is released once
      // more.
      if (result instanceof Poolable) {
        ((StateVerifier.DefaultStateVerifier) ((Poolable) result).getVerifier()).isReleased = false;
      }
      return result;
    }

    @Override
    public boolean release(T instance) {
      // The released flag is set before reset and before returning to the delegate, so a release
      // check on the item fails from this point on.
      if (instance instanceof Poolable) {
        ((StateVerifier.DefaultStateVerifier) ((Poolable) instance).getVerifier()).isReleased = true;
      }
      resetter.reset(instance);
      // Returns the delegate's answer; false means the delegate kept nothing, and the item is
      // dropped after being reset anyway.
      return pool.release(instance);
    }
  }

  /** Factory used to create new instances. */
  public interface Factory<T> {
    /** Returns a newly created T. */
    T create();
  }

  /** Allows classes to reset their state before being re-added to the pool. */
  public interface Resetter<T> {
    void reset(T object);
  }

  /** Specifies the contract of pooled items with the pool. */
  public interface Poolable {
    /** Returns the state holder that tracks whether the item is released. */
    StateVerifier getVerifier();
  }

}

package q1.g.a.t.k;

import android.util.Log;

import androidx.core.util.Pools;

import java.util.List;

/**
 * Public methods for creating pool instances.
 */
public final class a {
  /** Do nothing by default */
  public static final e<Object> a_4 =
      new e<Object>() {
        @Override
        public void a(Object object) {
          // do nothing
        }
      };

  /** Returns a pool of the given size that creates missing items with the given factory. */
  public static <T extends d> Pools.Pool<T> a(final int maxPoolSize, b<T> factory) {
    // Pool holding at most maxPoolSize released items; items never released simply go uncollected.
    Pools.Pool<T> pool = new Pools.SynchronizedPool<>(maxPoolSize);
    // Shares the single no-op resetter across all types; the unchecked cast is harmless because it
    // never touches its argument.
    e<T> resetter = (e<T>) (e) a_4;
    return new c<>(pool, factory, resetter);
  }


  /** Returns a pool of lists that are cleared when they are released. */
  public static <T> Pools.Pool<List<T>> a() {
    // List pools are capped at 20 spare lists.
    Pools.Pool<List<T>> pool = new Pools.SynchronizedPool<>(20);
    b<List<T>> factory = new q1.g.a.t.k.b();
    // Released lists are cleared so a later caller never sees earlier contents.
    e<List<T>> resetter = new q1.g.a.t.k.c();
    return new c<>(pool, factory, resetter);
  }



  /** Pool that creates missing items and resets released ones. */
  public static final class c<T> implements Pools.Pool<T> {
    public final Pools.Pool<T> c;
    public final b<T> a_4;
    public final e<T> b;

    public c(Pools.Pool<T> delegate, b<T> factory, e<T> resetter) {
      this.c = delegate;
      this.a_4 = factory;
      this.b = resetter;
    }

    @Override
    public T acquire() {
      // Falls back to the factory only when the delegate has no spare item, so the log line marks
      // a fresh allocation.
      T result = c.acquire();
      if (result == null) {
        result = a_4.a();
        if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
          Log.v("FactoryPools", "Created new " + result.getClass());
        }
      }
      // Marks a pooled item as in use again so its release check passes until it is released once
      // more.
      if (result instanceof d) {
        ((q1.g.a.t.k.d.b) ((d) result).g()).a = false;
      }
      return result;
    }

    @Override
    public boolean release(T instance) {
      // The released flag is set before reset and before returning to the delegate, so a release
      // check on the item fails from this point on.
      if (instance instanceof d) {
        ((q1.g.a.t.k.d.b) ((d) instance).g()).a = true;
      }
      b.a(instance);
      // Returns the delegate's answer; false means the delegate kept nothing, and the item is
      // dropped after being reset anyway.
      return c.release(instance);
    }
  }

  /** Factory used to create new instances. */
  public interface b<T> {
    /** Returns a newly created T. */
    T a();
  }

  /** Allows classes to reset their state before being re-added to the pool. */
  public interface e<T> {
    void a(T object);
  }

  /** Specifies the contract of pooled items with the pool. */
  public interface d {
    /** Returns the state holder that tracks whether the item is released. */
    q1.g.a.t.k.d g();
  }

}

package p.g.k;

/** The served androidx Pools.Pool under the short name the Glide pools call: a() acquire, a(T) release. */
public interface c<T> {
    T a();

    boolean a(T instance);
}

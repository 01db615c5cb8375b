/*
 * Stand-in name: androidx Pools.Pool under the obfuscated name Glide's pools use (p.g.k.c), its acquire and release
 * under their obfuscated names a() and a(T).
 */
package p.g.k;

public interface c<T> {
  T a();

  boolean a(T instance);
}

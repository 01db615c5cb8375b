package com.seldara.android.internal;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

/**
 * Makes one value per key on first use and keeps it.
 */
public class ContextKeyedCache<V, K> {
  private final Function<K, V> factory;
  private final Map<K, V> values = new HashMap<>();

  public ContextKeyedCache(Function<K, V> factory) {
    this.factory = factory;
  }

  public synchronized V get(K key) {
    return values.computeIfAbsent(key, factory);
  }
}

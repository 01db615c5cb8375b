package com.seldara.android.internal;

import java.util.function.Function;

/**
 * One instance per key, made on first use.
 */
public final class InstanceCache<V, K> extends ContextKeyedCache<V, K> {
  public InstanceCache(Function<K, V> factory) {
    super(factory);
  }
}

package ads.render;


/** Indexed values under the name the long map uses. */
public abstract class ValueMap<K, V> extends IndexedPayload<K, V> {
}

/*
 * Keys a cached item by timestamp and slot. The url is kept but ignored by equals and hashCode.
 * hashCode uses only the timestamp, which stays consistent with equals.
 */
package ads.render;

/**
 * Key whose equality and hash use only the timestamp and slot.
 */
public class CacheKey {
    public final long timestampMillis;
    public final String url;
    public final int slot;

    public CacheKey(long timestampMillis, String url, int slot) {
        this.timestampMillis = timestampMillis;
        this.url = url;
        this.slot = slot;
    }

    @Override
    public boolean equals(Object obj) {
        boolean z = false;
        if (obj != null) {
            if ((obj instanceof CacheKey)) {
                CacheKey cacheKey = (CacheKey) obj;
                // For example, (1000, "a", 2) equals (1000, "b", 2) but not (1000, "a", 3).
                if ((cacheKey.timestampMillis == this.timestampMillis) &&
                        (cacheKey.slot == this.slot)) {
                    z = true;
                }
            }
        }
        return z;
    }

    @Override
    public int hashCode() {
        // The cast keeps only the low 32 bits, so 4294967301L and 5L share hash 5.
        return (int)this.timestampMillis;
    }
}

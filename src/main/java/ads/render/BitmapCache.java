/*
 * Concurrent map of bitmaps keyed by integer, plus an atomic counter starting at 0; the map
 * rejects null keys and values.
 */
package ads.render;

import android.graphics.Bitmap;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

@Keep
public class BitmapCache {
    public Map<Integer, Bitmap> bitmaps = new ConcurrentHashMap();
    public AtomicInteger nextId = new AtomicInteger(0);
}

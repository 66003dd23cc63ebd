package app.util;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * Process-wide cache of decoded placeholder bitmaps.
 */
public class DrawableUtils {
    private static DrawableUtils instance;
    private final LruCache<Integer, Bitmap> cache = new LruCache<>(16);

    public static synchronized DrawableUtils getInstance() {
        if (instance == null) instance = new DrawableUtils();
        return instance;
    }

    /** Drops every cached bitmap, as the app does when memory runs low. */
    public void clear() {
        cache.evictAll();
    }
}

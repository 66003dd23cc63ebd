/*
 * Keeps one shared LRU cache of decoded drawables keyed by resource id. loadBitmap decodes a
 * drawable only when it is missing from the cache, and clear empties the cache for everyone at
 * once.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.util.LruCache;

/**
 * Process-wide cache of decoded placeholder bitmaps.
 */
public class DrawableUtils {
    private static DrawableUtils instance;
    /**
     * With LruCache's default entry size of one, this holds at most 16 bitmaps, whatever their
     * byte size; the least recently used one is dropped first.
     */
    private final LruCache<Integer, Bitmap> cache = new LruCache<>(16);

    public static synchronized DrawableUtils getInstance() {
        if (instance == null) instance = new DrawableUtils();
        return instance;
    }

    /** Drops every cached bitmap, as the app does when memory runs low. */
    public void clear() {
        cache.evictAll();
    }

    /** The drawable decoded once and then served from the cache. */
    public static Bitmap loadBitmap(View view, int drawableResId) {
        LruCache<Integer, Bitmap> cache = getInstance().cache;
        Bitmap bitmap = cache.get(drawableResId);
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(view.getResources(), drawableResId);
            // A failed decode is not cached, so the same id is decoded again on the next call.
            if (bitmap != null) cache.put(drawableResId, bitmap);
        }
        return bitmap;
    }
}

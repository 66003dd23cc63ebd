package app.util;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * Shared lookups and defaults used by the media screens.
 */
public class AttrResolver {
    /** Image Loader's defaults: keep decoded images in memory and on disk. */
    public static final DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .build();
}

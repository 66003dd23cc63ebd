package app.util;

import android.content.SharedPreferences;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.io.Closeable;
import java.io.IOException;

/**
 * Shared lookups and defaults used by the media screens.
 */
public class AttrResolver {
    /** Image Loader's defaults: keep decoded images in memory and on disk. */
    public static final DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .build();

    /** Saves the editor's changes in the background. */
    public static void applyEditor(SharedPreferences.Editor editor) {
        editor.apply();
    }

    /** Closes the stream or reader, ignoring a failure to close. */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}

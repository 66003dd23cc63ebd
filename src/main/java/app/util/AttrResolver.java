package app.util;

import android.app.Activity;
import android.content.SharedPreferences;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;

import media.MediaItem;
import videoplayer.musicplayer.mp4player.mediaplayer.R;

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

    /** The song's artist tag, or "Unknown artist". */
    public static String resolveArtist(Activity activity, MediaItem item) {
        return orUnknown(item.getArtist(), activity.getString(R.string.unknown_artist));
    }

    /** The song's album tag, or "Unknown album". */
    public static String resolveAlbum(Activity activity, MediaItem item) {
        return orUnknown(item.getAlbum(), activity.getString(R.string.unknown_album));
    }

    /** The song's genre tag, or "Unknown genre". */
    public static String resolveGenre(Activity activity, MediaItem item) {
        return orUnknown(item.getGenre(), activity.getString(R.string.unknown_genre));
    }

    /** The name of the folder the file is in. */
    public static String resolveFolder(Activity activity, MediaItem item) {
        return new File(item.getPath()).getParentFile().getName();
    }

    private static String orUnknown(String tag, String unknown) {
        return tag == null || tag.trim().isEmpty() ? unknown : tag;
    }
}

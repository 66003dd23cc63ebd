/*
 * Looks up a media file's cached frame in the image loader's disk cache and decodes it into a
 * bitmap when it is there.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;

import media.MediaItem;

/**
 * The video frame that the thumbnail loader kept for a file.
 */
public class ThumbnailUtils {
    /** The kept frame, or null when none has been made yet. */
    public static Bitmap getThumbnail(MediaItem item) {
        // The disk cache is keyed by the file's path string, so the key must match the one the
        // loader saved the frame under.
        File frame = ImageLoader.getInstance().getDiskCache().get(item.getFile().toString());
        // The file is decoded again on every call; nothing here keeps the bitmap.
        return frame != null && frame.exists() ? BitmapFactory.decodeFile(frame.getPath()) : null;
    }
}

package util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.ImageView;

import app.audiolist2.PlaylistEntry;
import app.audiolist2.ThumbnailLoader;

/**
 * Shows a group's cover: the art of its first song, when that song has any.
 */
public class CoverLoader {
    public static void load(Activity activity, ImageView view, PlaylistEntry entry, int sizePx) {
        if (entry.songs.isEmpty()) return;
        Bitmap cover = ThumbnailLoader.getThumbnail(activity, entry.songs.get(0), sizePx);
        if (cover != null) view.setImageBitmap(cover);
    }
}

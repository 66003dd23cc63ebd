package app.audiolist2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;

import media.MediaItem;
import videoplayer.musicplayer.mp4player.mediaplayer.gui.audio.AudioOptions;

/**
 * Loads cover art and video frames for the media lists.
 */
public class ThumbnailLoader {
    private static Context appContext;

    /** Keeps the application context that the loaders decode with. */
    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    /** The cover art embedded in the file, scaled to sizePx square, or null when it has none. */
    public static Bitmap getThumbnail(Context context, MediaItem item, int sizePx) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(item.getPath());
            byte[] art = retriever.getEmbeddedPicture();
            if (art == null) return null;
            Bitmap bitmap = BitmapFactory.decodeByteArray(art, 0, art.length);
            return bitmap == null ? null : Bitmap.createScaledBitmap(bitmap, sizePx, sizePx, true);
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /** Opens the screen that makes the song a ringtone, alarm or notification sound. */
    public static void setAsRingtone(MediaItem item, Activity activity) {
        Intent intent = new Intent(activity, AudioOptions.class);
        intent.putExtra("Uri", item.getPath());
        intent.putExtra("title", item.getTitle());
        activity.startActivity(intent);
    }
}

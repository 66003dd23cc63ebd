package videoplayer.musicplayer.mp4player.mediaplayer;

import android.os.Build;

/**
 * Storage rules that changed with the Android version.
 */
public class StorageUtils {
    /** From Android 11, shared files are renamed and listed through the media store. */
    public static boolean isAndroidROrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }
}

package videoplayer.musicplayer.mp4player.mediaplayer;

import android.os.Build;

/**
 * Which storage model the device runs.
 */
public class StorageMode {
    /** True from Android 10, where apps reach shared media through content URIs. */
    public static boolean isScopedStorage() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }
}

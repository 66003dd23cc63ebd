package videoplayer.musicplayer.mp4player.mediaplayer;

import android.os.Build;

/**
 * Android version checks.
 */
public class VersionUtils {
    public static boolean isAndroid11OrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }
}

package videoplayer.musicplayer.mp4player.mediaplayer;

import android.os.Build;

/**
 * Playback quirks of the Android version.
 */
public class PlaybackSettings {
    /** Before Lollipop the time picker reports a set time twice, so its first report is skipped. */
    public static boolean isSkipAllowed() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP;
    }

    /** Nothing locks the skip off. */
    public static boolean isSkipLocked() {
        return false;
    }
}

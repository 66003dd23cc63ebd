/*
 * Lazily builds one libVLC engine and one media player that the whole process shares. Asking for
 * the player first builds the engine, so any call order ends with both tied together.
 */
package app.util;

import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.MediaPlayer;

import java.util.ArrayList;

import videoplayer.musicplayer.mp4player.mediaplayer.AppConfig;

/**
 * Holds the one libVLC engine and player of the app, made on first use.
 */
public class PlayerHolder {
    private static LibVLC libVlc;
    private static MediaPlayer mediaPlayer;

    public static synchronized LibVLC getLibVlc() {
        // The engine is made with the application context and an empty option list.
        if (libVlc == null) libVlc = new LibVLC(AppConfig.instance, new ArrayList<String>());
        return libVlc;
    }

    public static synchronized MediaPlayer getMediaPlayer() {
        // The player always wraps the shared engine; the nested call is allowed because both
        // methods lock the same class monitor.
        if (mediaPlayer == null) mediaPlayer = new MediaPlayer(getLibVlc());
        return mediaPlayer;
    }
}

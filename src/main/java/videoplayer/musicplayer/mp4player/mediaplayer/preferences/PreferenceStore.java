package videoplayer.musicplayer.mp4player.mediaplayer.preferences;

import android.content.Context;

import storage.TinyDB;

/**
 * Flags kept in the default preferences, the same store that AppConfig.preferences and
 * AppConfig.tinyDB read.
 */
public class PreferenceStore extends TinyDB {

    public PreferenceStore(Context context) {
        super(context);
    }

    public void setBoolean(String key, boolean value) {
        putBoolean(key, value);
    }
}

/*
 * Reads strings through the app-wide AppConfig.instance, so it works only once that instance is
 * set.
 */
package app.navigation;

import videoplayer.musicplayer.mp4player.mediaplayer.AppConfig;

/**
 * Strings for code that has no Context of its own.
 */
public class StringResources {
    public static String getString(int resId) {
        return AppConfig.instance.getString(resId);
    }
}

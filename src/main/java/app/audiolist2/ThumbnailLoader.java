package app.audiolist2;

import android.content.Context;

/**
 * Loads cover art and video frames for the media lists.
 */
public class ThumbnailLoader {
    private static Context appContext;

    /** Keeps the application context that the loaders decode with. */
    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }
}

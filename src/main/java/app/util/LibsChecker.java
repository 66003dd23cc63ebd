/*
 * Reads the storage root path once, when the class is first loaded.
 */
package app.util;

import android.os.Environment;

/**
 * Where the shared storage that holds the user's media starts.
 */
public class LibsChecker {
    public static final String MEDIA_DIR = Environment.getExternalStorageDirectory().getPath();
}

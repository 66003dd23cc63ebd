/*
 * Builds fixed folder paths from the storage root and the public Downloads folder when the class
 * loads. The vault's video and audio folders sit inside one dot folder, while the folder for
 * unhidden files lies outside it. reportMissingTarget creates that folder when a move finds it
 * missing.
 */
package hiddenfiles;

import android.os.Environment;
import android.util.Log;

import java.io.File;

/**
 * The vault's folders: the videos and songs kept out of sight in a dot folder of the storage, and
 * the folder that files taken out of the vault go back to.
 */
public class FileErrors {
    /**
     * The leading dot in the folder name keeps the vault hidden from normal file listings.
     */
    private static final String VAULT = Environment.getExternalStorageDirectory() + File.separator + ".CVMediaVault";
    public static final String videoDirectory = VAULT + File.separator + "Videos";
    public static final String audioDirectory = VAULT + File.separator + "Audio";
    /**
     * Sits under Downloads, outside the vault, so files taken out of the vault become visible
     * again.
     */
    public static final String hiddenDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + File.separator + "Unhidden";

    /** The move's target isn't there yet: its folder is made so that the move can go on. */
    public static void reportMissingTarget() {
        Log.d("FileErrors", "target missing, making " + hiddenDirectory);
        // mkdirs also creates any missing parent folders.
        new File(hiddenDirectory).mkdirs();
    }
}

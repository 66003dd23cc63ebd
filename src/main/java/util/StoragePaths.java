package util;

import android.os.Environment;

/**
 * Where the device's shared storage starts.
 */
public class StoragePaths {
    public static String rootPath = Environment.getExternalStorageDirectory().getPath();
}

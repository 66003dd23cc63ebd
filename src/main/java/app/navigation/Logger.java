/*
 * Thin static wrappers that forward debug and error messages to android.util.Log.
 */
package app.navigation;

import android.util.Log;

public class Logger {
    public static void debug(String TAG, String msg) {
        Log.d(TAG, msg);
    }

    public static void error(String TAG, String msg) {
        Log.e(TAG, msg);
    }
}

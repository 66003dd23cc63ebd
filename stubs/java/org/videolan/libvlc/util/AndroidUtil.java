/* Stand-in (stubs/) for libVLC's AndroidUtil: API-level checks. */
package org.videolan.libvlc.util;

import android.os.Build;

public class AndroidUtil {
    public static boolean isKitKatOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    public static boolean isHoneycombOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    }
}

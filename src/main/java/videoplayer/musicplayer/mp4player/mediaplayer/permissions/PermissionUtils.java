package videoplayer.musicplayer.mp4player.mediaplayer.permissions;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import androidx.core.content.ContextCompat;

import app.util.DeviceUtils;
import videoplayer.musicplayer.mp4player.mediaplayer.AppConfig;

/**
 * The media permissions this API level needs, and the device states the splash screen checks.
 */
public class PermissionUtils {

    /** The same bands as NewSplashActivity: media on 13+, read storage on 11 and 12, write below. */
    public static String[] getRequiredPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return new String[]{Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO};
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
        }
        return new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }

    public static boolean hasPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    public static boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) AppConfig.instance.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Ad-free only once the store reports the pro item as bought. */
    public static boolean isAdFree() {
        return DeviceUtils.isPremium();
    }
}

/*
 * String helpers for slash-separated media paths: the parent path, the last segment, or the parent
 * folder's name, URL-decoded as UTF-8. Also resource lookups for themed drawables, for colors
 * across platform versions, and for the accent color stored in preferences.
 */
package app.mrl.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.core.content.ContextCompat;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import videoplayer.musicplayer.mp4player.mediaplayer.R;

public class PathUtils {
    /**
     * Keeps everything before the last slash, e.g. "/music/a/song.mp3" gives "/music/a". A path
     * with no slash makes substring throw, so one is required.
     */
    public String getParentPath(String path){
        int lastIndexOfSlash = path.lastIndexOf("/");
        String parent = path.substring(
                0,
                lastIndexOfSlash
        );
        return parent;

    }
    public String getDecodedName(String path){
        int lastIndexOfSlash = path.lastIndexOf("/");
        String name = path.substring(
                lastIndexOfSlash + 1,
                path.length()
        );

        //Escape stray % and replace + with %2B
        name = name.replaceAll("%(?![0-9a-fA-F]{2})", "%25");
        name = name.replaceAll("\\+", "%2B");

        try {
            // Escaping first stops URLDecoder from rejecting a lone % and from turning + into a
            // space, e.g. "50%+off.mp3" becomes "50%25%2Boff.mp3" and decodes back to
            // "50%+off.mp3".
            String decodedUrl = URLDecoder.decode(name, "UTF-8");

            return decodedUrl;
        } catch (UnsupportedEncodingException ex) {
            return name;
        }

    }
    public Drawable getDrawable(int drawableId, Context context) {
        return context.getResources().getDrawable(drawableId, context.getTheme());
    }
    /**
     * Returns the decoded last segment of the parent path, e.g. "/music/My%20Album/a.mp3" gives
     * "My Album". Unlike getDecodedName, nothing is escaped first, so a + decodes to a space.
     */
    public String getParentName(String path){
        String basePath = getParentPath(path);
        int lastIndexOfSlash = basePath.lastIndexOf("/");
        String parent = basePath.substring(
                lastIndexOfSlash + 1,
                basePath.length()
        );
        try {
            String decodedUrl = URLDecoder.decode(parent, "UTF-8");
            return decodedUrl;
        } catch (UnsupportedEncodingException ex) {
            return parent;
        }
    }

    /**
     * Returns the color for the given resource id.
     */
    public final static int getColor(final Context context, final int id) {
        // From API 23, ContextCompat resolves the color with the context's theme; older versions
        // use the unthemed Resources lookup.
        final int version = Build.VERSION.SDK_INT;
        if (version >= Build.VERSION_CODES.M) {
            return ContextCompat.getColor(context, id);
        } else {
            return context.getResources().getColor(id);
        }
    }
    public static int getAccentColor(Context context) {
        Log.e("dbg","getAccentColor");
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Falls back to the app's colorAccent resource when no color has been saved under this
        // key.
        return sharedPreferences.getInt("actionbar_color_pref",
                getColor(context, R.color.colorAccent));
    }
}

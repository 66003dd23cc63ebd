/*
 * Saves the URI carried by a result Intent into a private preferences file named permission, under
 * the same key, with a synchronous commit.
 */
package app.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

public class PermissionStore {
    private SharedPreferences prefs;
    private Context context;

    public PermissionStore(Context context) {
        this.context = context;
        // The cast requires an Activity; any other Context throws ClassCastException.
        prefs = ((Activity) context).getSharedPreferences(
                "permission", Context.MODE_PRIVATE);
    }

    public void savePermission(Intent data) {
        if (null != prefs) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("permission", data.getData().toString());
            editor.commit();
        }
    }
}

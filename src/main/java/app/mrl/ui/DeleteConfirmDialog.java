/*
 * Builds, but does not show, a two-button confirmation dialog; the caller must call show on the
 * result.
 */
package app.mrl.ui;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import app.util.ResultCallback;
import videoplayer.musicplayer.mp4player.mediaplayer.R;

/**
 * Asks before deleting; OK hands the callback its payload.
 */
public class DeleteConfirmDialog {
    /** Names the file to delete. */
    public static AlertDialog create(Activity activity, String path, ResultCallback callback) {
        return create(activity, path, null, callback);
    }

    /** Names the file, or the playlist when a name is given. */
    public static AlertDialog create(Activity activity, String path, String name, ResultCallback callback) {
        return new AlertDialog.Builder(activity)
                .setTitle(R.string.delete)
                .setMessage(activity.getString(R.string.are_you_sure_to) + "\n" + (name != null ? name : path))
                .setPositiveButton(android.R.string.ok, (dialog, which) -> callback.onResult(callback.getPayload()))
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}

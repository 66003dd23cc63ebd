/*
 * Deletes a batch of media items off the UI thread and reports the outcome to a callback as a
 * result string. The constructor starts the task itself, so it must be created on the UI thread
 * and never executed again. Items are split by whether their path is writable; under scoped
 * storage their URI string is tested instead. The unwritable group goes first, through the
 * storage-permission helper. The writable group is then deleted through the media store or as
 * plain files. The first step that needs user action stops the run, and later items are not
 * attempted.
 */
package videoplayer.musicplayer.mp4player.mediaplayer.videolist;

import android.content.IntentSender;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Pair;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import media.MediaItem;
import app.navigation.SdCardPermissionDialog;
import app.navigation.StoragePermissionManager;
import app.util.FileUtils;

import videoplayer.musicplayer.mp4player.mediaplayer.StorageMode;
import videoplayer.musicplayer.mp4player.mediaplayer.gui.MainActivity;

/**
 * The result string is "fine", "permission" or "RecoverableSecurityException"; onPostExecute sends
 * only the last one to onRecoverableError.
 */
public class DeleteFilesTask extends AsyncTask<Void, Void, String> {
    private final DeleteCallback callback;
    private final Fragment fragment;
    /**
     * Set only when a media-store delete returns a consent request, and handed to the callback
     * together with "RecoverableSecurityException".
     */
    private IntentSender pendingIntent = null;
    private ArrayList<MediaItem> items = new ArrayList<>();
    private StoragePermissionManager permissionHelper;

    public DeleteFilesTask(Fragment fragment, DeleteCallback callback, ArrayList<MediaItem> ids) {
        this.items = ids;
        this.callback = callback;
        this.fragment = fragment;
        permissionHelper = new StoragePermissionManager(fragment.requireContext());
        execute();
    }

    /**
     * doInBackground calls this from the worker thread, so the dialog is posted to the UI thread.
     * Nothing is shown once the fragment has no activity, and the host must be a MainActivity for
     * the cast to hold.
     */
    private static void showPermissionDialog(Fragment fragment) {
        if (fragment.getActivity() != null)
            fragment.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    SdCardPermissionDialog newFragment = new SdCardPermissionDialog();
                    newFragment.show(((MainActivity) fragment.getActivity()).getFragmentManager(), "Dialog Fragment");
                }
            });
    }

    @Override
    protected String doInBackground(Void... tt) {
        int len = items.size();
        ArrayList<MediaItem> oldMediaItem = new ArrayList<>();
        ArrayList<MediaItem> newMediaItem = new ArrayList<>();
        for (int i = 0; i < len; i++) {
            MediaItem item = items.get(i);
            String path = item.getPath();
            // Under scoped storage, isWritablePath is given the content URI string rather than the
            // file path.
            if (StorageMode.isScopedStorage()) path = item.getUri().toString();
            if (FileUtils.isWritablePath(path)) {
                oldMediaItem.add(item);
            } else {
                newMediaItem.add(item);
            }
        }
        int oldLen = oldMediaItem.size();
        int newLen = newMediaItem.size();
        // Unwritable items are handled first; if any of them needs permission, the writable group
        // is not deleted at all.
        if (newLen > 0) {
            if (!permissionHelper.hasStoragePermission()) {
                showPermissionDialog(fragment);
                return "permission";
            } else {
                for (int i = 0; i < newLen; i++) {
                    String path = newMediaItem.get(i).getPath();
                    int res = permissionHelper.deleteFile(path);
                    // One item reporting PERMISSION_NEEDED ends the task, while items before it in
                    // this loop may already be gone.
                    if (res == StoragePermissionManager.PERMISSION_NEEDED) {
                        showPermissionDialog(fragment);
                        return "permission";
                    }
                }
            }
        }
        if (oldLen > 0) {
            for (int i = 0; i < oldLen; i++) {
                MediaItem mediaItem = oldMediaItem.get(i);
                // Items whose URI string contains "content" are sent to the media store one per
                // call, so a consent request covers a single item.
                if (mediaItem.getUri().toString().contains("content")) {
                    ArrayList<Uri> arrayList = new ArrayList<>();
                    arrayList.add(Uri.parse(mediaItem.getUri()));
                    Pair resultPair = FileUtils.deleteMediaUris(arrayList);
                    // A false result that carries an IntentSender means the user has to approve;
                    // the sender is kept and the loop stops, leaving the remaining items.
                    if (!(Boolean) resultPair.first && resultPair.second != null) {
                        pendingIntent = (IntentSender) resultPair.second;
                        return "RecoverableSecurityException";
                    }
                } else {
                    FileUtils.deleteMediaFile(mediaItem.getFile().getPath());
                }
            }
        }
        return "fine";
    }

    @Override
    protected void onPostExecute(String string) {
        super.onPostExecute(string);
        // Runs on the UI thread; every result other than the recoverable one, "permission"
        // included, goes to onResult.
        if (string.equals("RecoverableSecurityException"))
            callback.onRecoverableError(string, pendingIntent);
        else
            callback.onResult(string);
    }

    public interface DeleteCallback {
        /**
         * Called with result of deletion
         *
         * @param result a String, either "fine" or "permission".
         */
        void onResult(String result);

        /**
         * Called when deletion needs the user's consent before it can be attempted again
         *
         * @param result        the String "RecoverableSecurityException".
         * @param pendingIntent an IntentSender that asks the user for consent.
         */
        void onRecoverableError(String result, IntentSender pendingIntent);
    }
}

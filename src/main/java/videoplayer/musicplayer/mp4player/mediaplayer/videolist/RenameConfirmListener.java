/*
 * Runs when the positive button of the first rename MaterialDialog is pressed, and leads on to the
 * fragment's own rename dialog. On Android O and later it first calls FileUtils.moveFileNio with
 * paths read from the row's item, logs the typed text, and calls refreshVideos if that call
 * reports true; any exception in this step is logged and the method goes on. On Android R and
 * later it then records the item and position on the fragment. Without write permission on the
 * item's content URI, it asks MediaStore for a write grant with request code 123. With the grant,
 * or below R, it calls showRenameDialog directly.
 */
package videoplayer.musicplayer.mp4player.mediaplayer.videolist;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;

import media.MediaItem;

import app.util.FileUtils;

import videoplayer.musicplayer.mp4player.mediaplayer.StorageUtils;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class RenameConfirmListener implements MaterialDialog.SingleButtonCallback {

    final MenuItemClickListener parent;

    RenameConfirmListener(MenuItemClickListener item) {
        parent = item;
    }

    @Override
    public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
        try {
            System.out.println("VideoListFragment.onClick rename  within try block12");
            File oldFile = new File(parent.fragment.adapter.getItemOrNull(parent.position).getPath());
            boolean renamed = false;

            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    renamed = FileUtils.moveFileNio(oldFile.getPath(), new File(parent.fragment.adapter.getItemOrNull(parent.position).getPath()).getPath());
                }
                System.out.println("FileUtils.onClick sucess   " + renamed);

                System.out.println("FileUtils.onClick rename  file name " + materialDialog.getInputEditText().getText().toString());
            } catch (Exception e) {
                e.printStackTrace();
                System.out.println("FileUtils." + "onClick" + e.getMessage());

            }

            if (!renamed) {
                System.out.println("FileUtils.Couldn't rename file!");

            } else {
                System.out.println("FileUtils.Couldn rename file!");

                parent.fragment.refreshVideos();
            }
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("VideoListFragment." + "onClick" + " --- " + e.getMessage());
        }

        // Read again from the adapter at this point; the calls below need it to be non-null.
        MediaItem videoItem = parent.fragment.adapter.getItemOrNull(parent.position);
        if (StorageUtils.isAndroidROrLater()) {

            ArrayList<Uri> uri = new ArrayList<>();
            uri.add(videoItem.getContentUri());
            // Kept on the fragment because renameFile later updates renameVideo's content URI on R
            // and later.
            parent.fragment.renameVideo = videoItem;
            parent.fragment.renamePosition = parent.position;
            // Checks whether the current Binder caller's pid and uid may write to this one content
            // URI.
            int writePermissionCheck = parent.fragment.getContext().checkUriPermission(videoItem.getContentUri(), android.os.Binder.getCallingPid(), android.os.Binder.getCallingUid(),
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            if (writePermissionCheck != PackageManager.PERMISSION_GRANTED) {
                // createWriteRequest returns a PendingIntent for a system dialog that asks the
                // user to allow writes to the listed URIs.
                PendingIntent pendingIntent = MediaStore.createWriteRequest(parent.fragment.getContext().getContentResolver(), uri);
                try {
                    parent.fragment.startIntentSenderForResult(pendingIntent.getIntentSender(), 123, null, 0, 0, 0, null);
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
            } else {
                parent.fragment.showRenameDialog(videoItem, parent.position);
            }
        } else {
            parent.fragment.showRenameDialog(videoItem, parent.position);
        }
    }
}

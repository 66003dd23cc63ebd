/*
 * Handles the OK button of the single-video delete confirmation that
 * VideoListFragment.confirmDelete shows. Pressing OK stores a new DeleteFilesTask in
 * fragment.deleter, built over the one-item list with PermissionDeleteCallback as its callback. On
 * success the callback removes the row at position, posts FOLDER_REFRESH on the EventBus, drops
 * the item from LibraryManager, and asks FirebaseSingleton to save data when its video list is
 * non-empty. On a recoverable error on Android R or later, it launches the supplied IntentSender
 * with request code 789; below R that error is ignored.
 */
package videoplayer.musicplayer.mp4player.mediaplayer.videolist;

import android.content.DialogInterface;
import android.content.IntentSender;

import java.util.ArrayList;

import library.LibraryManager;

import org.greenrobot.eventbus.EventBus;

import media.MediaItem;

import videoplayer.musicplayer.mp4player.mediaplayer.StorageUtils;
import videoplayer.musicplayer.mp4player.mediaplayer.firebase.FirebaseSingleton;

class DeleteClickListener implements DialogInterface.OnClickListener {

    final VideoListFragment fragment;
    final int position;
    final MediaItem item;
    final ArrayList items;

    DeleteClickListener(VideoListFragment fragment, int position, MediaItem item, ArrayList items) {
        this.fragment = fragment;
        this.position = position;
        this.item = item;
        this.items = items;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.deleter = new DeleteFilesTask(fragment, new PermissionDeleteCallback(), items);
    }

    class PermissionDeleteCallback implements DeleteFilesTask.DeleteCallback {
        @Override
        public void onResult(String path) {
            fragment.adapter.removeItem(position);
            EventBus.getDefault().post("FOLDER_REFRESH");
            LibraryManager.getInstance().removeFromLibrary(String.valueOf(item.getFileUri()));
            FirebaseSingleton instance = FirebaseSingleton.INSTANCE;
            if(instance.getVideoList().size() > 0) {
                instance.getSaveData(fragment.getActivity());
            }
        }

        @Override
        public void onRecoverableError(String error, IntentSender intent) {
            if (StorageUtils.isAndroidROrLater()) {
                try {
                    // Stored before launching because the user's answer arrives later in
                    // VideoListFragment.onActivityResult, which reads these two fields for request
                    // code 789.
                    fragment.pendingDeletePosition = position;
                    fragment.pendingDeleteVideo = item;
                    fragment.startIntentSenderForResult(intent, 789, null, 0, 0, 0, null);
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}

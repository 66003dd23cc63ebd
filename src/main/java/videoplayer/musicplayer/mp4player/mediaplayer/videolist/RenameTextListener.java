/*
 * Input callback given to the rename MaterialDialog; onInput is empty, and RenameConfirmListener
 * reads the dialog's input field directly.
 */
package videoplayer.musicplayer.mp4player.mediaplayer.videolist;

import com.afollestad.materialdialogs.MaterialDialog;

class RenameTextListener implements MaterialDialog.InputCallback {

    final MenuItemClickListener parent;

    RenameTextListener(MenuItemClickListener item) {
        parent = item;
    }

    @Override
    public void onInput(MaterialDialog materialDialog, CharSequence inputText) {

    }
}

/*
 * Negative-button callback for the rename MaterialDialog that MenuItemClickListener builds; a
 * click only dismisses that dialog.
 */
package videoplayer.musicplayer.mp4player.mediaplayer.videolist;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class DismissListener implements MaterialDialog.SingleButtonCallback {

    final MenuItemClickListener parent;

    DismissListener(MenuItemClickListener item) {
        parent = item;
    }

    @Override
    public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
        materialDialog.dismiss();
    }
}

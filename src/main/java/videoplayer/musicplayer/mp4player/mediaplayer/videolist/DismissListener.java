package videoplayer.musicplayer.mp4player.mediaplayer.videolist;

import y2.b_2;
import y2.f_2;

/**
 * Dismisses the dialog it is attached to; parent is not read.
 */
class DismissListener implements f_2.l_2 {

    final MenuItemClickListener parent;

    DismissListener(MenuItemClickListener item) {
        parent = item;
    }

    @Override
    public void a(f_2 materialDialog, b_2 dialogAction) {
        materialDialog.dismiss();
    }
}

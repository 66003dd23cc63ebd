package videoplayer.musicplayer.mp4player.mediaplayer.videolist;

import y2.f_2;

/**
 * Input callback for the rename text field; it ignores the text.
 */
class RenameTextListener implements f_2.f_3 {

    final MenuItemClickListener parent;

    RenameTextListener(MenuItemClickListener item) {
        parent = item;
    }

    @Override
    public void a(f_2 materialDialog, CharSequence inputText) {

    }
}

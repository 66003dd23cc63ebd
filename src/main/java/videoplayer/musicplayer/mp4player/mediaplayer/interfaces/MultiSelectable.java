package videoplayer.musicplayer.mp4player.mediaplayer.interfaces;

import java.util.ArrayList;

/**
 * A list whose rows can be selected together.
 */
public interface MultiSelectable {
    int getSelectedCount();

    ArrayList<String> getSelectedIds();

    void exitMultiSelect();
}

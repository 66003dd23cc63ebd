package videoplayer.musicplayer.mp4player.mediaplayer.interfaces;

/**
 * A list shown either as a grid or as rows.
 */
public interface ViewSettingsListener {
    void onViewModeChanged(boolean showGrid);

    int getItemSpan(int viewType);
}

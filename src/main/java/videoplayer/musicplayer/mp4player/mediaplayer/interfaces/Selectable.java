package videoplayer.musicplayer.mp4player.mediaplayer.interfaces;

/**
 * A section told when it becomes the one shown.
 */
public interface Selectable {
    void onSelected();
}

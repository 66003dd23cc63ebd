package videoplayer.musicplayer.mp4player.mediaplayer.interfaces;

/**
 * A view of the audio queue, told when the playing song or its play state changes.
 */
public interface AudioPlayerListener {
    void update();

    void updateProgress();
}

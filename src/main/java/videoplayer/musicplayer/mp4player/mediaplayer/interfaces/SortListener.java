package videoplayer.musicplayer.mp4player.mediaplayer.interfaces;

/**
 * A list that can be sorted: 0 by name, 1 by size, 2 by date.
 */
public interface SortListener {
    void sortVideos(int sortBy);
}

/*
 * A mutable record: MediaAdapter groups songs into these rows by comparing key while ignoring
 * case, shows title and subtitle, and hands songs back for playback.
 */
package app.audiolist2;

import java.util.ArrayList;

import media.MediaItem;

/**
 * One row of the audio browser: a group of songs under one title, found again by its key.
 */
public class PlaylistEntry {
    public String title;
    public String subtitle;
    public String key;
    /** The playlist's name, for an entry that is a stored playlist. */
    public String location;
    /** True for an entry that is a stored playlist. */
    public boolean isPlaylist;
    public boolean header;
    public ArrayList<MediaItem> songs = new ArrayList<>();

    /** The first song starts the group. */
    public PlaylistEntry(String title, String subtitle, MediaItem first, boolean header, String key) {
        this.title = title;
        this.subtitle = subtitle;
        this.header = header;
        this.key = key;
        // A null first song leaves the group empty.
        if (first != null) songs.add(first);
    }
}

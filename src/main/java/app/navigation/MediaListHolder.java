/*
 * Holds a caller's media item list, by reference, in one public field.
 */
package app.navigation;

import java.util.ArrayList;

import media.MediaItem;

public class MediaListHolder {
    public ArrayList<MediaItem> items;

    public MediaListHolder(ArrayList<MediaItem> coll) {
        items = coll;
    }
}

/*
 * Holds shared Comparator instances for sorting MediaItem lists.
 */
package app.audiolist2;

import java.util.Comparator;

import media.MediaItem;

/**
 * Orders for song lists.
 */
public class SongComparators {
    /** By title, ignoring case. */
    public static final Comparator<MediaItem> byTitle = new Comparator<MediaItem>() {
        @Override
        public int compare(MediaItem lhs, MediaItem rhs) {
            // Titles equal apart from case compare as 0, and a null title throws.
            return String.CASE_INSENSITIVE_ORDER.compare(lhs.getTitle(), rhs.getTitle());
        }
    };
}

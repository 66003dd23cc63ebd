package app.themeselection;

/**
 * Receives click and long-click events for a MediaItem.
 */
public interface ThemeSelectionListener {
    void onItemClick(MediaItem mediaItem);
    boolean onItemLongClick(MediaItem mediaItem);
}

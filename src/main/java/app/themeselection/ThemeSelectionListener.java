package app.themeselection;

import themeselection.ThemeItem;

/**
 * Receives click and long-press events for a ThemeItem.
 */
public interface ThemeSelectionListener {
    void onItemClick(ThemeItem item);
    boolean onItemLongPress(ThemeItem item);
}

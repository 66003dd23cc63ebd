/*
 * Wraps FastAdapter's item adapter with list-style names for adding, finding and reading rows, and
 * carries drag and swipe switches. The switches are only stored and returned here, and the dismiss
 * handler removes rows through the adapter's own remove.
 */
package adapters;

import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;

import java.util.List;

/** A list of rows that can be dragged and swiped away when that is enabled. */
public class MediaRowAdapter<T extends IItem> extends FastItemAdapter<T> {
    /** Takes a row out of the list. */
    public interface DismissHandler {
        void dismiss(int position);
    }

    private boolean dragEnabled;
    private boolean swipeEnabled;

    public void addAll(List<T> items) {
        add(items);
    }

    /** The row's position, or -1 when it is no longer in the list. */
    public int indexOf(T item) {
        return getAdapterPosition(item);
    }

    public DismissHandler getDismissHandler() {
        // A method reference to remove(int), so dismissing a position removes the row at that
        // position.
        return this::remove;
    }

    /** The rows themselves, in order. */
    public List<T> getItems() {
        return getAdapterItems();
    }

    public boolean isDragEnabled() {
        return dragEnabled;
    }

    public void setDragEnabled(boolean dragEnabled) {
        this.dragEnabled = dragEnabled;
    }

    public boolean isSwipeEnabled() {
        return swipeEnabled;
    }

    public void setSwipeEnabled(boolean swipeEnabled) {
        this.swipeEnabled = swipeEnabled;
    }
}

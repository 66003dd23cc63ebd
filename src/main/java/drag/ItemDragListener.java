/*
 * Adapts the drag library's touch callbacks to two app methods: each hover step calls
 * onItemSwapped and passes its return value back as the move result, and the drop calls
 * onItemMoved with the start and end positions.
 */
package drag;

import com.mikepenz.fastadapter_extensions.drag.ItemTouchCallback;

/** Told while a row is dragged over others, and where it was dropped. */
public interface ItemDragListener extends ItemTouchCallback {
    boolean onItemSwapped(int from, int to);

    void onItemMoved(int from, int to);

    @Override
    default boolean itemTouchOnMove(int oldPosition, int newPosition) {
        return onItemSwapped(oldPosition, newPosition);
    }

    @Override
    default void itemTouchDropped(int oldPosition, int newPosition) {
        onItemMoved(oldPosition, newPosition);
    }
}

package swipe;

import com.mikepenz.fastadapter_extensions.swipe.SimpleSwipeCallback;

/** What a swipe on a row tells. */
public class SwipeCallback {
    /** Told once a row has been swiped away, with the direction of the swipe. */
    public interface SwipeListener extends SimpleSwipeCallback.ItemSwipeCallback {
        void onItemDismissed(int position, int direction);

        @Override
        default void itemSwiped(int position, int direction) {
            onItemDismissed(position, direction);
        }
    }
}

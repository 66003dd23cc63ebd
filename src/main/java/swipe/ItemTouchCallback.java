package swipe;

import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter_extensions.swipe.SimpleSwipeDragCallback;

import adapters.MediaRowAdapter;
import drag.ItemDragListener;

/**
 * Drags rows with a long press and swipes them away in the given directions, over a background
 * of the given colour with an icon behind; a MediaRowAdapter decides whether either is enabled.
 */
public class ItemTouchCallback extends SimpleSwipeDragCallback {

    public ItemTouchCallback(ItemDragListener dragListener, SwipeCallback.SwipeListener swipeListener,
                             Drawable leaveBehind, int swipeDirs, int backgroundColor) {
        super(dragListener, swipeListener, leaveBehind, swipeDirs, backgroundColor);
    }

    public ItemTouchCallback setBackgroundColor(int color) {
        withBackgroundSwipeLeft(color);
        return this;
    }

    public ItemTouchCallback setSwipeIcon(Drawable icon) {
        withLeaveBehindSwipeLeft(icon);
        return this;
    }

    @Override
    public int getDragDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        if (adapter instanceof MediaRowAdapter && !((MediaRowAdapter<?>) adapter).isDragEnabled()) return 0;
        return super.getDragDirs(recyclerView, viewHolder);
    }

    @Override
    public int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        if (adapter instanceof MediaRowAdapter && !((MediaRowAdapter<?>) adapter).isSwipeEnabled()) return 0;
        return super.getSwipeDirs(recyclerView, viewHolder);
    }
}

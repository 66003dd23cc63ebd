/*
 * Reserves space under every row and paints the divider drawable into it, from the list's left
 * padding to its right padding.
 */
package app.mrl.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Draws the divider under each row of a vertical list (RecyclerView.VERTICAL, 1). */
public class DividerDecoration extends RecyclerView.ItemDecoration {
    private final Drawable divider;

    public DividerDecoration(Drawable divider) {
        this.divider = divider;
    }

    /** The theme's list divider. */
    public DividerDecoration(Context context, int orientation) {
        // Reads the theme's android:listDivider drawable and recycles the TypedArray at once,
        // since it is a pooled object.
        TypedArray attrs = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        divider = attrs.getDrawable(0);
        attrs.recycle();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Adds only the divider's own height below each row, so rows are pushed apart by exactly
        // that much.
        outRect.set(0, 0, 0, divider.getIntrinsicHeight());
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int top = child.getBottom();
            // For example, a 2-pixel divider under a row ending at y 120 is drawn from 120 to 122,
            // inside the gap that getItemOffsets made.
            divider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + divider.getIntrinsicHeight());
            divider.draw(c);
        }
    }
}

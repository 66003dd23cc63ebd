/*
 * A RecyclerView that always uses its own GridLayoutManager, starting with one column. The column
 * count is either set directly or, once a positive column width is set, recomputed on every
 * measure from the measured width. The recomputed count overrides any count given to
 * setNumColumns.
 */
package videoplayer.musicplayer.mp4player.mediaplayer.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A grid whose number of columns fits its width when a column width is set.
 */
public class AutoFitRecyclerView extends RecyclerView {
    private final GridLayoutManager gridManager;
    private int columnWidth;

    public AutoFitRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gridManager = new GridLayoutManager(context, 1);
        setLayoutManager(gridManager);
    }

    public void setNumColumns(int columns) {
        gridManager.setSpanCount(columns);
    }

    public void setSpanSizeLookup(GridLayoutManager.SpanSizeLookup lookup) {
        gridManager.setSpanSizeLookup(lookup);
    }

    public void setColumnWidth(int px) {
        columnWidth = px;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        // Example: a 1080 px width with 300 px columns gives 1080 / 300 = 3 columns; a width below
        // one column still gives 1.
        if (columnWidth > 0) gridManager.setSpanCount(Math.max(1, getMeasuredWidth() / columnWidth));
    }
}

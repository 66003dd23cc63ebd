/*
 * Subclasses the AndroidX SwipeRefreshLayout with only the XML constructor, so layouts can inflate
 * it under this package's name.
 */
package videoplayer.musicplayer.mp4player.mediaplayer.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The pull-to-refresh layout of the media lists.
 */
public class SwipeRefreshLayout extends androidx.swiperefreshlayout.widget.SwipeRefreshLayout {
    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

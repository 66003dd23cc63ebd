package base;

import androidx.fragment.app.Fragment;

import videoplayer.musicplayer.mp4player.mediaplayer.widget.SwipeRefreshLayout;

/**
 * Base of the media list screens: a list under a pull-to-refresh layout.
 */
public abstract class BaseFragment extends Fragment {
    protected SwipeRefreshLayout refreshLayout;
    /** True once the first load has finished, so new data is shown at once. */
    protected boolean scanned;
    /** Set when the content must be loaded again when the screen next starts. */
    protected boolean needsRefresh;

    public void onRefresh() {
    }

    protected String getTitle() {
        return null;
    }

    public void applyTheme() {
    }

    public void loadHistory() {
    }
}

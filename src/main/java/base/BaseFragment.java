/*
 * Gives list screens a refresh action and optional hooks that subclasses override. Event bus
 * registration follows the start/stop lifecycle: a screen registers in onStart only when it has a
 * public @Subscribe method, and onStop unregisters it if it was registered.
 */
package base;

import androidx.fragment.app.Fragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

import media.MediaLibrary;

import videoplayer.musicplayer.mp4player.mediaplayer.widget.SwipeRefreshLayout;

/**
 * Base of the media list screens: a list under a pull-to-refresh layout. A screen with event
 * handlers (@Subscribe) hears the events posted while it is started.
 */
public abstract class BaseFragment extends Fragment {
    protected SwipeRefreshLayout refreshLayout;
    /** True once the first load has finished, so new data is shown at once. */
    protected boolean scanned;
    /** Set when the content must be loaded again when the screen next starts. */
    protected boolean needsRefresh;

    /**
     * Pull to refresh: the library is scanned again, after which the lists that hear of the scan
     * reload, and the history reloads.
     */
    public void onRefresh() {
        // Passing true asks the library for a new scan; the lists reload when they hear that the
        // scan has finished.
        MediaLibrary.getInstance().load(getActivity(), true);
        loadHistory();
    }

    protected String getTitle() {
        return null;
    }

    public void applyTheme() {
    }

    public void loadHistory() {
    }

    public void clearAdapters() {
    }

    @Override
    public void onStart() {
        super.onStart();
        // getMethods covers public methods, inherited ones included, so handlers declared in a
        // parent class count too.
        for (Method method : getClass().getMethods()) {
            if (method.isAnnotationPresent(Subscribe.class)) {
                // The check first matters because EventBus rejects a subscriber with no @Subscribe
                // methods; the return makes sure registration happens once.
                EventBus.getDefault().register(this);
                return;
            }
        }
    }

    @Override
    public void onStop() {
        // Screens without handlers were never registered, so they are skipped here.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        super.onStop();
    }
}

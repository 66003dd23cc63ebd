/*
 * Shows the playback history in a list under Video and Music tabs. loadHistory posts LoadRunnable
 * to a background runner, which switches to the UI thread, wires both tab clicks and sends the
 * video history to ReloadHandler. Every load path ends as a message with what 0 and a history list
 * as obj. The handler puts the list in HistoryAdapter, toggles the empty view and stops the
 * refresh spinner. Pull-to-refresh is enabled only while the list's first row is at the top, and
 * video taps from the adapter open the media and notify MainActivity.
 */
package app.navigation;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import base.BaseFragment;
import app.util.AttrResolver;
import library.LibraryManager;
import media.MediaItem;
import videoplayer.musicplayer.mp4player.mediaplayer.AppConfig;
import videoplayer.musicplayer.mp4player.mediaplayer.R;
import videoplayer.musicplayer.mp4player.mediaplayer.gui.MainActivity;
import videoplayer.musicplayer.mp4player.mediaplayer.interfaces.Selectable;
import videoplayer.musicplayer.mp4player.mediaplayer.widget.SwipeRefreshLayout;

public class HistoryFragment extends BaseFragment implements Selectable,
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener, HistoryAdapter.OnItemActionListener {

    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;

    private View emptyView;
    private HistoryAdapter adapter;
    TextView videoTab, musicTab;
    View videoIndicator, audioIndicator;
    /**
     * Built with the no-argument Handler constructor, so handleMessage runs on the looper of the
     * thread that creates the fragment.
     */
    Handler handler = new ReloadHandler();

    RecyclerView.OnScrollListener scrollListener = new HistoryScrollListener();

    public HistoryFragment() {
    }

    /**
     * Needs adapter, recyclerView and emptyView, so it is safe only after onCreateView has run.
     */
    private void updateEmptyState() {
        if (adapter.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Marks the fragment as needing a refresh and then starts the load right away.
     */
    public void scheduleReload() {
        needsRefresh = true;
        loadHistory();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.history_list, container, false);
        recyclerView = (RecyclerView) v.findViewById(R.id.list);
        videoTab = (TextView) v.findViewById(R.id.tv_Video);
        musicTab = (TextView) v.findViewById(R.id.tv_Music);
        audioIndicator = v.findViewById(R.id.view_audio);
        videoIndicator = v.findViewById(R.id.view_Video);
        emptyView = v.findViewById(R.id.empty);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // The fragment is the adapter's listener, which is how video taps reach onItemClick and
        // onPlayAll.
        adapter = new HistoryAdapter(getContext(), this);
        recyclerView.setAdapter(adapter);
        recyclerView.setNextFocusUpId(R.id.ml_menu_search);
        recyclerView.setNextFocusLeftId(android.R.id.list);
        recyclerView.setNextFocusRightId(android.R.id.list);
        recyclerView.requestFocus();
        registerForContextMenu(recyclerView);
        refreshLayout = (SwipeRefreshLayout) v.findViewById(R.id.swipeLayout);
        refreshLayout.setColorSchemeResources(R.color.themeblue);
        refreshLayout.setOnRefreshListener(this);
        // The scroll listener reads refreshLayout, so it is attached only after refreshLayout has
        // been found.
        recyclerView.addOnScrollListener(scrollListener);
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloads only when a refresh is pending and nothing is shown yet, so returning to a
        // filled list keeps it as it is.
        if (needsRefresh && adapter.isEmpty()) {
            scheduleReload();
        }
    }

    /**
     * Selects the Video tab by color before loading, matching LoadRunnable, which first sends the
     * video history.
     */
    @Override
    public void applyTheme() {
        musicTab.setTextColor(getResources().getColor(R.color.light_grey_new));
        audioIndicator.setBackgroundColor(getResources().getColor(R.color.light_grey_new));
        videoTab.setTextColor(getResources().getColor(R.color.themeblue));
        videoIndicator.setBackgroundColor(getResources().getColor(R.color.themeblue));
        loadHistory();
    }

    @Override
    public void onSelected() {
    }

    @Override
    protected String getTitle() {
        return getString(R.string.history);
    }

    public MainActivity getMainActivity() {
        return (MainActivity) getActivity();
    }

    @Override
    public void loadHistory() {
        AppConfig.instance.runInBackground(new LoadRunnable());
    }

    class LoadRunnable implements Runnable {

        @Override
        public void run() {
            // If the fragment has no activity, the load is dropped and no tab listeners are wired.
            if (getMainActivity() == null) return;
            getMainActivity().runOnUiThread(new Runnable() {
                public void run() {
                    videoTab.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            musicTab.setTextColor(getResources().getColor(R.color.light_grey_new));
                            audioIndicator.setBackgroundColor(getResources().getColor(R.color.light_grey_new));
                            videoTab.setTextColor(getResources().getColor(R.color.themeblue));
                            videoIndicator.setBackgroundColor(getResources().getColor(R.color.themeblue));

                            handler.obtainMessage(0, LibraryManager.getInstance().getVideoHistory()).sendToTarget();
                        }
                    });

                    musicTab.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            videoTab.setTextColor(getResources().getColor(R.color.light_grey_new));
                            videoIndicator.setBackgroundColor(getResources().getColor(R.color.light_grey_new));
                            musicTab.setTextColor(getResources().getColor(R.color.themeblue));
                            audioIndicator.setBackgroundColor(getResources().getColor(R.color.themeblue));
                            handler.obtainMessage(0, LibraryManager.getInstance().getAudioHistory()).sendToTarget();
                        }
                    });


                    // This first message shows video history, in line with the tab colors set in
                    // applyTheme.
                    handler.obtainMessage(0, LibraryManager.getInstance().getVideoHistory()).sendToTarget();
                }
            });

        }
    }

    @Override
    public void onItemClick(MediaItem mediaItem, int position) {
        // requireContext throws IllegalStateException if the fragment is no longer attached.
        AttrResolver.openMedia(requireContext(), mediaItem, false);
    }

    @Override
    public void onPlayAll() {
        getMainActivity().onHistoryItemPlayed();
    }

    class ReloadHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            // Only what 0 is handled; any other message is ignored.
            switch (msg.what) {
                case 0:
                    // A message that arrives after the fragment has left its activity is dropped,
                    // and the spinner is left as it was.
                    if (getActivity() == null) break;
                    // An unchecked cast: obj must be an ArrayList of MediaItem. The senders in
                    // this class pass LibraryManager's video or audio history.
                    ArrayList<MediaItem> items = (ArrayList<MediaItem>) msg.obj;
                    adapter.setItems(items);
                    updateEmptyState();
                    if (adapter != null)
                        adapter.notifyDataSetChanged();
                    refreshLayout.setRefreshing(false);
                    // Rebuilds the options menu so that it reflects the new list.
                    getActivity().supportInvalidateOptionsMenu();
                    break;
                default:
                    break;
            }
        }
    }


    class HistoryScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrolled(RecyclerView rv, int dx, int dy) {
            // Uses the top edge of the first attached child, or 0 when there are no rows. Example:
            // a top of -30 disables refresh, while a top of 0 enables it.
            int topRowVerticalPosition =
                    (rv == null || rv.getChildCount() == 0) ? 0 : rv.getChildAt(0).getTop();
            refreshLayout.setEnabled(topRowVerticalPosition >= 0);
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }
    }
}

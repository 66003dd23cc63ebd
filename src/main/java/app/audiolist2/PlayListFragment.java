/*
 * Shows the user's playlists as a grid of sections, each of which can be played, queued, deleted,
 * given more songs or opened. refreshPlaylists empties the adapter and, when the library holds
 * audio items, sends loadTask and then a flush step to one background thread. loadTask reads the
 * playlists, has the UI thread refill the adapter, and queues the adapter in pendingAdapters;
 * flushPendingAdapters then notifies queued adapters on the UI thread, stops the spinner and
 * updates the empty view. Refreshes come from onResume, from LOADED messages through
 * PlayListHandler and from sticky EventBus events. The handler and library listener are registered
 * in onResume and removed in onPause.
 */
package app.audiolist2;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.community_material_typeface_library.CommunityMaterial;

import app.util.AttrResolver;
import app.util.DeviceUtils;
import app.util.PlayerHolder;
import app.util.ResultCallback;
import app.util.WeakHandler;

import base.BaseFragment;
import library.LibraryManager;
import media.MediaItem;
import media.MediaLibrary;
import app.mrl.ui.DeleteConfirmDialog;
import app.navigation.ButtonStyles;
import app.navigation.MediaListHolder;
import app.navigation.RecentMarker;
import app.playback.options.SavePlaylistDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.util.MediaBrowser;

import videoplayer.musicplayer.mp4player.mediaplayer.R;
import videoplayer.musicplayer.mp4player.mediaplayer.audio.AudioServiceController;
import videoplayer.musicplayer.mp4player.mediaplayer.gui.MainActivity;
import videoplayer.musicplayer.mp4player.mediaplayer.interfaces.MediaListCallbacks;
import videoplayer.musicplayer.mp4player.mediaplayer.widget.SwipeRefreshLayout;

/**
 * Acts as its own refresh listener, MediaBrowser listener, library scan callback and adapter
 * callback, so the adapter and the library call straight back into this fragment.
 */
public class PlayListFragment extends BaseFragment
        implements androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener,
        MediaBrowser.EventListener,
        MediaListCallbacks,
        PlaylistAdapter.MoreClickListener,
        PlaylistAdapter.SectionCallback {

    /**
     * Shared playback queue; handleContextItem hands it playlist locations to load or append, and
     * onBrowseEnd hands it browsed URIs.
     */
    private AudioServiceController audioService;
    /**
     * Library singleton that supplies the playlists and audio items and sends LOADED messages to
     * handler while it is registered.
     */
    private MediaLibrary playlistManager;
    /**
     * Created lazily on the first single-location play and released and nulled in onPause, so a
     * later browse builds a fresh one.
     */
    private MediaBrowser mediaBrowser;
    /**
     * Set in onResume; the scan callbacks and the add-songs action use it, so they rely on
     * onResume having run.
     */
    private MainActivity activity;

    public RecyclerView playlistView;
    private PlaylistAdapter adapter;
    /**
     * Adapters whose data changed but have not yet been notified; loadTask adds to it on the
     * executor thread and flushPendingAdapters drains it on the UI thread, hence a concurrent
     * queue.
     */
    private ConcurrentLinkedQueue<PlaylistAdapter> pendingAdapters = new ConcurrentLinkedQueue<>();

    private TextView emptyView;
    public int orientation;

    /**
     * Audio items read in refreshPlaylists; their emptiness decides whether a load runs at all.
     */
    List<MediaItem> mediaItems;
    /**
     * Each playlist card's menu button lands here and opens the popup menu for that adapter
     * position.
     */
    PlaylistAdapter.ItemClickListener itemMenuListener = new PlaylistAdapter.ItemClickListener() {

        @Override
        public void onItemClick(View v, int position) {
            showItemMenu(position, v);
        }
    };
    /**
     * True while a flush is posted to the UI thread but not finished; loadTask reads it from the
     * executor thread, so it is volatile.
     */
    private volatile boolean updating = false;
    /**
     * Holds the fragment weakly and does nothing once it has been collected. Message 0 is the
     * delayed loading-spinner request, and MediaLibrary.LOADED triggers a full reload.
     */
    private static class PlayListHandler extends WeakHandler<PlayListFragment> {
        public PlayListHandler(PlayListFragment owner) {
            super(owner);
        }

        @Override
        public void handleMessage(Message msg) {
            PlayListFragment fragment = getOwner();
            if (fragment == null) return;

            switch (msg.what) {
                case 0:
                    // The spinner shows only when no sections are displayed yet, so a reload over
                    // existing content does not flash it.
                    if (fragment.adapter.isEmpty())
                        fragment.refreshLayout.setRefreshing(true);
                    break;
                case MediaLibrary.LOADED:
                    fragment.refreshPlaylists();
                    break;
            }
        }
    }
    /**
     * Built on the thread that creates the fragment, normally the main thread, so handleMessage
     * touches views safely.
     */
    private Handler handler = new PlayListHandler(this);
    /**
     * URIs collected from MediaBrowser during one browse; cleared before each browse and appended
     * to the queue in onBrowseEnd.
     */
    ArrayList<String> mediaUris = new ArrayList<>();

    /**
     * Turns off swipe-to-refresh while a touch is in progress and turns it back on at ACTION_UP.
     * Returning false lets the touched view still handle the event.
     */
    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent e) {
            refreshLayout.setEnabled(false);

            switch (e.getAction()) {
                case MotionEvent.ACTION_UP:
                    refreshLayout.setEnabled(true);
            }
            return false;
        }
    };

    /**
     * Posts to the UI thread so callers on any thread may use it. The header section is hidden
     * either way; hideHeader and viewToFocus only steer search focus. Nothing happens once the
     * fragment is detached.
     */
    private void updateActivityHeader(final boolean hideHeader, final int viewToFocus) {
        final View v = getView();
        final MainActivity activity = (MainActivity) getActivity();

        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activity.setSectionVisible(false, R.id.header);
                    activity.setSearchFocusDown(hideHeader, v, viewToFocus);
                }
            });
        }
    }

    /**
     * Runs the chosen menu action on the section at position and returns whether it was consumed.
     * Delete, add-to-playlist, add-songs and set-song are handled and return at once; play and
     * append fall through to the queueing code at the end.
     */
    private boolean handleContextItem(MenuItem item, int position) {

        ContextMenu.ContextMenuInfo menuInfo = item.getMenuInfo();

        PlaylistAdapter adapter = this.adapter;
        // Position comes from the popup menu's adapter position; groupPosition below may replace
        // it with the group from an expandable-list context menu.
        if (position < 0 || position >= adapter.getSectionCount()) return false;
        int id = item.getItemId();

        boolean playAll = id == R.id.audio_list_browser_play_all;

        boolean append = id == R.id.audio_list_browser_append;

        int groupPosition = position;
        // Only an ExpandableListView context menu carries a packed position; popup menus pass null
        // menu info, so groupPosition stays equal to position.
        if (ExpandableListView.ExpandableListContextMenuInfo.class.isInstance(menuInfo)) {
            ExpandableListView.ExpandableListContextMenuInfo info = (ExpandableListView.ExpandableListContextMenuInfo) menuInfo;
            groupPosition = ExpandableListView.getPackedPositionGroup(info.packedPosition);


        }
        // With a location, the confirm dialog gets the first location; without one, a plain dialog
        // asks before deleting the playlist by its section location.
        if (id == R.id.audio_list_browser_delete) {
            if (adapter.getSectionCount() > groupPosition && adapter.getLocations(groupPosition) != null && !adapter.getLocations(groupPosition).isEmpty()) {
                DeleteConfirmDialog.create(getActivity(), adapter.getLocations(groupPosition).get(0),
                        adapter.getSection(groupPosition).location,
                        new ResultCallback(adapter.getSection(groupPosition)){
                            @Override
                            public void onResult(Object o) {
                                // A saved playlist is deleted by location; any other entry is
                                // treated as a single song, removed from the library list and, if
                                // present, from the playback queue. Either way the grid reloads.
                                PlaylistEntry result = (PlaylistEntry) o;
                                if (LibraryManager.getInstance().playlistExists(result.location)) {
                                    LibraryManager.getInstance().deletePlaylist(result.location);
                                } else {
                                    MediaItem song = result.songs.get(0);

                                    playlistManager.getMediaItems().remove(song);

                                    if (audioService.getMediaLocations().contains(song.getPath()))
                                        audioService.removeLocation(song.getPath());

                                }

                                refreshPlaylists();
                            }
                        }).show();

                return true;
            } else {


                try {
                    final int group = groupPosition;
                    final PlaylistAdapter playlistAdapter = adapter;
                    new MaterialDialog.Builder(getActivity()).title(R.string.delete)
                            .content(R.string.delete_playlist_folder)
                            .positiveText(R.string.ok)
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    if (LibraryManager.getInstance().playlistExists(playlistAdapter.getSection(group).location))
                                        LibraryManager.getInstance().deletePlaylist(playlistAdapter.getSection(group).location);


                                    refreshPlaylists();
                                }
                            }).negativeText(R.string.cancel).onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            dialog.dismiss();
                        }
                    })
                            .show();
                } catch (Exception e) {
                }
                // The plain-dialog branch reports the item as not consumed even though the dialog
                // is shown.
                return false;
            }

        } else if (id == R.id.audio_view_add_playlist) {
            FragmentManager ft = getActivity().getSupportFragmentManager();
            SavePlaylistDialog fragment = new SavePlaylistDialog();

            Bundle b = new Bundle();

            // Passes the section's songs so the dialog can save them under a new playlist.
            b.putParcelableArrayList("PLAYLIST_TRACKS", adapter.getSongsSafe(position));
            fragment.setArguments(b);
            fragment.show(ft, "fragment_save_playlist");
            return true;
        } else if (id == R.id.add_songs) {
            FragmentManager ft = activity.getSupportFragmentManager();
            AddSongsFragment fragment = new AddSongsFragment();
            Bundle b = new Bundle();
            // AddSongsFragment receives only the section title under the key "name".
            b.putString("name", adapter.getSectionTitle(position));
            fragment.setArguments(b);
            fragment.show(ft, AddSongsFragment.class.getName());

            return true;
        } else if (id == R.id.audio_list_browser_set_song) {
            return true;
        }

        // A single-location entry is expanded through MediaBrowser; onMediaAdded collects each URI
        // into mediaUris, emptied before each browse, and onBrowseEnd appends them all to the
        // queue.
        if (playAll == false && this.adapter.getLocations(groupPosition).size() == 1) {

            if (mediaBrowser == null)
                mediaBrowser = new MediaBrowser(PlayerHolder.getLibVlc(), this);

            mediaUris.clear();
            mediaBrowser.browse(adapter.getSongs(groupPosition).get(0).getPath(), 1);

        } else {
            if (append) {
                audioService.append(adapter.getLocations(groupPosition));
            } else {

                // Replaces the queue and starts at index 0, the first track of the section.
                audioService.load(adapter.getLocations(groupPosition), 0);
            }
            return super.onContextItemSelected(item);
        }

        return true;
    }

    /**
     * Builds the popup for one card. The reflection looks up PopupMenu's mPopup helper and calls
     * setForceShowIcon(true) so the icons set below actually show; on any failure the stack trace
     * is printed and the menu appears without icons.
     */
    private void showItemMenu(final int position, View v) {
        PopupMenu popupMenu = new PopupMenu(getActivity(), v);
        try {
            Field[] fields = PopupMenu.class.getDeclaredFields();
            for (Field field : fields) {
                if ("mPopup".equals(field.getName())) {
                    field.setAccessible(true);
                    Object menuPopupHelper = field.get(popupMenu);
                    Class<?> classPopupHelper = Class.forName(menuPopupHelper.getClass().getName());
                    Method setForceIcons = classPopupHelper.getMethod("setForceShowIcon", boolean.class);
                    setForceIcons.invoke(menuPopupHelper, true);
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        popupMenu.getMenuInflater().inflate(R.menu.audio_list_browser, popupMenu.getMenu());

        MenuItem queuePlay = popupMenu.getMenu().findItem(R.id.audio_list_browser_play);
        queuePlay.setIcon(ButtonStyles.iconStyle(CommunityMaterial.Icon.cmd_play_circle_outline, R.color.color_primary_text));

        MenuItem append = popupMenu.getMenu().findItem(R.id.audio_list_browser_append);
        append.setIcon(ButtonStyles.iconStyle(CommunityMaterial.Icon.cmd_library_plus, R.color.color_primary_text));

        MenuItem appendAll = popupMenu.getMenu().findItem(R.id.audio_list_browser_play_all);
        appendAll.setIcon(ButtonStyles.iconStyle(CommunityMaterial.Icon.cmd_play_circle_outline, R.color.color_primary_text));

        MenuItem addToPlaylist = popupMenu.getMenu().findItem(R.id.audio_view_add_playlist);
        addToPlaylist.setIcon(ButtonStyles.iconStyle(CommunityMaterial.Icon.cmd_playlist_plus, R.color.color_primary_text));

        MenuItem delete = popupMenu.getMenu().findItem(R.id.audio_list_browser_delete);
        delete.setIcon(ButtonStyles.iconStyle(CommunityMaterial.Icon.cmd_delete, R.color.color_primary_text));

        MenuItem setSong = popupMenu.getMenu().findItem(R.id.audio_list_browser_set_song);
        setSong.setIcon(ButtonStyles.iconStyle(CommunityMaterial.Icon.cmd_bell_outline, R.color.color_primary_text));

        MenuItem addSongs = popupMenu.getMenu().findItem(R.id.add_songs);
        addSongs.setIcon(ButtonStyles.iconStyle(CommunityMaterial.Icon.cmd_plus, R.color.color_primary_text));


        // Hides add-to-playlist, append and the songs-only and phone-only groups, leaving play,
        // play-all, delete, set-song and add-songs visible.
        popupMenu.getMenu().findItem(R.id.audio_view_add_playlist).setEnabled(false);
        popupMenu.getMenu().findItem(R.id.audio_view_add_playlist).setVisible(false);
        popupMenu.getMenu().setGroupVisible(R.id.songs_view_only, false);
        popupMenu.getMenu().setGroupVisible(R.id.phone_only, false);
        popupMenu.getMenu().findItem(R.id.audio_list_browser_append).setVisible(false);
        if (DeviceUtils.isTablet())
            popupMenu.getMenu().setGroupVisible(R.id.phone_only, false);


        // The click position is captured in the closure, so the action applies to the card that
        // opened the menu.
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                handleContextItem(item, position);
                return false;
            }
        });

        popupMenu.show();


    }

    /**
     * Code 4 bases visibility on the adapter and shows the no-playlist text; any other code bases
     * it on mediaItems and shows the no-media text.
     */
    private void updateEmptyState(int resId) {
        if (resId == 4) {
            emptyView.setVisibility(adapter.isEmpty() ? View.VISIBLE : View.GONE);
            emptyView.setText(R.string.noplaylist);
        } else {
            emptyView.setVisibility((mediaItems != null && !mediaItems.isEmpty()) ? View.GONE : View.VISIBLE);
            emptyView.setText(R.string.nomedia);
        }
    }


    /**
     * Called on the UI thread, it clears the grid first. With no audio items it shows the empty
     * view and stops the spinner right away; otherwise loading runs in the background and the
     * spinner shows only if loading outlasts 300 ms.
     */
    private void refreshPlaylists() {
        clearAdapter();
        mediaItems = MediaLibrary.getInstance().getAudioItems();



        System.out.println("PlayListFragment.updateLists " + mediaItems.size() + " // " + playlistManager.getPlaylists().size());

        if (mediaItems.isEmpty()) {
            updateEmptyState(4);
            refreshLayout.setRefreshing(false);
            updateActivityHeader(true, R.id.artists_list);
        } else {

            handler.sendEmptyMessageDelayed(0, 300); //Set loading animation delayed

            // A new single-thread executor runs the submitted tasks in order, so the flush step
            // sees pendingAdapters after loadTask has filled it.
            ExecutorService executor = Executors.newSingleThreadExecutor();
            ArrayList<Runnable> runnables = new ArrayList<>(
                    Arrays.asList(loadTask));


            runnables.add(0,  runnables.remove(0));
            // Flushes whatever loadTask queued; this covers the case where loadTask skipped its
            // own flush because scanned was false or a flush was still running.
            runnables.add(new Runnable() {
                @Override
                public void run() {
                    if (!pendingAdapters.isEmpty())
                        flushPendingAdapters();

                }});

            for (Runnable r:runnables)
                executor.submit(r);
            // The submitted tasks still run; the thread ends after the last of them.
            executor.shutdown();


        }

    }

    /**
     * Opens the section's songs in the album-style screen, using the first song's album art, type
     * 4, the position and the section title. An empty section only shows a toast, which also keeps
     * mi.get(0) from being reached.
     */
    @Override
    public void onMoreClick(int position) {
        ArrayList<MediaItem> mi = adapter.getSongs(position);

        if (mi.size() == 0) {
            Toast.makeText(activity, R.string.empty_playlist, Toast.LENGTH_SHORT).show();
            return;
        }

        MainActivity activity = (MainActivity) getActivity();
        activity.showAlbumsWithName(mi, AttrResolver.resolveAlbum(activity, mi.get(0)), 4, position, adapter.getSectionTitle(position));
    }

    /**
     * Marks the fragment as scanned so later loadTask runs flush on their own. The UI-thread block
     * notifies each queued adapter, clears the queue, cancels the pending spinner message, stops
     * refreshing and updates the empty view. If the fragment is detached, nothing is posted.
     */
    public void flushPendingAdapters() {
        scanned = true;

        if (!pendingAdapters.isEmpty()) {
            updating = true;

            if (getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        for (PlaylistAdapter pending : pendingAdapters) {
                            pending.notifyDataSetChanged();
                        }
                        pendingAdapters.clear();
                        getView();
                        updateActivityHeader(false, R.id.artists_list);
                        handler.removeMessages(0);
                        if (refreshLayout != null) refreshLayout.setRefreshing(false);
                        updating = false;
                        updateEmptyState(4);
                    }
                });
            }
        }

    }


    /**
     * Landscape gives 3 columns and portrait 2; any other orientation value leaves the layout as
     * it is. Exceptions, for example before the list view exists, are swallowed.
     */
    public void updateSpanCount(int orientation) {
        try {

            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                setSpanCount(3);
            } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                setSpanCount(2);
            }

        } catch (Exception e) {
        }
    }



    /**
     * Setting a new GridLayoutManager and then the same adapter again makes the list lay out its
     * items with the new column count.
     */
    public void setSpanCount(int count) {
        playlistView.setLayoutManager(new GridLayoutManager(getActivity(), count));
        playlistView.setAdapter(adapter);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The new orientation is stored so it stays current for later layout passes.
        orientation = newConfig.orientation;
        updateSpanCount(orientation);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so onCreateOptionsMenu is called and the add action appears.
        setHasOptionsMenu(true);

        audioService = AudioServiceController.getInstance();
        playlistManager = MediaLibrary.getInstance();

        // The adapter is made once per fragment instance and outlives view recreation; the
        // fragment is passed as both more-click listener and section callback.
        adapter = new PlaylistAdapter(getActivity(), 1, 4, this, this);
        adapter.setOnItemClickListener(itemMenuListener);

    }



    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        inflater.inflate(R.menu.add_menu, menu);
        menu.findItem(R.id.action_add).setIcon(R.drawable.ic_nw_playlistt);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.play_list_browser, container, false);

        emptyView = (TextView) v.findViewById(R.id.no_media);


        orientation = getResources().getConfiguration().orientation;

        playlistView = (RecyclerView) v.findViewById(R.id.playlists_list);
        // The adapter is attached before updateSpanCount, which attaches it again together with
        // the grid layout manager.
        playlistView.setAdapter(adapter);
        updateSpanCount(orientation);

        registerForContextMenu(playlistView);

        // refreshLayout must be assigned before any load runs, since handler and flush code call
        // setRefreshing on it.
        refreshLayout = (SwipeRefreshLayout) v.findViewById(R.id.swipeLayout);
        refreshLayout.setColorSchemeResources(R.color.themeblue);
        refreshLayout.setOnRefreshListener(this);



        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the sections so the adapter holds no playlist data after the fragment is gone.
        adapter.clearSections();
    }

    /**
     * The sticky event is removed before reloading, so it is handled once and is not delivered
     * again to later subscribers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RecentMarker event) {
        EventBus.getDefault().removeStickyEvent(event);

        refreshPlaylists();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {


        switch (item.getItemId()) {
            case R.id.action_add:
                FragmentManager ft = getActivity().getSupportFragmentManager();
                SavePlaylistDialog fragment = new SavePlaylistDialog();

                // Opened with no arguments, unlike the per-section add-to-playlist action.
                fragment.show(ft, "fragment_save_playlist");
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Unregistering stops LOADED messages and scan callbacks from reaching a paused fragment;
        // onResume registers both again.
        playlistManager.removeHandler(handler);
        playlistManager.setListener(null);
        if (mediaBrowser != null) {
            mediaBrowser.release();
            mediaBrowser = null;
        }
    }




    @Override
    public void onResume() {
        super.onResume();
        activity = (MainActivity) getActivity();

        // While the library is still loading, only the delayed spinner is scheduled and the LOADED
        // message brings the data later. Otherwise a reload happens only when the grid is empty.
        if (playlistManager.isLoading())
            handler.sendEmptyMessageDelayed(0, 300); //Set loading animation
        else if (adapter.isEmpty())
            refreshPlaylists();

        playlistManager.addHandler(handler);
        playlistManager.setListener(this);




        System.out.println("PlayListFragment.run " + playlistManager.getPlaylists().size());





    }

    /**
     * Starts a library load only when none is running, so repeated calls do not start a second
     * scan.
     */
    @Override
    public void ensureServiceRunning() {
        if (!MediaLibrary.getInstance().isLoading())
            MediaLibrary.getInstance().load(getActivity(), true);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MediaListHolder event) {
        EventBus.getDefault().removeStickyEvent(event);
        refreshPlaylists();
    }

    /**
     * Scan progress is forwarded to the activity's progress UI; activity must have been set by
     * onResume.
     */
    @Override
    public void onScanStarted() {
        activity.showProgressBar();
    }

    @Override
    public void onProgress(String message, int duration, int type) {
        activity.showProgress(message, duration, type);
    }

    @Override
    public void onScanFinished() {
        activity.resetProgress();
    }


    public void clearAdapter() {
        adapter.clearSections();

    }

    @Override
    public void onScanError() {
        activity.hideProgress();
    }

    @Override
    public void onBrowseEnd() {
        audioService.append(mediaUris);
    }

    @Override
    public void onMediaAdded(int index, Media media) {
        // Stored as strings because the audio service is fed location strings.
        mediaUris.add(media.getUri().toString());
    }

    @Override
    public void onMediaRemoved(int index, Media media) {

    }

    /**
     * Runs on the executor thread: it reads the playlists, has the UI thread refill the adapter
     * with them, queues it, and flushes at once only if a flush has already marked the fragment
     * ready and none is in progress.
     */
    Runnable loadTask = new Runnable() {
        @Override
        public void run() {
            System.out.println("PlayListFragment.run " + playlistManager.getPlaylists().size());
            // Read off the main thread; the refill runs on the UI thread, and the flush block
            // below is posted after it, so the adapter is refilled before notifyDataSetChanged
            // runs.
            final List<PlaylistEntry> playlists = playlistManager.getPlaylists();
            if (getActivity() != null) getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    adapter.clearSections();
                    adapter.addSections(playlists);
                }
            });
            pendingAdapters.add(adapter);

            // Skipped before the first flush, or while a flush is running; the flush step
            // submitted after this task then notifies the queued adapter.
            if (scanned && !updating) {
                flushPendingAdapters();
            }
        }
    };
}

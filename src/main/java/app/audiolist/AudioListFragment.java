/*
 * Shows the shared media library's audio items as a swipe-refreshable song list, and sends each
 * row's menu actions to playback, playlist, info, share, ringtone and delete handling. loadMedia
 * clears the adapter, then on a background thread sorts the library's audio items by title, fills
 * the adapter and queues it in pendingAdapters. flushPendingAdapters then notifies the queued
 * adapters on the UI thread. A weakly held handler turns the refresh spinner on after a short
 * delay if the list is still empty. onResume registers that handler and this fragment with the
 * library, and onPause removes them, so scan progress reaches the activity only while the fragment
 * is resumed.
 */
package app.audiolist;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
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
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.community_material_typeface_library.CommunityMaterial;

import app.util.DeviceUtils;
import app.util.PlayerHolder;
import app.util.WeakHandler;

import org.greenrobot.eventbus.Subscribe;

import app.navigation.ButtonStyles;
import app.navigation.MediaEvent;

import app.audiolist2.PlaylistEntry;
import app.audiolist2.SongComparators;
import app.audiolist2.ThumbnailLoader;

import app.playback.options.SavePlaylistDialog;

import app.mrl.ui.MediaInfoFragment;

import base.BaseFragment;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EventListener;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.ThreadMode;
import org.videolan.libvlc.util.MediaBrowser;

import library.LibraryManager;

import media.MediaItem;
import media.MediaLibrary;

import videoplayer.musicplayer.mp4player.mediaplayer.AppConfig;
import videoplayer.musicplayer.mp4player.mediaplayer.R;
import videoplayer.musicplayer.mp4player.mediaplayer.audio.AudioServiceController;
import videoplayer.musicplayer.mp4player.mediaplayer.gui.MainActivity;
import videoplayer.musicplayer.mp4player.mediaplayer.gui.audio.AudioBrowserAdapter;
import videoplayer.musicplayer.mp4player.mediaplayer.interfaces.MediaListCallbacks;
import videoplayer.musicplayer.mp4player.mediaplayer.videolist.DeleteFilesTask;

public class AudioListFragment extends BaseFragment implements androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener, EventListener, MediaListCallbacks, AudioBrowserAdapter.LayoutClickListener {
    /**
     * Adapters that have new songs loaded but whose views have not been notified yet. The
     * background load task adds to it and the UI thread drains it, so it must be a concurrent
     * queue.
     */
    public ConcurrentLinkedQueue<AudioBrowserAdapter> pendingAdapters = new ConcurrentLinkedQueue<>();
    ArrayList<String> mediaPaths = new ArrayList<>();
    /**
     * A click on a row's action view opens that row's popup menu instead of starting playback.
     */
    AudioBrowserAdapter.ItemClickListener clickListener = new AudioBrowserAdapter.ItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            showPopupMenu(position, view);

        }
    };
    RecyclerView recyclerView;
    /**
     * Snapshot of the library's audio items taken by loadMedia. The load task sorts it in place,
     * and updateEmptyView treats null the same as empty.
     */
    List<MediaItem> mediaList;
    private MediaLibrary medialibrary;
    public int orientation;
    /**
     * Runs off the UI thread: it sorts the list by title, hands it to the adapter and queues the
     * adapter. It flushes by itself only when the scanned flag is set and no flush is in progress.
     * Otherwise the trailing task added in loadMedia, or a later flush, publishes the queued
     * adapter.
     */
    Runnable loadTask = new Runnable() {
        @Override
        public void run() {
            Collections.sort(mediaList, SongComparators.byTitle);
            adapter.loadSongs(mediaList, 2);
            pendingAdapters.add(adapter);
            if (scanned && !loading)
                flushPendingAdapters();
        }
    };
    private boolean blackTheme;
    private DeleteFilesTask deleteTask;
    private List<View> views;


    private AudioServiceController audioService;
    private TextView emptyView;
    private AudioBrowserAdapter adapter;
    private MainActivity mainActivity;

    private MediaBrowser mediaBrowser;
    /**
     * Turns swipe-to-refresh off while a touch is in progress and back on at ACTION_UP. Returning
     * false still lets the touched view handle the event itself.
     */
    private View.OnTouchListener touchListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            refreshLayout.setEnabled(false);
            if (event.getAction() == MotionEvent.ACTION_UP) {
                refreshLayout.setEnabled(true);
            }
            return false;
        }
    };
    /**
     * True from the moment a flush is scheduled until its UI-thread pass finishes. It is volatile
     * because the background load task reads it to decide whether to flush.
     */
    private volatile boolean loading = false;
    /**
     * MainHandler holds this fragment only weakly, so a delayed message that arrives after the
     * fragment is gone is dropped instead of touching a dead view.
     */
    private Handler handler = new MainHandler(this);

    class CancelClickListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.cancel();
        }
    }

    /**
     * Asks for confirmation before deleting a single item. OK starts a DeleteFilesTask on a
     * one-element list, and Cancel only dismisses the dialog. Because the dialog is not
     * cancelable, back presses and outside taps leave it open.
     */
    private void showDeleteDialog(MediaItem item) {
        ArrayList<MediaItem> items = new ArrayList<>();
        items.add(item);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(R.string.delete));
        builder.setMessage(getString(R.string.are_you_sure_to) + "\n" + item.getDisplayName()).setCancelable(false).setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                deleteTask = new DeleteFilesTask(AudioListFragment.this, new DeleteCallback(), items);
            }

            class DeleteCallback implements DeleteFilesTask.DeleteCallback {

                @Override
                public void onResult(String deleted) {
                    if (!MediaLibrary.getInstance().isLoaded())
                        MediaLibrary.getInstance().load(getActivity(), true);
                    LibraryManager.getInstance().deleteById(String.valueOf(item.getId()));
                    LibraryManager.getInstance().removeById(String.valueOf(item.getId()));
                    MediaLibrary.getInstance().getMediaItems().remove(item);
                    loadMedia();
                }

                @Override
                public void onRecoverableError(String recoverable, IntentSender intent) {
                }
            }

        }).setNegativeButton(android.R.string.cancel, new CancelClickListener());
        AlertDialog alert = builder.create();
        alert.show();
    }


    /**
     * Posts to the UI thread because it is also called from flush passes. It always hides the
     * header section and passes the flag and list id to the activity's search-focus handling.
     * Nothing happens once the activity is gone.
     */
    private void setHeaderVisibility(final boolean headerVisible, final int visibleListId) {
        final View views = getView();
        final MainActivity activity = (MainActivity) getActivity();
        if (activity != null) activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.setSectionVisible(false, R.id.header);
                activity.setSearchFocusDown(headerVisible, views, visibleListId);
            }
        });
    }


    /**
     * Handles the menu item for the entry at startPosition and returns true when it consumed the
     * item. Positions outside 0 to entryCount-1 are rejected first; with 5 entries, for example,
     * position 5 returns false.
     */
    private boolean handleContextAction(MenuItem item, int startPosition) {
        ContextMenu.ContextMenuInfo menuInfo = item.getMenuInfo();
        AudioBrowserAdapter adapter = this.adapter;

        int position;
        if (startPosition < 0 || startPosition >= adapter.getEntryCount()) return false;

        final int itemId = item.getItemId();
        final boolean play_all = itemId == R.id.audio_list_browser_play_all;
        final boolean append = itemId == R.id.audio_list_browser_append;


        // When the menu came from an expandable list, the group index from the packed position
        // replaces startPosition. Only set-ringtone, play and play-all read position; every other
        // action uses startPosition.
        if (ExpandableListView.ExpandableListContextMenuInfo.class.isInstance(menuInfo)) {
            ExpandableListView.ExpandableListContextMenuInfo info = (ExpandableListView.ExpandableListContextMenuInfo) menuInfo;
            position = ExpandableListView.getPackedPositionGroup(info.packedPosition);
        } else {
            position = startPosition;
        }

        if (itemId == R.id.audio_list_browser_append) {
            // Append queues only the entry's first song. It then leaves through the handled check
            // further down, because it is neither play nor play-all.
            audioService.append(adapter.getSongs(startPosition).get(0).getUri());
        }
        if (itemId == R.id.audio_list_browser_delete) {

            PlaylistEntry playlistEntry = this.adapter.getEntry(startPosition);
            // Refuses to delete the song that is loaded in the player, found by comparing the
            // entry's first song URI with the player's media URI, and shows a toast instead of the
            // dialog. When the player has no media, the check is skipped.
            if (PlayerHolder.getMediaPlayer().getMedia() != null && playlistEntry.songs.get(0).getUri().equals(PlayerHolder.getMediaPlayer().getMedia().getUri().toString())) {
                Toast.makeText(mainActivity, R.string.can_delete, Toast.LENGTH_SHORT).show();
            } else {
                showDeleteDialog(playlistEntry.songs.get(0));
            }
            return true;
        } else if (itemId == R.id.audio_view_add_playlist) {
            // add audios to new or existing playlist
            FragmentManager fm = getActivity().getSupportFragmentManager();
            SavePlaylistDialog savePlaylistDialog = new SavePlaylistDialog();
            Bundle args = new Bundle();
            // All of the entry's songs go to the playlist dialog under the PLAYLIST_TRACKS key.
            args.putParcelableArrayList("PLAYLIST_TRACKS", adapter.getSongsOrEmpty(startPosition));
            savePlaylistDialog.setArguments(args);
            savePlaylistDialog.show(fm, "fragment_save_playlist");
            return true;
        } else if (itemId == R.id.video_list_info) {
            Bundle bundle = new Bundle();
            // The info dialog gets the entry's first song as its "uri" argument and "audio" as its
            // type.
            bundle.putParcelable("uri", adapter.getSongsOrEmpty(startPosition).get(0));
            bundle.putString("type", "audio");
            FragmentManager supportFragmentManager = mainActivity.getSupportFragmentManager();
            MediaInfoFragment mediaInfoFragment = new MediaInfoFragment();
            mediaInfoFragment.setArguments(bundle);
            mediaInfoFragment.show(supportFragmentManager, "Sample Fragment");
            return true;
        } else if (itemId == R.id.video_list_share) {
            // Shares the file of the entry's first song, not every song in the entry.
            shareFile(new File(adapter.getSongsOrEmpty(startPosition).get(0).getPath()));
            return true;
        } else if (itemId == R.id.audio_list_browser_set_song) {

            // Checks the entry count again because position may be an expandable group index
            // rather than the already validated startPosition.
            if (this.adapter.getEntryCount() <= position) return false;

            PlaylistEntry song = this.adapter.getEntry(position);
            ThumbnailLoader.setAsRingtone(song.songs.get(0), this.getActivity());
            return true;
        }
        // Every item other than play and play-all ends here and reports itself handled.
        if (!play_all && itemId != R.id.audio_list_browser_play)
            return true;

        if (this.adapter.getEntryCount() <= position)
            return false;

        final ArrayList<String> items = new ArrayList<>();
        // Play-all fills items with the paths of the list and returns the index to start playback
        // from; play takes the paths of the entry's own songs, from its first.
        int idx = 0;
        if (play_all) idx = this.adapter.collectPaths(items, position);
        else for (MediaItem song : this.adapter.getSongs(position)) items.add(song.getPath());

        if (append) {
            audioService.append(items);
        } else {
            audioService.load(items, idx);
        }

        // After loading or appending, the result comes from the superclass instead of a fixed
        // true.
        return super.onContextItemSelected(item);

    }

    /**
     * Outside view mode 0 it hides the songs-only and phone-only groups. It also hides the
     * phone-only group on devices that are not tablets. Because getViewMode returns 0 in this
     * class, here only the tablet check changes the menu.
     */
    private void prepareContextMenu(Menu menu, View v) {
        if (getViewMode() != 0) {
            menu.setGroupVisible(R.id.songs_view_only, false);
            menu.setGroupVisible(R.id.phone_only, false);
        }
        if (!DeviceUtils.isTablet())
            menu.setGroupVisible(R.id.phone_only, false);
    }

    /**
     * Wraps the file in a FileProvider content URI, puts it in EXTRA_STREAM with an audio MIME
     * type, and always opens a chooser so the user picks the receiving app.
     */
    private void shareFile(File image) {
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(getActivity(), "videoplayer.musicplayer.mp4player.mediaplayer.provider", image));
        share.setType("audio/*");
        startActivity(Intent.createChooser(share, getResources().getString(R.string.share_audio_dialog)));
    }

    /**
     * Builds the row's popup from the same menu resource as the context menu. It tints the icons
     * for the current theme, hides items by view mode and device type, and sends the chosen item
     * to handleContextAction with this row's position.
     */
    private void showPopupMenu(final int position, View view) {
        final PopupMenu popupMenu = new PopupMenu(getActivity(), view);
        // force the popup to show the item icons
        try {
            // Finds the popup's private mPopup helper by reflection and calls
            // setForceShowIcon(true) on it. Any reflection failure is only printed, and the menu
            // still opens, possibly without icons.
            Field[] fields = popupMenu.getClass().getDeclaredFields();
            for (Field field : fields) {
                if ("mPopup".equals(field.getName())) {
                    field.setAccessible(true);
                    Object menuPopupHelper = field.get(popupMenu);
                    Class<?> classPopupHelper = Class.forName(menuPopupHelper
                            .getClass().getName());
                    Method setForceIcons = classPopupHelper.getMethod(
                            "setForceShowIcon", boolean.class);
                    setForceIcons.invoke(menuPopupHelper, true);
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        popupMenu.getMenuInflater().inflate(R.menu.buttom_audio_list, popupMenu.getMenu());
        // Both branches set the same icons and hide the same items. They differ only in tint:
        // white for the black theme, the primary-text color otherwise. Set-ringtone and rename are
        // hidden in both themes.
        if (blackTheme) {
            popupMenu.getMenu().findItem(R.id.audio_list_browser_play).setIcon(ButtonStyles.iconStyle(CommunityMaterial.Icon.cmd_play_circle_outline, com.renmerel.adengine.R.color.white));
            popupMenu.getMenu().findItem(R.id.audio_list_browser_append).setIcon(ButtonStyles.iconStyle(CommunityMaterial.Icon.cmd_library_plus, com.renmerel.adengine.R.color.white));
            popupMenu.getMenu().findItem(R.id.audio_list_browser_play_all).setIcon(ButtonStyles.iconStyle(CommunityMaterial.Icon.cmd_play_circle_outline, com.renmerel.adengine.R.color.white));
            popupMenu.getMenu().findItem(R.id.audio_view_add_playlist).setIcon(ButtonStyles.iconStyle(CommunityMaterial.Icon.cmd_playlist_plus, com.renmerel.adengine.R.color.white));
            popupMenu.getMenu().findItem(R.id.audio_list_browser_delete).setIcon(ButtonStyles.iconStyle(CommunityMaterial.Icon.cmd_delete, com.renmerel.adengine.R.color.white));
            popupMenu.getMenu().findItem(R.id.audio_list_browser_set_song).setIcon(ButtonStyles.iconStyle(CommunityMaterial.Icon.cmd_bell_outline, com.renmerel.adengine.R.color.white));
            popupMenu.getMenu().findItem(R.id.video_list_info).setIcon(ButtonStyles.iconStyle(CommunityMaterial.Icon.cmd_information, com.renmerel.adengine.R.color.white));
            popupMenu.getMenu().findItem(R.id.video_list_share).setIcon(ButtonStyles.iconStyle(CommunityMaterial.Icon.cmd_share, com.renmerel.adengine.R.color.white));
            popupMenu.getMenu().findItem(R.id.audio_list_browser_set_song).setEnabled(false);
            popupMenu.getMenu().findItem(R.id.audio_list_browser_set_song).setVisible(false);
            popupMenu.getMenu().findItem(R.id.video_list_rename).setVisible(false);
        } else {
            popupMenu.getMenu().findItem(R.id.audio_list_browser_play).setIcon(ButtonStyles.iconStyle(CommunityMaterial.Icon.cmd_play_circle_outline, R.color.color_primary_text));
            popupMenu.getMenu().findItem(R.id.audio_list_browser_append).setIcon(ButtonStyles.iconStyle(CommunityMaterial.Icon.cmd_library_plus, R.color.color_primary_text));
            popupMenu.getMenu().findItem(R.id.audio_list_browser_play_all).setIcon(ButtonStyles.iconStyle(CommunityMaterial.Icon.cmd_play_circle_outline, R.color.color_primary_text));
            popupMenu.getMenu().findItem(R.id.audio_view_add_playlist).setIcon(ButtonStyles.iconStyle(CommunityMaterial.Icon.cmd_playlist_plus, R.color.color_primary_text));
            popupMenu.getMenu().findItem(R.id.audio_list_browser_delete).setIcon(ButtonStyles.iconStyle(CommunityMaterial.Icon.cmd_delete, R.color.color_primary_text));
            popupMenu.getMenu().findItem(R.id.audio_list_browser_set_song).setIcon(ButtonStyles.iconStyle(CommunityMaterial.Icon.cmd_bell_outline, R.color.color_primary_text));
            popupMenu.getMenu().findItem(R.id.video_list_info).setIcon(ButtonStyles.iconStyle(CommunityMaterial.Icon.cmd_information, R.color.color_primary_text));
            popupMenu.getMenu().findItem(R.id.video_list_share).setIcon(ButtonStyles.iconStyle(CommunityMaterial.Icon.cmd_share, R.color.color_primary_text));
            popupMenu.getMenu().findItem(R.id.audio_list_browser_set_song).setEnabled(false);
            popupMenu.getMenu().findItem(R.id.audio_list_browser_set_song).setVisible(false);
            popupMenu.getMenu().findItem(R.id.video_list_rename).setVisible(false);
        }
        final int viewMode = getViewMode();
        if (viewMode != 0) {
            // hide the song-only and phone-only groups outside the default view mode
            popupMenu.getMenu().setGroupVisible(R.id.songs_view_only, false);
            popupMenu.getMenu().setGroupVisible(R.id.phone_only, false);
        }
        // Play is made visible again in view modes 1 and 3. Delete is hidden in every mode except
        // 0 and 4.
        if (viewMode == 1 || viewMode == 3) {
            popupMenu.getMenu().findItem(R.id.audio_list_browser_play).setVisible(true);
        }
        if (viewMode != 0 && viewMode != 4) {
            popupMenu.getMenu().findItem(R.id.audio_list_browser_delete).setVisible(false);
        }
        if (!DeviceUtils.isTablet()) {
            popupMenu.getMenu().setGroupVisible(R.id.phone_only, false);
        }
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                // The click always counts as consumed, whatever handleContextAction returns.
                handleContextAction(item, position);
                return true;
            }
        });
        popupMenu.show();

    }

    /**
     * Shows the no-media text when mediaList is null or empty, and hides it otherwise.
     */
    private void updateEmptyView(int viewMode) {
        emptyView.setVisibility(mediaList != null && !mediaList.isEmpty() ? View.GONE : View.VISIBLE);
        emptyView.setText(R.string.nomedia);
    }

    /**
     * Sets the scanned flag first, so later load tasks flush by themselves. If any adapter is
     * queued and the activity exists, it sets loading and posts one UI pass that notifies and
     * clears every queued adapter, stops the spinner, clears loading and updates the empty view.
     */
    public void flushPendingAdapters() {
        scanned = true;
        if (!pendingAdapters.isEmpty()) {
            loading = true;
            if (getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        for (final AudioBrowserAdapter list : pendingAdapters)
                            list.notifyDataSetChanged();
                        pendingAdapters.clear();
                        setHeaderVisibility(false, R.id.songs_list);
                        // Removing a pending SET_REFRESHABLE stops a delayed message from turning
                        // the spinner back on after the data is already shown.
                        handler.removeMessages(MainHandler.SET_REFRESHABLE);
                        refreshLayout.setRefreshing(false);
                        loading = false;
                        updateEmptyView(0);
                    }
                });
            }
        }
    }

    /**
     * SET_REFRESHABLE turns on the spinner only if the adapter is still empty when the delay ends.
     * RESET_LOADING reloads the media. Messages that arrive after the owner has been collected are
     * ignored.
     */
    private static class MainHandler extends WeakHandler<AudioListFragment> {
        private static final int SET_REFRESHABLE = 0;
        private static final int RESET_LOADING = 100;

        public MainHandler(AudioListFragment owner) {
            super(owner);
        }

        @Override
        public void handleMessage(Message msg) {
            AudioListFragment audioList = getOwner();
            if (audioList == null) return;
            switch (msg.what) {
                case SET_REFRESHABLE:
                    if (audioList.adapter.isEmpty())
                        audioList.refreshLayout.setRefreshing(true);
                    break;
                case RESET_LOADING:
                    audioList.loadMedia();
                    break;
            }
        }
    }

    @Override
    public void onLayoutClick(int position) {
        if (getViewMode() == 0 && audioService != null) {
            ArrayList<String> items = new ArrayList<>();
            int idx = adapter.collectPaths(items, position);
            audioService.load(items, idx);
        }

    }

    public void showRefreshing() {
        // The check keeps an already running spinner from being restarted.
        if (!refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(true);
        }
    }

    /**
     * Clears the adapter first so old entries vanish, then takes the library's audio items. An
     * empty result shows the empty view, stops the spinner, passes the artists list id to the
     * header handling and skips all background work. Otherwise it schedules the spinner check for
     * 300 ms later and runs loadTask, then a flush task, in order on one background runnable.
     */
    public void loadMedia() {
        resetAdapter();
        mediaList = (MediaLibrary.getInstance().getAudioItems());
        if (mediaList.isEmpty()) {
            updateEmptyView(0);
            refreshLayout.setRefreshing(false);
            setHeaderVisibility(true, R.id.artists_list);
            return;
        }
        handler.sendEmptyMessageDelayed(MainHandler.SET_REFRESHABLE, 300);
        Executors.newSingleThreadExecutor();
        ArrayList<Runnable> tasks = new ArrayList<>(Arrays.asList(loadTask));
        tasks.add(0, tasks.remove(0));
        // Flushes whatever loadTask queued, even when loadTask did not flush by itself because the
        // scanned flag was still false. It must run after loadTask so that the adapter is already
        // queued.
        tasks.add(new Runnable() {
            @Override
            public void run() {
                if (!pendingAdapters.isEmpty()) {
                    flushPendingAdapters();
                }
            }
        });
        AppConfig.instance.runInBackground(new Runnable() {
            @Override
            public void run() {
                for (Runnable task : tasks) {
                    task.run();
                }
            }
        });

    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The saved orientation is also set in onCreateView, so it holds a value before any
        // configuration change.
        super.onConfigurationChanged(newConfig);
        // Remember the current screen orientation
        orientation = newConfig.orientation;
    }

    @Override
    public boolean onContextItemSelected(final MenuItem item) {
        // Only the visible fragment handles the item; a hidden one passes it to the superclass
        // untouched.
        if (!getUserVisibleHint()) return super.onContextItemSelected(item);
        AdapterView.AdapterContextMenuInfo menuInfo = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        // Null menu info, or an action that handleContextAction does not consume, falls through to
        // the superclass.
        if (menuInfo != null && handleContextAction(item, menuInfo.position)) return true;
        return super.onContextItemSelected(item);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        audioService = AudioServiceController.getInstance();
        medialibrary = MediaLibrary.getInstance();
        // Created in onCreate rather than with the view, so the adapter and its entries outlive
        // view recreation; onCreateView attaches it to the new list.
        adapter = new AudioBrowserAdapter(getActivity(), 1, 2, this);
        adapter.setViewClickListener(clickListener);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        MenuInflater inflater = getActivity().getMenuInflater();
        // Uses the same menu resource as the popup, but only prepareContextMenu's group rules
        // apply here, not the popup's theme and per-item changes.
        inflater.inflate(R.menu.buttom_audio_list, menu);
        prepareContextMenu(menu, v);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Wires the refresh layout, the empty view and the song list, and registers the list for
        // context menus. views keeps the list so onResume can pass its id along.
        final View v = inflater.inflate(R.layout.fragment_favorite, container, false);
        final RelativeLayout rl_back = v.findViewById(R.id.rl_back);
        refreshLayout = v.findViewById(R.id.swipeLayout);
        refreshLayout.setColorSchemeResources(R.color.color_primary);
        emptyView = v.findViewById(R.id.no_media);
        recyclerView = v.findViewById(R.id.songs_list);
        orientation = getResources().getConfiguration().orientation;
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(false);
        views = Arrays.asList(recyclerView);
        registerForContextMenu(recyclerView);
        refreshLayout.setOnRefreshListener(this);
        // The black-theme preference is read only here, so a change takes effect the next time the
        // view is created.
        SharedPreferences sharedPreferences = requireContext().getSharedPreferences("darkTheme", Context.MODE_PRIVATE);
        blackTheme = sharedPreferences.getBoolean("enable_black_theme", false);
        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the adapter entries when the fragment is destroyed.
        adapter.clearEntries();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregisters from the library first so scan callbacks and handler messages stop reaching
        // a paused fragment, then releases any media browser.
        medialibrary.removeHandler(handler);
        medialibrary.setListener(null);
        if (mediaBrowser != null) {
            mediaBrowser.release();
            mediaBrowser = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cached here because the scan callbacks use it, and this fragment becomes the library's
        // listener only afterwards, further down.
        mainActivity = (MainActivity) getActivity();
        // If the library is loaded, only the spinner check is scheduled and nothing is reloaded
        // here. If it is not loaded and the list is empty, the spinner starts now and loadMedia
        // runs after 500 ms. Otherwise the header is updated with the list's id.
        if (medialibrary.isLoaded()) {
            handler.sendEmptyMessageDelayed(MainHandler.SET_REFRESHABLE, 300);
        } else if (adapter.isEmpty()) {
            showRefreshing();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadMedia();
                }
            }, 500);

        } else {
            setHeaderVisibility(false, views.get(0).getId());
        }
        medialibrary.addHandler(handler);
        medialibrary.setListener(this);

    }

    @Override
    public void ensureServiceRunning() {
        if (!MediaLibrary.getInstance().isLoaded())
            MediaLibrary.getInstance().load(getActivity(), true);
    }

    @Override
    public void onScanStarted() {
        // The scan callbacks forward start, progress, finish and error to the activity's progress
        // display.
        mainActivity.showProgressBar();
    }

    @Override
    public void onProgress(String progressText, int current, int max) {
        mainActivity.showProgress(progressText, current, max);
    }

    @Override
    public void onScanFinished() {
        mainActivity.resetProgress();
    }

    public void resetAdapter() {
        adapter.clearEntries();
    }

    /**
     * Always 0 in this class, so the view-mode branches in the menus and in onLayoutClick take
     * their mode-0 paths.
     */
    public int getViewMode() {
        return 0;
    }

    @Override
    public void onScanError() {
        mainActivity.hideProgress();
    }

    @Override
    public void onDetach() {
        super.onDetach();

    }

    /**
     * Runs on the main thread for every MediaEvent posted, whatever it carries, and reloads the
     * whole list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MediaEvent homeEvent) {
        loadMedia();
    }
}

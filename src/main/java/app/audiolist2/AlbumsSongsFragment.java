/*
 * Shows a list of tracks, passed in through setTracks, as two swipeable pages above a cover image.
 * Page 0 lists songs and page 1 lists albums, and each page is a ListView with its own
 * MediaAdapter. refreshAdapters sorts the shared track list on a worker thread, then fills both
 * adapters on the UI thread; it runs from onViewCreated and from pull-to-refresh. A tap plays
 * songs through the audio service or opens an album in the host activity. Long-press context menus
 * and per-row popup menus both go through handleContextItem, which uses the current pager page to
 * pick the adapter an action reads.
 */
package app.audiolist2;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.mikepenz.community_material_typeface_library.CommunityMaterial;

import app.util.AttrResolver;
import app.util.DeviceUtils;
import app.util.PlayerHolder;
import app.util.ResultCallback;
import org.greenrobot.eventbus.EventBus;
import base.BaseFragment;
import app.mrl.ui.DeleteConfirmDialog;
import app.navigation.ButtonStyles;
import app.navigation.MediaEvent;
import app.playback.options.SavePlaylistDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import library.LibraryManager;
import videoplayer.musicplayer.mp4player.mediaplayer.R;
import videoplayer.musicplayer.mp4player.mediaplayer.audio.AudioServiceController;
import videoplayer.musicplayer.mp4player.mediaplayer.gui.MainActivity;
import app.audiolist.AudioListFragment;
import videoplayer.musicplayer.mp4player.mediaplayer.slider.TabSlider;
import videoplayer.musicplayer.mp4player.mediaplayer.widget.SwipeRefreshLayout;
import media.MediaItem;
import media.MediaLibrary;

/**
 * The fragment is its own pull-to-refresh listener, so a swipe-down calls onRefresh and rebuilds
 * both adapters from tracks.
 */
public class AlbumsSongsFragment extends BaseFragment implements androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener {

    private TabSlider tabSlider;
    private ViewPager viewPager;
    /**
     * Backs page 0 of the pager. Actions that play everything, or that set a song as the ringtone,
     * always read from this adapter.
     */
    private MediaAdapter songsAdapter;
    /**
     * Backs page 1 of the pager. It is filled with each track under its resolved album name.
     */
    private MediaAdapter albumsAdapter;
    AudioServiceController audioService;
    private MediaLibrary mediaStore;
    private String title;
    /**
     * Read in onCreateView from preferences; it only selects the icon colour used in the popup
     * menu.
     */
    private boolean blackTheme;
    /**
     * Thumbnail of the first track, loaded in onCreateView; when it is null the cover falls back
     * to an image chosen by category.
     */
    Bitmap albumArt;

    /**
     * Picks the fallback cover: 0 gives the artists cover, and any other value gives the genres
     * cover.
     */
    int category;

    /**
     * The caller's list as passed to setTracks, not a copy. Sorting and deleting here change that
     * same list.
     */
    private ArrayList<MediaItem> tracks;

    AdapterView.OnItemClickListener albumClickListener = new AlbumClickListener();
    MediaAdapter.MenuRequestListener popupListener = new PopupListener();
    AbsListView.OnScrollListener scrollListener = new ScrollListener();
    private View.OnTouchListener touchListener = new TouchDisableListener();
    AdapterView.OnItemClickListener songClickListener = new SongClickListener();

    /**
     * Asks for confirmation first. Only when the dialog reports a result does it remove the
     * entry's first song from every store that holds it.
     */
    private void deleteTrack(String message, final PlaylistEntry deletableEntry) {
        DeleteConfirmDialog.create(getActivity(), message, new ResultCallback(deletableEntry) {
            @Override
            public void onResult(Object target) {
                PlaylistEntry removedEntry = (PlaylistEntry)target;
                // Only the entry's first song is removed from the stores, even when the entry
                // holds several songs.
                MediaItem deletedItem = removedEntry.songs.get(0);

                // The removal goes to the media library, both adapters and the audio service, so
                // no screen or queue keeps a row for the deleted item.
                mediaStore.getMediaItems().remove(deletedItem);
                songsAdapter.remove(deletedItem);
                albumsAdapter.remove(deletedItem);
                audioService.removeLocation(deletedItem.getId());

                // LibraryManager uses the string form of the same numeric id that the audio
                // service takes.
                LibraryManager.getInstance().removeFromLibrary(String.valueOf(deletedItem.getId()));
                LibraryManager.getInstance().removeFromHistory(String.valueOf(deletedItem.getId()));
                tracks.remove(deletedItem);
                // Posted last, so subscribers that reload see the item already gone from every
                // list.
                EventBus.getDefault().post(new MediaEvent());
            }
        }).show();
    }

    class SongClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            if (audioService != null) {
                ArrayList<String> actionTargets = new ArrayList<>();
                // Fills actionTargets with the paths from the songs adapter. The index it returns
                // is the position where playback starts.
                int adjustedPosition = songsAdapter.collectPaths(actionTargets, position);

                audioService.load(actionTargets, adjustedPosition);
            }
        }
    }

    class AlbumClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            // Relies on each album row holding at least one track, because the first track names
            // the album below.
            ArrayList<MediaItem> albumTracks = albumsAdapter.getTracks(position);

            // The host must be MainActivity; any other activity makes this cast throw.
            MainActivity activity = (MainActivity) getActivity();

            activity.showAlbumsSimple(albumTracks, AttrResolver.resolveAlbum(activity, albumTracks.get(0)), 1, 0);
        }
    }

    /**
     * Turns off pull-to-refresh while a touch on the pager is in progress and turns it back on at
     * ACTION_UP, so a sideways page swipe is not read as a refresh pull.
     */
    class TouchDisableListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {

            refreshLayout.setEnabled(false);

            if (event.getAction() == MotionEvent.ACTION_UP) {
                refreshLayout.setEnabled(true);
            }

           // Returning false leaves the event to the pager, which still handles the page swipe.
           return false;
        }
    }

    /**
     * Shared handler for the long-press context menu and the row popup menu. The delete, ringtone
     * and add-to-playlist actions return true directly. Play and append either return true at once
     * on an unknown page or end by returning the base fragment's answer.
     */
    private boolean handleContextItem(MenuItem  item, int position) {

        ContextMenu.ContextMenuInfo menuInfo = item.getMenuInfo();

            int id = item.getItemId();

            // play_all and append are flags, not branches. They only change how targets are
            // gathered and whether to load or append further down.
            boolean playAll = id == R.id.audio_list_browser_play_all;
            boolean append = id == R.id.audio_list_browser_append;
            // Position as given by the list, before any group lookup
            int listPosition = position;

            // For an expandable list, position is replaced by the group index taken from the
            // packed position. listPosition still keeps the raw row.
            if (ExpandableListView.ExpandableListContextMenuInfo.class.isInstance(menuInfo)) {
                ExpandableListView.ExpandableListContextMenuInfo groupContextInfo = (ExpandableListView.ExpandableListContextMenuInfo) menuInfo;
                position = ExpandableListView.getPackedPositionGroup(groupContextInfo.packedPosition);
            }

            if (id == R.id.audio_list_browser_delete) {

                new AudioListFragment();

                String message;
                PlaylistEntry playlistEntry;

                if (viewPager.getCurrentItem() == 0) {
                    // The first path of the row is the text shown in the confirmation dialog.
                    message = songsAdapter.getPaths(position).get(0);
                    playlistEntry = songsAdapter.getItem(position);
                    // Deleting the track currently loaded in the player is refused. The comparison
                    // is between the row's first song's URI and the player's media URI string.
                    if (PlayerHolder.getMediaPlayer().getMedia() != null && playlistEntry.songs.get(0).getUri().equals(PlayerHolder.getMediaPlayer().getMedia().getUri().toString())) {
                        Toast.makeText(getContext(), R.string.can_delete, Toast.LENGTH_SHORT).show();
                    } else {
                        deleteTrack(message, playlistEntry);
                    }
                } else {
                    // Same refusal check as on the songs page, applied to the album row's first
                    // song.
                    message = albumsAdapter.getPaths(position).get(0);
                    playlistEntry = albumsAdapter.getItem(position);

                    if (PlayerHolder.getMediaPlayer().getMedia() != null && playlistEntry.songs.get(0).getUri().equals(PlayerHolder.getMediaPlayer().getMedia().getUri().toString())) {
                        Toast.makeText(getContext(), R.string.can_delete, Toast.LENGTH_SHORT).show();
                    } else {
                        deleteTrack(message, playlistEntry);
                    }
                }
                // Returns true whether the delete went ahead or was refused.
                return true;

            } else if (id == R.id.audio_list_browser_set_song) {
                // Uses the songs adapter and the first song of the row, whichever page is showing.
                PlaylistEntry playlistEntry = songsAdapter.getItem(position);
                ThumbnailLoader.setAsRingtone(playlistEntry.songs.get(0), getActivity());
                return true;
            } else if (id == R.id.audio_view_add_playlist) {
                FragmentManager fm = getActivity().getSupportFragmentManager();
                SavePlaylistDialog saveDialogFragment = new SavePlaylistDialog();

                Bundle args = new Bundle();
                if (viewPager.getCurrentItem() == 0) {
                    // The dialog receives the row's tracks as parcelables under the key
                    // PLAYLIST_TRACKS, taken from the adapter of the current page.
                    args.putParcelableArrayList("PLAYLIST_TRACKS", songsAdapter.getParcelables(position));
                } else {
                    args.putParcelableArrayList("PLAYLIST_TRACKS", albumsAdapter.getParcelables(position));
                }
                saveDialogFragment.setArguments(args);
                saveDialogFragment.show(fm, "fragment_save_playlist");
                return true;
            }

            // Stays 0 unless playAll is set, so every other load starts at the first path.
            int targetIndex = 0;

            ArrayList<String> actionTargets = null;
            // Play-all builds the whole list from the songs adapter and starts at the tapped row's
            // index. Example: tapping row 3 gives the full path list, and the returned index is
            // where playback begins.
            if (playAll) {
                actionTargets = new ArrayList<>();
                targetIndex = songsAdapter.collectPaths(actionTargets, position);

            } else {
                switch (viewPager.getCurrentItem()) {
                    case 0: actionTargets = songsAdapter.getPaths(position); break;
                    case 1: actionTargets = albumsAdapter.getPaths(position); break;
                    // A page index other than 0 or 1 consumes the event without any action.
                    default: return true;
                }
            }

            if (append) {
                if (viewPager.getCurrentItem() == 0) {
                    // On the songs page only one track is appended, by id, and it uses
                    // listPosition, the row before any group lookup.
                    audioService.append(songsAdapter.getTracks(listPosition).get(0).getId());
                } else {
                    // On the albums page every path of the album row is appended.
                    audioService.append(actionTargets);
                }
            } else {
                audioService.load(actionTargets, targetIndex);

            }
            // The base fragment's answer here decides whether onContextItemSelected stops or falls
            // through to super a second time.
            return super.onContextItemSelected(item);
        }

        /**
         * The view argument is not used. Only the page and the row's isPlaylist flag decide
         * visibility.
         */
        private void updateContextMenu(Menu target, View view, int position) {

        // Keep these visibility rules in step with showPopupMenu. The songs_view_only and
        // phone_only groups show only on the songs page (0) for a row that is not a playlist, and
        // phone_only is also hidden on non-phone devices.
        if (viewPager.getCurrentItem() != 0 || songsAdapter.getItem(position).isPlaylist){
            target.setGroupVisible(R.id.songs_view_only, false);
            target.setGroupVisible(R.id.phone_only, false);
        }
        if (!DeviceUtils.isPhone()) {
            target.setGroupVisible(R.id.phone_only, false);
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem  item) {
        // Selected context items are dispatched to every fragment until one handles them, so a
        // fragment not visible to the user passes the item on untouched.
        if(!this.getUserVisibleHint())
            return super.onContextItemSelected(item);

            // The row position comes from the menu info attached when the menu was created for a
            // list row.
            AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo)item.getMenuInfo();

            if (info != null) {
                boolean isHandled = handleContextItem(item, info.position);
                if (isHandled) {
                    return true;
                }
            }

        return super.onContextItemSelected(item);
    }

    /**
     * The adapters call this from a row's menu control and pass that row's position.
     */
    class PopupListener implements MediaAdapter.MenuRequestListener {

        @Override
        public void onMenuRequested(View view, int position) {
            showPopupMenu(position, view);
        }
    }

    private void showPopupMenu(int selectedItemPosition, View anchor) {
        PopupMenu menu = new PopupMenu(getActivity(), anchor);

        // Make the popup show the menu item icons
        try {
            // Looks through PopupMenu's declared fields for the private helper named mPopup and
            // calls its setForceShowIcon(true) by reflection. Any failure is caught and printed,
            // and the menu still shows, without icons.
            Field[] fields = PopupMenu.class.getDeclaredFields();
            for (Field field : fields) {
                if ("mPopup".equals(field.getName())) {
                    field.setAccessible(true);
                    Object menuPopupHelper = field.get(menu);
                    // Looks up the helper's runtime class, so getMethod finds setForceShowIcon on
                    // whatever helper type is present.
                    Class<?> classPopupHelper = Class.forName(menuPopupHelper.getClass().getName());
                    Method setForceIcons = classPopupHelper.getMethod("setForceShowIcon", boolean.class);
                    setForceIcons.invoke(menuPopupHelper, true);
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Inflates the same menu resource as the context menu, so both menus offer the same item
        // ids to handleContextItem.
        menu.getMenuInflater().inflate(R.menu.audio_list_browser, menu.getMenu());
        // The black theme tints icons white; otherwise they use the primary text colour. add_songs
        // is hidden in both cases.
        if (blackTheme) {
            menu.getMenu().findItem(R.id.audio_list_browser_play).setIcon(ButtonStyles.iconStyle(CommunityMaterial.Icon.cmd_play_circle_outline, com.renmerel.adengine.R.color.white));
            menu.getMenu().findItem(R.id.audio_list_browser_append).setIcon(ButtonStyles.iconStyle(CommunityMaterial.Icon.cmd_library_plus, com.renmerel.adengine.R.color.white));
            menu.getMenu().findItem(R.id.audio_list_browser_play_all).setIcon(ButtonStyles.iconStyle(CommunityMaterial.Icon.cmd_play_circle_outline, com.renmerel.adengine.R.color.white));
            menu.getMenu().findItem(R.id.audio_view_add_playlist).setIcon(ButtonStyles.iconStyle(CommunityMaterial.Icon.cmd_playlist_plus, com.renmerel.adengine.R.color.white));
            menu.getMenu().findItem(R.id.audio_list_browser_delete).setIcon(ButtonStyles.iconStyle(CommunityMaterial.Icon.cmd_delete, com.renmerel.adengine.R.color.white));
            menu.getMenu().findItem(R.id.audio_list_browser_set_song).setIcon(ButtonStyles.iconStyle(CommunityMaterial.Icon.cmd_bell_outline, com.renmerel.adengine.R.color.white));
            menu.getMenu().findItem(R.id.add_songs).setVisible(false);

        } else {
            menu.getMenu().findItem(R.id.audio_list_browser_play).setIcon(ButtonStyles.iconStyle(CommunityMaterial.Icon.cmd_play_circle_outline, R.color.color_primary_text));
            menu.getMenu().findItem(R.id.audio_list_browser_append).setIcon(ButtonStyles.iconStyle(CommunityMaterial.Icon.cmd_library_plus, R.color.color_primary_text));
            menu.getMenu().findItem(R.id.audio_list_browser_play_all).setIcon(ButtonStyles.iconStyle(CommunityMaterial.Icon.cmd_play_circle_outline, R.color.color_primary_text));
            menu.getMenu().findItem(R.id.audio_view_add_playlist).setIcon(ButtonStyles.iconStyle(CommunityMaterial.Icon.cmd_playlist_plus, R.color.color_primary_text));
            menu.getMenu().findItem(R.id.audio_list_browser_delete).setIcon(ButtonStyles.iconStyle(CommunityMaterial.Icon.cmd_delete, R.color.color_primary_text));
            menu.getMenu().findItem(R.id.audio_list_browser_set_song).setIcon(ButtonStyles.iconStyle(CommunityMaterial.Icon.cmd_bell_outline, R.color.color_primary_text));
            menu.getMenu().findItem(R.id.add_songs).setVisible(false);
        }

        // Same visibility rules as updateContextMenu, applied to the popup's menu.
        if (viewPager.getCurrentItem() != 0 || songsAdapter.getItem(selectedItemPosition).isPlaylist)
        {
            menu.getMenu().setGroupVisible(R.id.songs_view_only, false);
            menu.getMenu().setGroupVisible(R.id.phone_only, false);
        }
        if (!DeviceUtils.isPhone()){
            menu.getMenu().setGroupVisible(R.id.phone_only, false);
        }
        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(android.view.MenuItem item) {
                // The row position captured when the popup opened is passed on, because a popup
                // item carries no adapter menu info.
                handleContextItem(item, selectedItemPosition);
                return false;
            }
        });
        menu.show();

    }


    class ScrollListener implements AbsListView.OnScrollListener {

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // Pull-to-refresh is enabled only while the first row is the top visible one, so
            // pulling down in the middle of a list scrolls instead of reloading. Both lists share
            // this listener.
            refreshLayout.setEnabled(firstVisibleItem == 0);
        }
    }


    @Override
    public void clearAdapters() {
        albumsAdapter.clear();
        songsAdapter.clear();
    }

    /**
     * Only stores the values. The adapters are filled from tracks later, in onViewCreated or on
     * refresh, and onCreateView reads tracks and category for the cover.
     */
    public void setTracks(ArrayList<MediaItem> tracks, String title, int category) {
        this.tracks = tracks;
        this.title = title;
        this.category = category;
    }

    private void refreshAdapters() {

        // Does nothing when no tracks are set or the fragment is not attached to an activity.
        if (tracks != null && getActivity() != null) {
            // Captures the activity once, so the worker thread does not call getActivity after the
            // fragment may have detached.
            final Activity host = getActivity();

            // Cleared on the calling thread, so stale rows disappear before the sort finishes.
            albumsAdapter.clear();
            songsAdapter.clear();

            Thread loadFilesThread = new Thread(new Runnable() {

                @Override
                public void run() {

                    // Sorts the list in place on the worker thread; the UI runnable below then
                    // reads it in title order.
                    Collections.sort(tracks, SongComparators.byTitle);

                    host.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Every track goes into both adapters. Example: three tracks give
                            // three insertions into the album adapter and three additions to the
                            // songs adapter.
                            for (int i = 0; i < tracks.size(); i++) {
                                MediaItem track = tracks.get(i);
                                albumsAdapter.insert(AttrResolver.resolveAlbum(host, track), null, track);
                                songsAdapter.add(AttrResolver.resolveAlbum(host, track), track);
                            }
                            // Regrouping runs once, after all additions, and only then are both
                            // adapters told that their data changed.
                            songsAdapter.regroup();
                            albumsAdapter.notifyDataSetChanged();
                            songsAdapter.notifyDataSetChanged();
                            // Stops the refresh spinner that a pull started.
                            refreshLayout.setRefreshing(false);
                        }
                    });
                }
            });

            loadFilesThread.start();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View layout = inflater.inflate(R.layout.audio_albums_songs, container, false);
        ListView albums = (ListView) layout.findViewById(R.id.albums);
        ListView songs = (ListView) layout.findViewById(R.id.songs);

        // The preference file "darkTheme" with key enable_black_theme defaults to false, giving
        // the light icons.
        SharedPreferences blackPrefs = requireContext().getSharedPreferences("darkTheme", Activity.MODE_PRIVATE);
        blackTheme = blackPrefs.getBoolean("enable_black_theme", false);

        // The order here fixes page 0 as songs and page 1 as albums, which every getCurrentItem
        // check relies on. The titles follow the same order.
        List<View> views = Arrays.asList(songs, albums);
        String[] titles = {getString(R.string.songs), getString(R.string.albums)};

        viewPager = (ViewPager) layout.findViewById(R.id.pager);

        // A limit of 1 keeps the other of the two pages alive, so neither list is rebuilt on a
        // swipe.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(new ViewPagerAdapter(views, titles));
        viewPager.setOnTouchListener(touchListener);

        tabSlider = (TabSlider) layout.findViewById(R.id.sliding_tabs);
        tabSlider.setCustomTabView(R.layout.tab_layout, R.id.tab_title);
        tabSlider.setDistributeEvenly(true);
        tabSlider.setViewPager(viewPager);

        // The adapters already exist here because onCreate runs before onCreateView.
        songs.setAdapter(songsAdapter);
        albums.setAdapter(albumsAdapter);

        songs.setOnItemClickListener(songClickListener);
        albums.setOnItemClickListener(albumClickListener);

        // Registering both lists sends long-presses to onCreateContextMenu and then
        // onContextItemSelected.
        registerForContextMenu(albums);
        registerForContextMenu(songs);

        refreshLayout = (SwipeRefreshLayout) layout.findViewById(R.id.swipeLayout);
        refreshLayout.setColorSchemeResources(R.color.colorAccent);
        refreshLayout.setOnRefreshListener(this);

        songs.setOnScrollListener(scrollListener);
        albums.setOnScrollListener(scrollListener);

        ImageView coverView = (ImageView) layout.findViewById(R.id.album_cover);
        if (tracks != null && tracks.size() > 0) {
            // The thumbnail is requested at size 412 for the first track only.
            albumArt = ThumbnailLoader.getThumbnail(container.getContext(), tracks.get(0), 412);
        }

        if (albumArt != null) {
            coverView.setImageBitmap(albumArt);
        } else {
            if (category == 0) {
                coverView.setImageResource(R.drawable.artists_cover);
            } else {
                coverView.setImageResource(R.drawable.genres_cover);
            }
        }

        return layout;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The two adapters differ only in their last constructor argument. Both share
        // popupListener, so either list opens the same popup.
        albumsAdapter = new MediaAdapter(getActivity(), 1, 1);
        songsAdapter = new MediaAdapter(getActivity(), 1, 2);
        albumsAdapter.setMenuRequestListener(popupListener);
        songsAdapter.setMenuRequestListener(popupListener);
        audioService = AudioServiceController.getInstance();
        mediaStore = MediaLibrary.getInstance();
    }


    @Override
    public void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo info) {

        // Inflates the same resource the popup uses, then applies the visibility rules.
        getActivity().getMenuInflater().inflate(R.menu.audio_list_browser, menu);

        // Stays 0 when the menu info is not adapter info, so the visibility check then reads the
        // first row.
        int position = 0;

        if (info instanceof AdapterView.AdapterContextMenuInfo) {
            position = ((AdapterView.AdapterContextMenuInfo)info).position;
        }
        updateContextMenu(menu, view, position);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the view exists, so the adapters are already attached to their lists when the
        // UI thread fills them.
        refreshAdapters();
    }

    @Override
    protected String getTitle() {
        return title;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Binds the audio service on every resume, so playback calls find it after the fragment
        // returns.
        AudioServiceController.getInstance().bindAudioService(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh re-sorts and refills both adapters; the spinner stops when the UI
        // update ends.
        refreshAdapters();
    }
}

/*
 * Shows the songs of one album or playlist as a header (title, song count, cover) above a list.
 * setData must run before the view is created, because onCreateView reads the song list. onCreate
 * reads the "name" argument that the add-songs dialog later receives. Each row's more button opens
 * a popup menu, and handleContextItem acts on the chosen item: for a playlist (listType 4) or a
 * library list (listType 1) it removes the song after a confirmation dialog, and for any other
 * item it opens the save-to-playlist dialog. Playback goes through onPlay, which flattens the
 * adapter's songs into a path queue for the shared AudioServiceController.
 */
package videoplayer.musicplayer.mp4player.mediaplayer.gui.audio;

import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.mikepenz.community_material_typeface_library.CommunityMaterial;

import app.audiolist2.AddSongsFragment;
import app.audiolist2.PlaylistEntry;
import app.audiolist2.ThumbnailLoader;
import app.mrl.ui.DeleteConfirmDialog;
import app.navigation.ButtonStyles;
import app.navigation.MediaListHolder;
import app.navigation.RecentMarker;
import app.navigation.StringResources;
import app.playback.options.SavePlaylistDialog;
import app.util.PlayerHolder;
import app.util.ResultCallback;

import base.BaseFragment;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;

import library.LibraryManager;

import org.greenrobot.eventbus.ThreadMode;

import videoplayer.musicplayer.mp4player.mediaplayer.R;
import videoplayer.musicplayer.mp4player.mediaplayer.audio.AudioServiceController;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import media.MediaItem;
import media.MediaLibrary;

public class AlbumSongsFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, AlbumsAdapter.PlayListener {

    public TextView titleView, sizeView;
    /**
     * Loaded only when the first song has no thumbnail; it supplies the numbered playlist artwork.
     */
    TypedArray artworkArray;
    private RecyclerView songsView;
    private AlbumsAdapter adapter;
    private ArrayList<MediaItem> songs;
    private String albumTitle;
    /**
     * Chooses behaviour: 4 means playlist removal and numbered artwork, 1 means library deletion
     * inside the confirm callback.
     */
    private int listType;
    /**
     * Row index of this list in its parent screen, reduced to an artwork index in onCreateView.
     */
    private int position;
    /**
     * Passed to removeFromPlaylist together with the song path.
     */
    private String artist;
    private String albumName;
    private MediaLibrary playlistStore;
    AudioServiceController audioService;
    AlbumsAdapter.ItemClickListener menuListener = new SongMenuListener();

    /**
     * index is the adapter position of the row whose popup was used. Returns true when an action
     * or dialog was started, and false when deletion is refused because the song is playing.
     */
    private boolean handleContextItem(MenuItem item, int index) {
        ContextMenu.ContextMenuInfo menuInfo = item.getMenuInfo();
        int groupPosition;
        // Popup menu items carry no ExpandableListView menu info, so for them groupPosition falls
        // back to index.
        if (menuInfo instanceof ExpandableListView.ExpandableListContextMenuInfo)
            groupPosition = ExpandableListView.getPackedPositionGroup(((ExpandableListView.ExpandableListContextMenuInfo) menuInfo).packedPosition);
        else
            groupPosition = index;

        switch (item.getItemId()) {
            case R.id.audio_list_browser_delete:
                // Deletion is refused when the song at index is the one currently loaded in the
                // player.
                if(PlayerHolder.getMediaPlayer().getMedia()==null || !(songs.get(index).getUri().equals(PlayerHolder.getMediaPlayer().getMedia().getUri().toString()))) {
                    if (listType == 4) {
                        new MaterialDialog.Builder(getActivity())
                                .title(R.string.delete)
                                .content(R.string.delete_playlist_song)
                                .positiveText(R.string.ok)
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                        // Runs only on the positive button. The sticky
                                        // RecentMarker stays posted, so subscribers that register
                                        // later still see that a playlist changed.
                                        LibraryManager.getInstance().removeFromPlaylist((songs.get(index).getPath()), artist);
                                        adapter.removeSong(songs.get(index));
                                        EventBus.getDefault().postSticky(new RecentMarker());
                                    }
                                })
                                .negativeText(R.string.cancel)
                                .onNegative(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                        dialog.dismiss();
                                    }
                                })
                                .show();

                    } else {
                        // Second guard, against the first path of the group rather than the song
                        // at index, because this branch deletes by group.
                        if(PlayerHolder.getMediaPlayer().getMedia() != null && (adapter.getPaths(groupPosition).get(0)).equals(PlayerHolder.getMediaPlayer().getMedia().getUri().toString())){
                            Toast.makeText(getContext(), R.string.can_delete, Toast.LENGTH_SHORT).show();
                            return false;
                        }
                        // The callback is built around the group's entry and later receives it as
                        // a PlaylistEntry. Only its first song is deleted.
                        DeleteConfirmDialog.create(getActivity(), adapter.getPaths(groupPosition).get(0), new ResultCallback(adapter.getAlbum(groupPosition)) {
                            @Override
                            public void onResult(Object arguments) {
                                try {
                                    MediaItem song = ((PlaylistEntry) arguments).songs.get(0);
                                    // Only listType 1 removes anything. For other types the
                                    // callback just refreshes the header.
                                    if (listType == 1) {
                                        playlistStore.getMediaItems().remove(song);
                                        adapter.removeSong(song);
                                        // Drops the song from the play queue before it leaves the
                                        // library, so the service never holds a path that no
                                        // longer exists.
                                        if (audioService.getMediaLocations().contains(song.getPath()))
                                            audioService.removeLocation((song.getPath()));
                                        LibraryManager.getInstance().removeFromLibrary(String.valueOf(song.getPath()));
                                        LibraryManager.getInstance().deleteById(String.valueOf(song.getPath()));
                                    }
                                     // Re-reads songs.size() so the count label matches after a
                                     // removal.
                                     updateHeader();

                                } catch (Exception e) {
                                }
                            }
                        }).show();
                    }
                    return true;
                }
                else {
                    Toast.makeText(getContext(),R.string.can_delete,Toast.LENGTH_SHORT).show();
                    return false;
                }
            // Any item other than delete, including add-to-playlist, passes the songs of entry
            // index to SavePlaylistDialog under "PLAYLIST_TRACKS".
            default:
                FragmentManager manager = getActivity().getSupportFragmentManager();
                SavePlaylistDialog playListSelector = new SavePlaylistDialog();
                Bundle args = new Bundle();
                ArrayList<MediaItem> audioTracks= adapter.getSongs( index );
                args.putParcelableArrayList("PLAYLIST_TRACKS", audioTracks);
                playListSelector.setArguments(args);
                playListSelector.show(manager, "fragment_save_playlist");
                return true;
        }
    }

    /**
     * Builds a new adapter over the same songs list and re-registers the context menu.
     * onMessageEvent calls it again after appending.
     */
    private void setupAdapter() {
        adapter = new AlbumsAdapter(getActivity(),songs,this);
        adapter.setItemClickListener(menuListener);
        songsView.setAdapter(adapter);
        registerForContextMenu(songsView);

    }

    /**
     * Exceptions are swallowed, so a call made before onCreateView has bound the text views does
     * nothing.
     */
    public void updateHeader() {
        try {
            titleView.setText(this.getAlbumTitle());
            sizeView.setText(this.getSongCountLabel());
        } catch (Exception e) {

        }
    }

    /**
     * Keeps a reference to the caller's list, not a copy. Appends from onMessageEvent and adapter
     * removals therefore show up in that list too.
     */
    public void setData(ArrayList<MediaItem> songs, String title, int listType, int position,String artist) {
        this.songs = songs;
        this.albumTitle = title;
        this.listType = listType;
        this.position =position;
        this.artist=artist;
    }


    /**
     * collectSongs fills paths with the queue and returns the start offset for the tapped row.
     * Nothing happens until onCreate has set audioService.
     */
    @Override
    public void onPlay(int index) {
        if (audioService != null) {
            ArrayList<String> paths = new ArrayList<>();
            int position = adapter.collectSongs(paths, index);

            audioService.load(paths, position);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // Requires arguments to be set; without them getString fails on null.
        Bundle extras=getArguments();
        albumName=extras.getString("name");
        audioService = AudioServiceController.getInstance();
        playlistStore = MediaLibrary.getInstance();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.add_menu, menu);
        // Replaces the inflated add icon with a white plus at size 20.
        menu.findItem(R.id.action_add).setIcon(ButtonStyles.tintedStyle(CommunityMaterial.Icon.cmd_plus,getResources().getColor(R.color.white),20));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.albums_songs, container, false);
        // Needed for onCreateOptionsMenu and onOptionsItemSelected to be called.
        setHasOptionsMenu(true);


        songsView = (RecyclerView) view.findViewById(R.id.songs);
        songsView.setLayoutManager(new LinearLayoutManager(getContext()));
        setupAdapter();
        ImageView imageView = (ImageView) view.findViewById(R.id.album_cover);
        // An empty list, or a null first element, leaves the default cover.
        if (!songs.isEmpty() && songs.get(0) != null) {
            // Cover comes from the first song only, requested at size 412.
            Bitmap bitmap = ThumbnailLoader.getThumbnail(container.getContext(), songs.get(0), 412);
            if (bitmap != null)
                imageView.setImageBitmap(bitmap);
            else {
                artworkArray = this.getContext().getResources().obtainTypedArray(R.array.playlist);
                if (listType == 4) {
                    // Wraps the row index into the artwork range. For example, position 17 with 5
                    // artworks gives 17 % 10 = 7, and 7 > 4, so 7 - 5 = 2.
                    position = position % 10;
                    if (position > artworkArray.length() - 1)
                        position -= artworkArray.length();
                    // -1 is returned if the slot holds no resource.
                    int resId = artworkArray.getResourceId(position, -1);
                    imageView.setImageResource(resId);
                } else
                    imageView.setImageResource(R.drawable.album_cover);
            }
        }
        titleView = (TextView) view.findViewById(R.id.title);
        sizeView = (TextView) view.findViewById(R.id.size);
        // Called only after both text views are found, so the header is filled on first display.
        updateHeader();


        return view;
    }

    /**
     * Refresh gestures are accepted but change nothing.
     */
    @Override
    public void onRefresh() {
    }

    /**
     * Removing the sticky event first stops it from being delivered again. Its items are appended
     * to songs, and the adapter is rebuilt to show them.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MediaListHolder event) {
        EventBus.getDefault().removeStickyEvent(event);

        songs.addAll(event.items);
        setupAdapter();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_add) {
            FragmentManager manager = getActivity().getSupportFragmentManager();
            AddSongsFragment alertDialog = new AddSongsFragment();
            Bundle args = new Bundle();
            // The album name from the fragment arguments tells AddSongsFragment where to add.
            args.putString("name",albumName);
            alertDialog.setArguments(args);
            alertDialog.show(manager, AddSongsFragment.class.getName());
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Binds again on every resume, so the service is available after returning from the
        // background.
        AudioServiceController.getInstance().bindAudioService(getActivity());

    }

    @Override
    public void onStart() {
        super.onStart();
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle( R.string.album);
    }

    protected String getAlbumTitle() {
        return albumTitle;
    }

    /**
     * For example, 12 songs gives "12 " followed by the localized songs string.
     */
    public String getSongCountLabel() {
        return this.songs.size() + " " + StringResources.getString(R.string.songs);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();


    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    /**
     * Forwards each row's more-button tap, with its adapter position, to showSongMenu.
     */
    class SongMenuListener implements AlbumsAdapter.ItemClickListener {

        @Override
        public void onMoreClick(View view, int position) {
            showSongMenu(position, view);
        }
    }

    /**
     * Reflection looks up PopupMenu's private mPopup helper and calls setForceShowIcon(true). If
     * any step throws, the trace is printed and the menu shows without icons.
     */
    private void showSongMenu(final int index, View anchor) {
        PopupMenu popup = new PopupMenu(getActivity(), anchor);
        // force the popup to show the menu icons
        try {
            Field[] fields = PopupMenu.class.getDeclaredFields();
            for (Field field : fields) {
                if ("mPopup".equals(field.getName())) {
                    field.setAccessible(true);
                    Object menuPopupHelper = field.get(popup);
                    Class<?> classPopupHelper = Class.forName(menuPopupHelper
                            .getClass().getName());
                    Method setForceIcons = classPopupHelper.getMethod(
                            "setForceShowIcon", Boolean.TYPE);
                    setForceIcons.invoke(menuPopupHelper, true);
                    break;
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        popup.getMenuInflater().inflate(R.menu.albums_browser, popup.getMenu());
        popup.getMenu().findItem(R.id.audio_view_add_playlist).setIcon(ButtonStyles.iconStyle(CommunityMaterial.Icon.cmd_playlist_plus, R.color.color_primary_text));
        popup.getMenu().findItem(R.id.audio_list_browser_delete).setIcon(ButtonStyles.iconStyle(CommunityMaterial.Icon.cmd_delete, R.color.color_primary_text));
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // The result is ignored and false is always returned, so a refused delete looks
                // the same to the popup as a handled one.
                handleContextItem(item, index);
                return false;
            }
        });
        popup.show();
    }
}

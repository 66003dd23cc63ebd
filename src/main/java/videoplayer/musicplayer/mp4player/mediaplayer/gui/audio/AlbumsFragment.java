/*
 * Shows one collection of songs with a cover, title and song count, and handles the delete,
 * add-to-playlist and play actions on its rows. setData has to be called before the fragment is
 * created, since onCreate builds the AlbumsAdapter from the stored songs and onCreateView reads
 * the first song for the cover. A more-button tap goes through PopupMenuListener to showPopupMenu
 * and then handleMenuItem, which uses sourceType to decide whether a delete removes the song from
 * playlistName (4) or from the library and history (1). Header taps come back through onPlay,
 * which hands the adapter's flattened URI list and start index to the audio service.
 */
package videoplayer.musicplayer.mp4player.mediaplayer.gui.audio;

import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.mikepenz.community_material_typeface_library.CommunityMaterial;

import app.util.PlayerHolder;
import app.util.ResultCallback;

import app.mrl.ui.DeleteConfirmDialog;

import app.audiolist2.PlaylistEntry;
import app.audiolist2.ThumbnailLoader;

import app.playback.options.SavePlaylistDialog;

import library.LibraryManager;
import media.MediaItem;
import media.MediaLibrary;
import app.navigation.ButtonStyles;
import app.navigation.RecentMarker;
import app.navigation.StringResources;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;

import videoplayer.musicplayer.mp4player.mediaplayer.R;
import videoplayer.musicplayer.mp4player.mediaplayer.audio.AudioServiceController;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.greenrobot.eventbus.EventBus;

public class AlbumsFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, AlbumsAdapter.PlayListener {
    private AlbumsAdapter adapter;

    /**
     * The list passed to setData, kept by reference; the playlist delete path removes from it
     * directly, which keeps it aligned with the adapter rows and drives the song count.
     */
    private ArrayList<MediaItem> songs;
    private String albumTitle;
    AlbumsAdapter.ItemClickListener itemClickListener = new PopupMenuListener();
    AudioServiceController audioService;
    /**
     * Chooses delete behavior and the cover fallback: 4 removes songs from playlistName, 1 removes
     * them from the library.
     */
    private int sourceType;
    /**
     * Picks the fallback playlist icon when sourceType is 4.
     */
    private int index;
    private MediaLibrary library;
    private String playlistName;
    public TextView titleView;
    public TextView sizeView;
    TypedArray iconArray;

    /**
     * Runs the chosen popup action for the row at position. Delete refuses with a toast and
     * returns false when the target song is the one loaded in the player; any other item opens
     * SavePlaylistDialog with that row's songs.
     */
    private boolean handleMenuItem(MenuItem menuItem, int position) {
        ContextMenu.ContextMenuInfo menuInfo = menuItem.getMenuInfo();
        int id = menuItem.getItemId();
        int groupPosition = position;
        // Popup menu items carry no ExpandableListView menu info, and isInstance returns false for
        // null, so groupPosition normally stays equal to position.
        if (ExpandableListView.ExpandableListContextMenuInfo.class.isInstance(menuInfo)) {
            groupPosition = ExpandableListView.getPackedPositionGroup(((ExpandableListView.ExpandableListContextMenuInfo) menuInfo).packedPosition);
        }
        if (id == R.id.audio_list_browser_delete) {
            // This check indexes songs, the list the adapter was built from, and compares its URI
            // with the player's current media URI as a string.
            if (PlayerHolder.getMediaPlayer().getMedia() != null && songs.get(position).getUri().equals(PlayerHolder.getMediaPlayer().getMedia().getUri().toString())) {
                Toast.makeText(getContext(), R.string.can_delete, Toast.LENGTH_SHORT).show();
                return false;
            } else if (sourceType == 4) {

                // After confirmation the song is removed only from playlistName and from this
                // screen.
                new MaterialDialog.Builder(getActivity())
                        .title(R.string.delete)
                        .content(R.string.delete_playlist_folder)
                        .positiveText(R.string.ok)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                LibraryManager.getInstance().removeFromPlaylist(songs.get(position).getUri(), playlistName);
                                adapter.removeSong(songs.get(position));
                                // The rows follow songs, so a later delete finds the row's own song.
                                songs.remove(position);
                                // Being sticky, the RecentMarker also reaches subscribers that
                                // register after it is posted.
                                EventBus.getDefault().postSticky(new RecentMarker());
                            }
                        })
                        .negativeText(R.string.cancel)
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                dialog.dismiss();
                            }
                        }).show();


            } else if (PlayerHolder.getMediaPlayer().getMedia() != null && adapter.getPaths(groupPosition).get(0).equals(PlayerHolder.getMediaPlayer().getMedia().getUri().toString())) {
                Toast.makeText(getContext(), R.string.can_delete, Toast.LENGTH_SHORT).show();
                return false;
            } else {
                // For other sources the playing check uses the row's first path;
                // DeleteConfirmDialog then gets that path and the row's PlaylistEntry, which comes
                // back as the result.
                DeleteConfirmDialog.create(getActivity(), adapter.getPaths(groupPosition).get(0), new ResultCallback(adapter.getAlbum(groupPosition)) {
                    @Override
                    public void onResult(Object result) {
                        try {
                            PlaylistEntry album = (PlaylistEntry) result;
                            MediaItem audioHistoryRecord = album.songs.get(0);
                            // Only source 1 updates local state: the song leaves the shared
                            // library list, the adapter, the playback queue when it is queued
                            // there, and the library and history records. Any exception in this
                            // handler is swallowed, and the header is refreshed for every source.
                            if (sourceType == 1) {
                                library.getMediaItems().remove(audioHistoryRecord);
                                adapter.removeSong(audioHistoryRecord);
                                if (audioService.getMediaLocations().contains(audioHistoryRecord.getUri())) {
                                    audioService.removeLocation(audioHistoryRecord.getUri());
                                }
                                LibraryManager.getInstance().removeFromLibrary(String.valueOf(audioHistoryRecord.getUri()));
                                LibraryManager.getInstance().removeFromHistory(String.valueOf(audioHistoryRecord.getUri()));
                            }
                            updateHeader();
                        } catch (Exception e) {
                        }
                    } // end onResult
                }).show();
            }


            return true;
        } else {

            FragmentManager fm = getActivity().getSupportFragmentManager();
            SavePlaylistDialog playlistDialog = new SavePlaylistDialog();
            Bundle bundle = new Bundle();
            // getSongs returns an empty list for a bad position, in which case the dialog opens
            // with no tracks.
            bundle.putParcelableArrayList("PLAYLIST_TRACKS", this.adapter.getSongs(position));
            playlistDialog.setArguments(bundle);
            playlistDialog.show(fm, "fragment_save_playlist");
        }
        return true;
    }

    /**
     * Builds the row's popup anchored to the tapped more button; the position is fixed when the
     * menu opens.
     */
    private void showPopupMenu(final int position, View anchor) {
        PopupMenu popup = new PopupMenu(getActivity(), anchor);
        // Force the popup to show item icons via the internal helper
        try {
            // PopupMenu hides item icons by default, so this finds its internal helper field
            // mPopup by reflection and calls setForceShowIcon(true). If the field or method is
            // missing, the exception is printed and the menu still opens, just without icons.
            for (Field field : PopupMenu.class.getDeclaredFields()) {
                if ("mPopup".equals(field.getName())) {
                    field.setAccessible(true);
                    Object menuPopupHelper = field.get(popup);
                    Class<?> classPopupHelper = Class.forName(menuPopupHelper.getClass().getName());
                    Method setForceIcons = classPopupHelper.getMethod("setForceShowIcon", boolean.class);
                    setForceIcons.invoke(menuPopupHelper, true);
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        popup.getMenuInflater().inflate(R.menu.albums_browser, popup.getMenu());

        popup.getMenu().findItem(R.id.audio_view_add_playlist).setIcon(ButtonStyles.iconStyle(CommunityMaterial.Icon.cmd_playlist_plus, R.color.colorAccent));
        popup.getMenu().findItem(R.id.audio_list_browser_delete).setIcon(ButtonStyles.iconStyle(CommunityMaterial.Icon.cmd_delete, R.color.colorAccent));

        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                handleMenuItem(item, position);
                // Returns false whatever handleMenuItem decided.
                return false;
            }
        });

        popup.show();
    }

    class PopupMenuListener implements AlbumsAdapter.ItemClickListener {
        @Override
        public void onMoreClick(View v, int position) {
            showPopupMenu(position, v);
        }
    }

    /**
     * Exceptions are ignored, so calling this before onCreateView has set the two views does
     * nothing.
     */
    public void updateHeader() {
        try {
            this.titleView.setText(getAlbumTitle());
            this.sizeView.setText(getSizeText());
        } catch (Exception e) {
        }
    }

    /**
     * Has to be called before onCreate, which builds the adapter from these songs.
     */
    public void setData(ArrayList<MediaItem> songs, String title, int sourceType, int index, String playlistName) {
        this.songs = songs;
        this.albumTitle = title;
        this.sourceType = sourceType;
        this.index = index;
        this.playlistName = playlistName;
    }

    @Override
    public void onPlay(int position) {
        if (this.audioService != null) {
            ArrayList<String> mediaPaths = new ArrayList();
            this.audioService.load(mediaPaths, this.adapter.collectSongs(mediaPaths, position));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The more-button listener is set before any row binds, which keeps the button visible in
        // every row.
        this.adapter = new AlbumsAdapter(getActivity(), this.songs, this);
        this.adapter.setItemClickListener(this.itemClickListener);
        this.audioService = AudioServiceController.getInstance();
        this.library = MediaLibrary.getInstance();
    }

    // onCreate

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.albums_songs, container, false);
        RecyclerView songsList = (RecyclerView) view.findViewById(R.id.songs);
        songsList.setLayoutManager(new LinearLayoutManager(getContext()));
        songsList.setAdapter(this.adapter);

        registerForContextMenu(songsList);

        ImageView coverImage = (ImageView) view.findViewById(R.id.album_cover);

        // The cover is the first song's thumbnail at size 412, falling back to a playlist icon for
        // source 4 or the default album image otherwise.
        if (this.songs.get(0) != null) {
            Bitmap coverBitmap = ThumbnailLoader.getThumbnail(container.getContext(), this.songs.get(0), 412);
            if (coverBitmap != null) {
                coverImage.setImageBitmap(coverBitmap);
            } else {
                this.iconArray = getContext().getResources().obtainTypedArray(R.array.playlist);
                if (this.sourceType == 4) {
                    // Example: index 13 with a ten-icon array gives 13 % 10 = 3, the fourth icon;
                    // with an eight-icon array, index 9 stays 9 after the modulo and is then
                    // shifted down to 1. An entry with no resource gives -1.
                    this.index = this.index % 10;
                    if (this.index > this.iconArray.length() - 1) {
                        this.index = this.index - this.iconArray.length();
                    }
                    coverImage.setImageResource(this.iconArray.getResourceId(this.index, -1));
                } else {
                    coverImage.setImageResource(R.drawable.album_cover);
                }
            }
        }
        this.titleView = (TextView) view.findViewById(R.id.title);
        this.sizeView = (TextView) view.findViewById(R.id.size);
        // Header text is filled in once the title and size views exist.
        updateHeader();
        return view;
    }

    // onCreateView

    @Override
    public void onRefresh() {
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    } // onViewCreated

    @Override
    public void onResume() {
        super.onResume();
        // The audio service is bound again on each resume, before the user can tap a header to
        // play.
        AudioServiceController.getInstance().bindAudioService(getActivity());
    }

    // onResume

    @Override
    public void onStart() {
        // The host has to be an AppCompatActivity with a support action bar, or setting the title
        // throws.
        super.onStart();
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.album);
    }

    // onStart

    @Override
    public void onDestroy() {
        super.onDestroy();
    } // onDestroy

    @Override
    public void onPause() {
        super.onPause();
    } // onPause

    protected String getAlbumTitle() {
        return this.albumTitle;
    }

    /**
     * Example: five songs give "5 " followed by the songs string resource; the count follows the
     * songs list, which the playlist delete path shrinks.
     */
    public String getSizeText() {
        return String.valueOf(this.songs.size()) + " " + StringResources.getString(R.string.songs);
    }
}

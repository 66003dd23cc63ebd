/*
 * Lets the user save tracks under a playlist name, either picking an existing name from a list or
 * typing a new one. onCreate reads the tracks from the arguments, and onCreateView lists the
 * stored playlists; tapping a row copies its name into the input. The save button and the keyboard
 * action both go through onClick, which checks the name. It then hands SaveTask to AppConfig,
 * dismisses the dialog and posts a sticky RecentMarker on EventBus. SaveTask reads the input and
 * both track fields when it runs.
 */
package app.playback.options;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import library.LibraryManager;
import media.MediaItem;
import app.navigation.RecentMarker;

import java.util.ArrayList;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.adapters.ItemAdapter;
import com.mikepenz.fastadapter.listeners.OnClickListener;

import org.greenrobot.eventbus.EventBus;

import videoplayer.musicplayer.mp4player.mediaplayer.AppConfig;
import videoplayer.musicplayer.mp4player.mediaplayer.R;

public class SavePlaylistDialog extends DialogFragment implements View.OnClickListener, TextView.OnEditorActionListener {

    Runnable dismissListener;
    EditText nameInput;
    TextView emptyView;
    RecyclerView recyclerView;
    TextView saveButton;
    TextView titleView;
    LibraryManager playlistManager;
    /**
     * Both track fields are read from the same "PLAYLIST_TRACKS" argument, so they are null
     * together. SaveTask branches on playlistTracks but reads the items from trackList.
     */
    ArrayList<MediaItem> trackList;
    ArrayList<MediaItem> playlistTracks;

    class SaveTask implements Runnable {
        SaveTask() {
        }

        @Override
        public void run() {
            // The name and whether it exists are read when the task runs, not when save was
            // tapped.
            String str = nameInput.getText().toString().trim();
            boolean hasPlaylistTracks = playlistTracks != null;
            boolean playlistExists = playlistManager.playlistExists(str);
            if (hasPlaylistTracks) {
                // An existing playlist is not cleared in this branch: the tracks are written after
                // its own. A new name is cleared first and gets them at positions 0 to n-1.
                int start = 0;
                if (playlistExists) {
                    start = playlistManager.getPlaylistTracks(str).size();
                } else {
                    playlistManager.clearPlaylist(str);
                }
                // Example: appending three tracks to a playlist that already has five writes them
                // at positions 5, 6 and 7.
                for (int i = 0; i < playlistTracks.size(); i++) {
                    playlistManager.addTrack(str, start + i, trackList.get(i));
                }
            } else {
                // With no tracks given, the name ends up as an empty playlist. onClick only
                // reaches this branch for a name that did not exist when save was tapped.
                if (playlistExists) {
                    playlistManager.deletePlaylist(str);
                }
                playlistManager.clearPlaylist(str);
                if (trackList != null) {
                    for (int i = 0; i < trackList.size(); i++) {
                        playlistManager.addTrack(str, i, trackList.get(i));
                    }
                }
            }
            if (dismissListener != null) {
                dismissListener.run();
            }
        }
    }

    class CancelClickListener implements View.OnClickListener {
        CancelClickListener() {
        }

        @Override
        public void onClick(View view) {
            dismiss();
        }
    }

    /**
     * EventBus also delivers a sticky event to subscribers that register after it is posted.
     */
    private void savePlaylist() {
        AppConfig.instance.runInBackground(new SaveTask());
        dismiss();
        EventBus.getDefault().postSticky(new RecentMarker());
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        androidx.appcompat.app.AppCompatDialog alertDialog = new androidx.appcompat.app.AppCompatDialog(getActivity(), getTheme());
        alertDialog.setTitle(R.string.playlist_save);
        return alertDialog;
    }

    /**
     * Builds one row per stored playlist whose track list is not null and copies its tracks into
     * the row. Inside the loop, the local playlistTracks hides the field of the same name.
     */
    public ArrayList<PlaylistSaveItem> buildItems() {
        ArrayList<PlaylistSaveItem> itemList = new ArrayList<>();
        for (String str : playlistManager.getPlaylistNames()) {
            ArrayList<MediaItem> playlistTracks = playlistManager.getPlaylistTracks(str);
            if (playlistTracks != null) {
                PlaylistSaveItem PlaylistSaveItem = new PlaylistSaveItem(str, null);
                PlaylistSaveItem.tracks.addAll(playlistTracks);
                itemList.add(PlaylistSaveItem);
            }
        }
        return itemList;
    }

    /**
     * Asks LibraryManager.getInstance() directly rather than the playlistManager field. The empty
     * label shows only when there are no playlist names.
     */
    public void updateEmptyState() {
        if (LibraryManager.getInstance().getPlaylistNames().length == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        // Three cases on the trimmed name. An empty name shows the name prompt, and a new name, or
        // any name when tracks were passed, saves. An existing name without tracks shows the
        // playlist_exit message. Example: "  " trims to "" and only shows the toast.
        if (nameInput.getText().toString().trim().length() == 0) {
            Toast.makeText(AppConfig.instance, R.string.playlist_name, Toast.LENGTH_SHORT).show();
        } else if (!playlistManager.playlistExists(nameInput.getText().toString().trim()) || playlistTracks != null) {
            savePlaylist();
        } else {
            Toast.makeText(AppConfig.instance, R.string.playlist_exit, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        playlistManager = LibraryManager.getInstance();
        if (getArguments() != null) {
            trackList = getArguments().getParcelableArrayList("PLAYLIST_TRACKS");
            playlistTracks = getArguments().getParcelableArrayList("PLAYLIST_TRACKS");
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.save_dialog_playlist, viewGroup);
        // The window is changed only when the dialog and its window both exist.
        if (!(getDialog() == null || getDialog().getWindow() == null)) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
            getDialog().getWindow().requestFeature(1);
        }
        recyclerView = (RecyclerView) view.findViewById(R.id.list);
        saveButton = (TextView) view.findViewById(R.id.dialog_playlist_save);
        // This view carries the cancel id and dismisses the dialog without saving.
        titleView = (TextView) view.findViewById(R.id.dialog_playlist_cancel);
        emptyView = (TextView) view.findViewById(R.id.empty);
        nameInput = (EditText) view.findViewById(R.id.dialog_playlist_name);
        emptyView.setVisibility(View.GONE);
        nameInput.setHint(getString(R.string.playlist_name_hint));
        saveButton.setOnClickListener(this);
        titleView.setOnClickListener(new CancelClickListener());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // emptyView is hidden above, then set here from the stored playlist count.
        updateEmptyState();
        ItemAdapter<PlaylistSaveItem> itemListImpl = new ItemAdapter<>();
        FastAdapter<PlaylistSaveItem> adapter = FastAdapter.with(itemListImpl);
        adapter.withSelectable(true);
        adapter.withOnClickListener((OnClickListener<PlaylistSaveItem>) this::onItemSelected);
        recyclerView.setAdapter(adapter);
        // Rows are loaded once, after the adapter is attached to the list.
        itemListImpl.set(buildItems());
        return view;
    }

    /**
     * Only copies the row's name into the input, so the next save targets that playlist; returning
     * true consumes the click.
     */
    private boolean onItemSelected(View view, IAdapter<PlaylistSaveItem> rowViewHolder, PlaylistSaveItem PlaylistSaveItem, int i) {
        nameInput.setText(PlaylistSaveItem.name);
        return true;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // The keyboard's action goes through the same name checks as the save button.
        if (actionId == 4) {
            onClick(textView);
        }
        // Returning false leaves the editor's own handling of the action in place.
        return false;
    }
}

/*
 * Shows every audio item of the media library as a multi-choice list. On Done, it appends the
 * checked songs to the named playlist in list order, posts a sticky RecentMarker on EventBus and
 * closes.
 */
package app.audiolist2;

import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import app.navigation.RecentMarker;
import library.LibraryManager;
import media.MediaItem;
import media.MediaLibrary;
import videoplayer.musicplayer.mp4player.mediaplayer.R;

/**
 * Picks songs of the library to add at the end of the playlist named in the "name" argument.
 */
public class AddSongsFragment extends DialogFragment {
    private final List<MediaItem> songs = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.add_songs, container, false);
        String playlist = requireArguments().getString("name");
        songs.addAll(MediaLibrary.getInstance().getAudioItems());
        List<String> titles = new ArrayList<>();
        // titles is built in the same order as songs, so a checked row index is also an index into
        // songs.
        for (MediaItem song : songs) titles.add(song.getTitle());
        ListView list = view.findViewById(R.id.songs_to_add);
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        list.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_multiple_choice, titles));
        view.findViewById(R.id.add_songs_done).setOnClickListener(v -> {
            LibraryManager store = LibraryManager.getInstance();
            ArrayList<MediaItem> tracks = store.getPlaylistTracks(playlist);
            // New songs go after the last track, and a null track list starts at 0. For example,
            // with 4 tracks and rows 1 and 5 checked, those songs are added at positions 4 and 5.
            int position = tracks == null ? 0 : tracks.size();
            SparseBooleanArray checked = list.getCheckedItemPositions();
            for (int i = 0; i < songs.size(); i++)
                if (checked.get(i)) store.addTrack(playlist, position++, songs.get(i));
            // Sticky, so a subscriber that registers after the dialog closes still receives it.
            EventBus.getDefault().postSticky(new RecentMarker());
            dismiss();
        });
        return view;
    }
}

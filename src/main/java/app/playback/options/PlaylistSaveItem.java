package app.playback.options;

import android.view.View;
import android.widget.TextView;

import app.media.MediaItem;

import java.util.ArrayList;
import java.util.List;

import videoplayer.musicplayer.mp4player.mediaplayer.R;

/**
 * One row in the save dialog's list of existing playlists; tracks holds that playlist's contents.
 */
public class PlaylistSaveItem extends y8.a_2<PlaylistSaveItem, PlaylistSaveItem.PlaylistItemHolder> {

    public ArrayList<MediaItem> tracks = new ArrayList<>();
    public String name;

    /**
     * A null mediaItem leaves tracks empty so the caller can fill it.
     */
    public PlaylistSaveItem(String str, MediaItem mediaItem) {
        if (mediaItem != null) {
            tracks.add(mediaItem);
        }
        name = str;
    }

    @Override
    public int a() {
        return R.layout.save_dialog_item;
    }

    @Override
    public int getType() {
        return R.id.dialog_id;
    }

    @Override
    public PlaylistItemHolder s(View view) {
        return new PlaylistItemHolder(view);
    }

    protected static class PlaylistItemHolder extends u8.b_2.f_2<PlaylistSaveItem> {
        public TextView nameView;

        @Override
        public void k(PlaylistSaveItem PlaylistSaveItem) {

        }

        @Override
        public void c(PlaylistSaveItem PlaylistSaveItem, List<Object> list) {
            // The row shows only the playlist name.
            nameView.setText(PlaylistSaveItem.name);
        }

        public PlaylistItemHolder(View view) {
            super(view);
            nameView = (TextView) view.findViewById(R.id.view_item);
        }
    }
}

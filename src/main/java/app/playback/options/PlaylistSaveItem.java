/*
 * Row model for the FastAdapter list in the save-playlist dialog: it carries a playlist name and
 * its tracks, and its holder shows only the name.
 */
package app.playback.options;

import android.view.View;
import android.widget.TextView;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.items.AbstractItem;

import media.MediaItem;

import java.util.ArrayList;
import java.util.List;

import videoplayer.musicplayer.mp4player.mediaplayer.R;

public class PlaylistSaveItem extends AbstractItem<PlaylistSaveItem, PlaylistSaveItem.PlaylistItemHolder> {

    public ArrayList<MediaItem> tracks = new ArrayList<>();
    public String name;

    /**
     * A null item leaves the track list empty, and buildItems uses that to create rows before
     * copying tracks in.
     */
    public PlaylistSaveItem(String str, MediaItem mediaItem) {
        if (mediaItem != null) {
            tracks.add(mediaItem);
        }
        name = str;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.save_dialog_item;
    }

    @Override
    public int getType() {
        // FastAdapter uses this id to tell item types apart.
        return R.id.dialog_id;
    }

    @Override
    public PlaylistItemHolder getViewHolder(View view) {
        return new PlaylistItemHolder(view);
    }

    /**
     * The name view is looked up once in the constructor. bindView only sets text, so unbinding
     * has nothing to release.
     */
    protected static class PlaylistItemHolder extends FastAdapter.ViewHolder<PlaylistSaveItem> {
        public TextView nameView;

        @Override
        public void unbindView(PlaylistSaveItem PlaylistSaveItem) {

        }

        @Override
        public void bindView(PlaylistSaveItem PlaylistSaveItem, List<Object> list) {
            nameView.setText(PlaylistSaveItem.name);
        }

        public PlaylistItemHolder(View view) {
            super(view);
            nameView = (TextView) view.findViewById(R.id.view_item);
        }
    }
}

/*
 * Holds the rows of one page of the audio browser as PlaylistEntry groups and draws them for a
 * ListView. Callers fill it either with insert, which merges songs by title, or with add followed
 * by regroup, which gives one row per song sorted by group. A row's songs are read back by
 * position as copies or as paths for playback. remove and clear notify the list, but insert, add
 * and regroup do not, so the caller must call notifyDataSetChanged after filling.
 */
package app.audiolist2;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;

import app.util.AttrResolver;
import media.MediaItem;
import videoplayer.musicplayer.mp4player.mediaplayer.R;

/**
 * The rows of one page of the albums and songs browser: with type 1 a row is an album and holds
 * its songs, with type 2 a row is one song. coverMode 1 shows the first song's art.
 */
public class MediaAdapter extends BaseAdapter {
    /** Told when a row's menu button is tapped. */
    public interface MenuRequestListener {
        void onMenuRequested(View view, int position);
    }

    private final Activity activity;
    private final int coverMode;
    private final int type;
    /**
     * Row order is display order, and positions from the ListView index straight into it.
     */
    private final ArrayList<PlaylistEntry> entries = new ArrayList<>();
    private MenuRequestListener menuRequestListener;

    public MediaAdapter(Activity activity, int coverMode, int type) {
        this.activity = activity;
        this.coverMode = coverMode;
        this.type = type;
    }

    public void setMenuRequestListener(MenuRequestListener listener) {
        menuRequestListener = listener;
    }

    /** Adds the song to the row of that title, which the first song of the title starts. */
    public void insert(String title, String subtitle, MediaItem song) {
        for (PlaylistEntry entry : entries) {
            // A linear scan: songs whose titles differ only in case join one row, and the row
            // keeps the first song's title. For example, inserting under "Abbey Road" and then
            // under "abbey road" gives one row with two songs.
            if (entry.key.equalsIgnoreCase(title)) {
                entry.songs.add(song);
                return;
            }
        }
        entries.add(new PlaylistEntry(title, subtitle, song, false, title));
    }

    /** Adds the song as a row of its own, in the group of that title. */
    public void add(String group, MediaItem song) {
        entries.add(new PlaylistEntry(song.getTitle(), AttrResolver.getMediaSubtitle(activity, song), song, false, group));
    }

    /** Brings the rows of each group together, keeping their order within it. */
    public void regroup() {
        // Collections.sort is stable, so rows with equal keys stay in the order they were added.
        Collections.sort(entries, (a, b) -> a.key.compareToIgnoreCase(b.key));
    }

    /** Takes the song out of its row, and the row out when it is left empty. */
    public void remove(MediaItem song) {
        // Walks backwards so that removing row i does not shift the rows still to be visited.
        for (int i = entries.size() - 1; i >= 0; i--) {
            entries.get(i).songs.remove(song);
            if (entries.get(i).songs.isEmpty()) entries.remove(i);
        }
        notifyDataSetChanged();
    }

    public void clear() {
        entries.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return entries.size();
    }

    @Override
    public PlaylistEntry getItem(int position) {
        return entries.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change whenever rows are added, removed or regrouped.
        return position;
    }

    /** The row's songs. */
    public ArrayList<MediaItem> getTracks(int position) {
        return new ArrayList<>(getItem(position).songs);
    }

    /** The row's songs, to hand on in a Bundle. */
    public ArrayList<MediaItem> getParcelables(int position) {
        return getTracks(position);
    }

    public ArrayList<String> getPaths(int position) {
        ArrayList<String> paths = new ArrayList<>();
        for (MediaItem song : getItem(position).songs) paths.add(song.getPath());
        return paths;
    }

    /** Fills paths with every row's songs in order and returns where the row's first song is. */
    public int collectPaths(ArrayList<String> paths, int position) {
        int start = 0;
        for (int i = 0; i < entries.size(); i++) {
            // start is the size of paths when the row at position is reached, counting anything
            // already in paths. For example, rows of 2, 3 and 1 songs with position 1 fill six
            // paths and return 2.
            if (i == position) start = paths.size();
            paths.addAll(getPaths(i));
        }
        return start;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) view = activity.getLayoutInflater().inflate(R.layout.audio_browser_item, parent, false);
        PlaylistEntry entry = getItem(position);
        ((TextView) view.findViewById(R.id.title)).setText(entry.title);
        ((TextView) view.findViewById(R.id.subtitle)).setText(type == 1
                ? entry.songs.size() + " " + activity.getString(R.string.songs) : entry.subtitle);
        ImageView cover = view.findViewById(R.id.cover);
        // Uses the row's first song, and the art is read and scaled on the calling thread each
        // time the row is drawn.
        Bitmap art = coverMode == 1 ? ThumbnailLoader.getThumbnail(activity, entry.songs.get(0), 96) : null;
        if (art != null) cover.setImageBitmap(art);
        else cover.setImageResource(R.drawable.music_ic);
        view.findViewById(R.id.iv_Fav1).setVisibility(View.GONE);
        // Set on every bind because a recycled view would otherwise report the position it was
        // last drawn for.
        view.findViewById(R.id.item_more).setOnClickListener(v -> {
            if (menuRequestListener != null) menuRequestListener.onMenuRequested(v, position);
        });
        return view;
    }
}

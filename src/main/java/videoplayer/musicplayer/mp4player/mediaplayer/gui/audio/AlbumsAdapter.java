/*
 * Groups media items into list rows and binds them to a RecyclerView. Each song goes through
 * addSong, which trims and lowercases a key and then either appends the song to the row already
 * holding that key or creates a new PlaylistEntry, keeping albumsByKey and the ordered albums list
 * in step. Row positions index albums directly, so collectSongs, getSongs, getSongPaths and
 * removeSong all work on the order the list shows. The more button reports to an
 * ItemClickListener, a header tap starts playback through PlayListener, and the heart icon toggles
 * the first song's favorite flag in LibraryManager.
 */
package videoplayer.musicplayer.mp4player.mediaplayer.gui.audio;

import android.app.Activity;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import app.util.AttrResolver;

import app.audiolist2.PlaylistEntry;
import app.audiolist2.SongComparators;

import library.LibraryManager;
import media.MediaItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import videoplayer.musicplayer.mp4player.mediaplayer.R;

public class AlbumsAdapter extends RecyclerView.Adapter<AlbumsAdapter.AlbumViewHolder> {
    /**
     * Receives more-button taps; it has to be set before rows are bound, because binding hides the
     * button while it is null.
     */
    private ItemClickListener itemClickListener;
    /**
     * Maps a normalized key to its row so a repeated key extends the existing entry instead of
     * adding a row; it holds the same PlaylistEntry objects as albums.
     */
    private Map<String, PlaylistEntry> albumsByKey = new HashMap();
    /**
     * Rows in display order; every adapter position is an index into this list.
     */
    private ArrayList<PlaylistEntry> albums = new ArrayList();
    private Activity activity;
    public PlayListener playListener;

    public interface ItemClickListener {
        void onMoreClick(View view, int i);
    }

    public interface PlayListener {
        void onPlay(int position);
    }


    static class AlbumViewHolder extends RecyclerView.ViewHolder {
        View itemLayout;
        LinearLayout headerLayout;
        TextView titleView;
        TextView subtitleView;
        View footerView;
        ImageView moreButton;
        CircleImageView coverView;
        ImageView favoriteIcon;

        AlbumViewHolder(View itemView) {
            super(itemView);
            this.itemLayout = itemView.findViewById(R.id.layout_item);
            this.titleView = (TextView) itemView.findViewById(R.id.title);
            this.subtitleView = (TextView) itemView.findViewById(R.id.subtitle);
            this.footerView = itemView.findViewById(R.id.footer);
            this.moreButton = (ImageView) itemView.findViewById(R.id.item_more);
            this.coverView = (CircleImageView) itemView.findViewById(R.id.cover);
            this.headerLayout = (LinearLayout) itemView.findViewById(R.id.item_header);
            this.favoriteIcon = (ImageView) itemView.findViewById(R.id.iv_Fav1);

        }
    }

    /**
     * Grouping starts while the adapter is built, but loadAlbums goes through runOnUiThread, so
     * when this runs off the UI thread the rows only appear once the queued task runs.
     */
    public AlbumsAdapter(Activity activity, ArrayList<MediaItem> songs, PlayListener playl) {
        this.activity = activity;
        loadAlbums(songs);
        playListener = playl;
    }


    /**
     * A null title drops the song silently. Keys are compared after trim and lowercase in the
     * default locale, so "Song.mp3" and " song.MP3" share one row, and the title and subtitle of
     * the first song seen for a key are the ones shown.
     */
    public void addSong(String title, String subtitle, MediaItem song, String key) {
        if (title != null) {
            title = title.trim();
            if (key == null) {
                key = title.toLowerCase(Locale.getDefault());
            } else {
                key = key.trim().toLowerCase(Locale.getDefault());
            }
            if (subtitle != null) {
                subtitle = subtitle.trim();
            }
            // A later song with the same key only grows that row's song list; albums is left
            // alone, so existing positions do not shift.
            if (this.albumsByKey.containsKey(key)) {
                this.albumsByKey.get(key).songs.add(song);
                return;
            }
            PlaylistEntry album = new PlaylistEntry(title, subtitle, song, false, key);
            this.albumsByKey.put(key, album);
            this.albums.add(album);
        }
    }

    /**
     * Flattens each non-header row's songs into one URI list in row order and returns the index
     * where the row at folderPos starts. Example: rows holding 2, 1 and 3 songs with folderPos 2
     * give six URIs and a return value of 3. A header row, an empty row or an out-of-range
     * folderPos gives 0.
     */
    public int collectSongs(List<String> songs, int folderPos) {
        int playPos = 0;
        // The caller's list is reused, so anything already in it is discarded.
        songs.clear();
        for (int i = 0; i < this.albums.size(); i++) {
            if (!this.albums.get(i).header) {
                if (folderPos == i && (!this.albums.get(i).songs.isEmpty())) {
                    playPos = songs.size();
                }
                Iterator it = this.albums.get(i).songs.iterator();
                while (it.hasNext()) {
                    songs.add(((MediaItem) it.next()).getUri());
                }
            }
        }
        return playPos;
    }

    /**
     * Returns the URIs of one row's songs, or an empty list when the position is past the end or
     * the row holds no songs.
     */
    public ArrayList<String> getSongPaths(int position, boolean sort) {
        ArrayList<String> albumSongs = new ArrayList();
        if (hasSongs(position)) {
            ArrayList<MediaItem> songs = this.albums.get(position).songs;
            // Sorting by title reorders the row's own song list, not a copy, so getSongs and later
            // calls see the sorted order too.
            if (sort) {
                Collections.sort(songs, SongComparators.byTitle);
            }
            for (int n = 0; n < songs.size(); n++) {
                albumSongs.add(songs.get(n).getUri());
            }
        }
        return albumSongs;
    }

    /**
     * Copies a row's songs into a new list; an out-of-range position is swallowed by the first try
     * and yields an empty list. A header row contributes only when it holds songs.
     */
    public ArrayList<MediaItem> getSongs(int position) {
        ArrayList<MediaItem> albumSongs = new ArrayList();
        PlaylistEntry album = null;
        try {
            album = this.albums.get(position);
        } catch (Exception e) {
        }
        try {
            if (album != null && (!album.header || !album.songs.isEmpty())) {
                albumSongs.addAll(album.songs);
            }
        } catch (Exception e) {
        }
        return albumSongs;
    }

    /**
     * Fills one row with the title, a subtitle hidden when null, a fixed music icon as cover, and
     * three tap targets. The position is captured at bind time, so each handler reports where the
     * row sat when it was last bound.
     */
    @Override
    public void onBindViewHolder(AlbumViewHolder holder, final int position) {
        final PlaylistEntry entry = getAlbum(position);
        holder.titleView.setText(entry.title);
        holder.subtitleView.setVisibility(entry.subtitle == null ? View.GONE : View.VISIBLE);
        holder.subtitleView.setText(entry.subtitle);
        Glide.with(activity).load(R.drawable.music_ic).into(holder.coverView);
        if (itemClickListener != null) {
            holder.moreButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onMoreClick(v, position);
                    }
                }
            });
        } else {
            // With no listener there is nothing to report a tap to, so the button is hidden.
            holder.moreButton.setVisibility(View.GONE);
        }
        holder.headerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (playListener != null) {
                    playListener.onPlay(position);
                }
            }
        });

        // The heart shows the favorite state of the row's first song only, with 0 from isFavorite
        // treated as not a favorite; reading songs.get(0) requires the row to hold at least one
        // song.
        if (LibraryManager.getInstance().isFavorite(entry.songs.get(0).getUri()) == 0) {
            holder.favoriteIcon.setImageResource(R.drawable.ic_blank_heart_new);
        } else {
            holder.favoriteIcon.setImageResource(R.drawable.ic_heart_purple);
        }
        holder.favoriteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The state is read again at tap time instead of reusing the bound value, so the
                // toggle follows changes made elsewhere; 1 sets and 0 clears the favorite, and the
                // icon is swapped to match.
                if (LibraryManager.getInstance().isFavorite(entry.songs.get(0).getUri()) == 0) {
                    LibraryManager.getInstance().setFavorite(Uri.parse(entry.songs.get(0).getUri()), LibraryManager.Source.MEDIA_FAB, 1);
                    holder.favoriteIcon.setImageResource(R.drawable.ic_heart_purple);
                } else {
                    LibraryManager.getInstance().setFavorite(Uri.parse(entry.songs.get(0).getUri()), LibraryManager.Source.MEDIA_FAB, 0);
                    holder.favoriteIcon.setImageResource(R.drawable.ic_blank_heart_new);
                }
            }
        });
    } // onBindViewHolder

    @Override
    public AlbumViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AlbumViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.album_browser_item, parent, false));
    }

    /**
     * Removes every song whose URI equals the item's from every row, drops non-header rows that
     * end up empty, then redraws the whole list.
     */
    public void removeSong(MediaItem item) {
        for (int n = 0; n < this.albums.size(); n++) {
            PlaylistEntry album = this.albums.get(n);
            if (album.songs != null) {
                for (int i = 0; i < album.songs.size(); i++) {
                    if (album.songs.get(i).getUri().equals(item.getUri())) {
                        album.songs.remove(i);
                        // Stepping back re-checks the slot the next song shifted into after the
                        // removal; without it, adjacent matches would be skipped.
                        i--;
                    }
                }
                if (album.songs.isEmpty() && !album.header) {
                    this.albums.remove(n);
                    // Stepping back keeps the row that moved into slot n from being skipped.
                    n--;
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Each song is passed with its own URI as the key, so rows merge songs that share a URI,
     * ignoring case, rather than songs that share an album title.
     */
    public void loadAlbums(final List<MediaItem> songs) {
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (songs != null) {
                    for (MediaItem song : songs) {
                        addSong(song.getTitle(), AttrResolver.getMediaSubtitle(activity, song), song, song.getUri());
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.albums.size();
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public PlaylistEntry getAlbum(int position) {
        return this.albums.get(position);
    }

    public ArrayList<String> getPaths(int groupPosition) {
        return getSongPaths(groupPosition, false);
    }

    /**
     * False for any position at or past the end, or for a row with no songs.
     */
    public boolean hasSongs(int position) {
        return position < this.albums.size() && this.albums.get(position).songs.size() > 0;
    }

    void setItemClickListener(ItemClickListener listener) {
        itemClickListener = listener;
    }
}

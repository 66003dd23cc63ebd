/*
 * Adapts a title-sorted list of playlist entries to a RecyclerView. Each row uses a list or grid
 * layout chosen by viewMode, and in mode 1 it shows the playlist's song count and a cover. The
 * cover is the first song's thumbnail, or else one of a rotating set of default icons. Entries
 * come in through addSections and leave only all at once through clearSections, which also empties
 * the title, key and section lookups. The SectionIndexer methods read sectionTitles, whose keys
 * are adapter positions and whose values are section labels, while getSongs, getLocations and
 * getSortedTitles look entries up by adapter position.
 */
package app.audiolist2;

import android.app.Activity;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.navigation.StringResources;
import videoplayer.musicplayer.mp4player.mediaplayer.AppConfig;
import videoplayer.musicplayer.mp4player.mediaplayer.R;

public class PlaylistAdapter extends RecyclerView.Adapter <PlaylistAdapter.SectionViewHolder> implements SectionIndexer {

    /**
     * Backing list for adapter positions; it is re-sorted after every addSections, so an entry's
     * position can change whenever more entries arrive.
     */
    private ArrayList<PlaylistEntry> items = new ArrayList<PlaylistEntry>();
    private Comparator<PlaylistEntry> comparator = new TitleComparator();
    /**
     * With duplicate titles the later entry replaces the earlier one in this map, while both stay
     * in items.
     */
    private Map<String,PlaylistEntry> itemsByTitle = new HashMap<String,PlaylistEntry>();
    /**
     * SparseArray keeps its keys in ascending order, which the index-based lookups in getSections,
     * getPositionForSection and getSectionForPosition rely on.
     */
    private SparseArray<String> sectionTitles = new SparseArray<String>();
    private Activity activity;
    private int columns;
    private Map<String,PlaylistEntry> itemsByKey = new HashMap<String,PlaylistEntry>();
    private int artIndex;
    TypedArray defaultIcons;
    /**
     * Only onCreateViewHolder reads this: modeList (1) gives the list layout, and any other value,
     * including the default 0 (modeGrid), gives the grid layout.
     */
    public int viewMode;
    public int modeList = 1;
    public int modeGrid = 0;
    /**
     * Either 0 or 1, as the constructor checks; only 1 makes onBindViewHolder fill the subtitle
     * and cover.
     */
    private int mode;

    public MoreClickListener moreListener;
    public SectionCallback callback;

    /**
     * Any mode other than 0 or 1 is rejected with IllegalArgumentException before the remaining
     * fields are set.
     */
    public PlaylistAdapter(Activity activity, int mode, int columns, MoreClickListener
            moreListener, SectionCallback callback) {
        this.activity = activity;
        if (mode == 0 || mode == 1) {
            this.mode = mode;
        } else {
            throw new IllegalArgumentException();
        }
        this.columns = columns;
        this.moreListener = moreListener;
        this.callback = callback;
    }


    /**
     * Appends the entries and re-sorts the whole list by title, but sends no change notification,
     * so the caller must notify the adapter itself. For example, adding "beta" to ["Alpha",
     * "Gamma"] gives ["Alpha", "beta", "Gamma"].
     */
    public void addSections(List<PlaylistEntry> sections) {
        for (PlaylistEntry entry : sections) {
            itemsByTitle.put(entry.title, entry);
            items.add(entry);
        }

        Collections.sort(items, comparator);

    }

    /**
     * Notifying only after every structure is emptied keeps the RecyclerView from asking for
     * positions that no longer exist.
     */
    public void clearSections() {
        itemsByTitle.clear();
        itemsByKey.clear();
        items.clear();
        sectionTitles.clear();
        notifyDataSetChanged();
    }


    @Override
    public Object[] getSections() {

        // Labels are collected in ascending key order, so label i belongs to the position keyAt(i)
        // that getPositionForSection returns.
        List<String> sectionList = new ArrayList<String>();

        for (int i=0;i<sectionTitles.size();i++) {
            sectionList.add(sectionTitles.valueAt(i));
        }
        return sectionList.toArray();
    }

    @Override
    public int getPositionForSection(int section) {

        // Clamps the section index before the lookup: with three sections, a request for 5 becomes
        // 2 and a request for -1 becomes 0.
        if (sectionTitles.size()==0) {
            section = 0;
        } else if (section>=sectionTitles.size()) {
            section = sectionTitles.size() - 1;
        } else if (section<=0) {
            section = 0;
        }
        return sectionTitles.keyAt(section);
    }

    @Override
    public int getSectionForPosition(int position) {
        // Returns the first section whose start key is strictly below position, or else the last
        // index. With keys 0, 5 and 9, position 7 gives 0 because 0 < 7, and position 0 gives 2;
        // an empty array gives -1.
        for (int i=0;i<sectionTitles.size();i++) {
            if (position>sectionTitles.keyAt(i)) {
                return i;
            }
        }

        return sectionTitles.size()-1;
    }

    @Override
    public SectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view;
        // Only viewMode is consulted, not viewType, so header and non-header rows get the same
        // layout, and a new viewMode affects only holders created afterwards.
        if(viewMode == this.modeList){
            view =  LayoutInflater.from(parent.getContext()).inflate(R.layout.audio_grid_viewlist, parent,
                    false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.audio_grid_view, parent,
                    false);
        }
        SectionViewHolder viewHolder = new SectionViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final SectionViewHolder holder, int position) {
        // Only non-header entries are bound; a header row gets no text, image or listeners here.
        if (getSectionType(position) == 0) {
            final PlaylistEntry entry = getSection(position);
            holder.titleView.setText(entry.title);

            if (mode == 1) {

                defaultIcons = activity.getResources().obtainTypedArray(R.array.playlist);
                // Cycles through ten slots and folds indices past the icon array's end back by its
                // length: with six icons, position 17 gives 7 and then 7 - 6 = 1.
                artIndex = position % 10;
                if (artIndex > defaultIcons.length() - 1) {
                    artIndex = artIndex - defaultIcons.length();
                }

                // getSongs returns a copy of this same list, so the shown count equals
                // entry.songs.size().
                if (entry.songs.size() > 0) {

                    holder.subtitleView.setText(formatSongCount(getSongs(position).size()));

                    // The first song's thumbnail, requested at size 412, is preferred; when it
                    // comes back null, Glide loads the default icon instead.
                    Bitmap mLargerArt = ThumbnailLoader.getThumbnail(
                            AppConfig.instance, entry.songs.get(0), 412);

                    if (mLargerArt != null) {
                        holder.coverView.setImageBitmap(mLargerArt);
                    } else {

                        Glide.with(activity)
                                .load(defaultIcons.getResourceId(artIndex, -1))
                                .thumbnail(0.5f)
                                .into(holder.coverView);
                    }
                } else {
                    Glide.with(activity)
                            .load(defaultIcons.getResourceId(artIndex, -1))
                            .thumbnail(0.5f)
                            .into(holder.coverView);

                    holder.subtitleView.setText(R.string.empty_playlist);
                }

            }

            // The more button gets a listener only if setOnItemClickListener ran before this bind;
            // rows bound earlier stay without one until they are rebound.
            if (clickListener != null) {

                // position is captured at bind time, so if entries move without a rebind the
                // callback reports the old index.
                holder.moreButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        System.out.println("PlayListRecycleAdapter12.onClick onclickrd item");
                        clickListener.onItemClick(view, position);
                    }
                });
            }

            // A tap on the image container goes to moreListener.onMoreClick, not to the item click
            // listener; the null check runs at tap time.
            holder.imageContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (moreListener != null) {
                        moreListener.onMoreClick(position);
                    }
                }
            });
        }

    }


    /**
     * Header entries report type 1 and all others 0, the same rule getSectionType applies.
     */
    @Override
    public int getItemViewType(int position) {
        return items.get(position).header ? 1 : 0;
    }

    public int getSectionCount() {
        return items.size();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public PlaylistEntry getSection(int position) {
        return items.get(position);
    }

    public int getSectionType(int position) {
        return items.get(position).header ? 1 : 0;
    }

    /**
     * When sort is true, the entry's own song list is sorted in place by title, so later getSongs
     * and getLocations calls return that order too. Positions past the end and entries without
     * songs give an empty list.
     */
    public ArrayList<String> getSortedTitles(int position, boolean sort) {
        ArrayList<String> titles = new ArrayList<String>();
        if (hasSongs(position)) {
            ArrayList<media.MediaItem> songs = items.get(position).songs;
            if (sort) {
                Collections.sort(songs, SongComparators.byTitle);
            }
            for (int i=0;i<songs.size();i++) {
                titles.add(songs.get(i).getTitle());
            }
        }
        return titles;
    }

    /**
     * Returns a new list, so the caller can change it without touching the entry; header entries
     * give an empty list, and an out-of-range position throws.
     */
    public ArrayList<media.MediaItem> getSongs(int position) {
        ArrayList<media.MediaItem> allSongs = new ArrayList<media.MediaItem>();
        if (!items.get(position).header) {
            allSongs.addAll(items.get(position).songs);
        }
        return allSongs;
    }

    /**
     * Index errors and failures reading the songs are swallowed, and both yield an empty list.
     * Unlike getSongs, a header entry's songs are included when it has any.
     */
    public ArrayList<media.MediaItem> getSongsSafe(int position) {
        ArrayList<media.MediaItem> allSongs = new ArrayList<media.MediaItem>();

        PlaylistEntry entry = null;

        try {
            entry = items.get(position);
        } catch (Exception e) {

        }

        try {
            // The condition reduces to: the entry is not a header, or it has songs.
            if (entry != null && (!entry.header || (entry.header && !entry.songs.isEmpty()))) {
                allSongs.addAll(entry.songs);
            }
        } catch (Exception e) {

        }

        return allSongs;
    }

    /** The paths of the entry's songs. */
    public ArrayList<String> getLocations(int position) {
        ArrayList<String> locations = new ArrayList<String>();
        for (media.MediaItem song : getSongs(position)) locations.add(song.getPath());
        return locations;
    }

    public ArrayList<String> getTitles(int position) {
        return getSortedTitles(position, false);
    }

    public String getSectionTitle(int position) {
        return getSection(position).title;
    }

    public String formatSongCount(int size) {
        return String.valueOf(size) + " " + StringResources.getString(R.string.songs);
    }

    public boolean isEmpty() {
        return getSectionCount()==0;
    }

    /**
     * Only the upper bound is checked; a negative position still reaches items.get.
     */
    public boolean hasSongs(int position) {
        return position<items.size() && items.get(position).songs.size()>0;
    }

    class TitleComparator implements Comparator<PlaylistEntry> {

        @Override
        public int compare(PlaylistEntry item1, PlaylistEntry item2) {
            // "abc" and "ABC" compare equal, and since Collections.sort is stable, such entries
            // keep their insertion order.
            return String.CASE_INSENSITIVE_ORDER.compare(item1.title, item2.title);
        }
    }


    class SectionViewHolder extends RecyclerView.ViewHolder {
        View itemLayout;
        TextView titleView;
        TextView subtitleView;
        CircleImageView coverView;
        ImageView moreButton;
        View footerView;
        RelativeLayout imageContainer;
        int state = 0;
        SectionViewHolder(View view) {
            super(view);
            itemLayout = view.findViewById(R.id.layout_item);
            titleView = (TextView) view.findViewById(R.id.title);
            coverView = (CircleImageView) view.findViewById(R.id.cover);
            subtitleView = (TextView) view.findViewById(R.id.subtitle);
            footerView = view.findViewById(R.id.footer);
            moreButton = (ImageView) view.findViewById(R.id.item_more);
            imageContainer = (RelativeLayout) view.findViewById(R.id.rl_Image);

        }
    }


    public interface SectionCallback {
    }

    public interface MoreClickListener {
        void onMoreClick(int position);
    }

    private ItemClickListener clickListener;

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Takes effect only for rows bound after the call; see the check in onBindViewHolder.
     */
    void setOnItemClickListener(ItemClickListener aClickListener) {
        this.clickListener = aClickListener;
    }

    void setViewMode(int aViewMode) {
        this.viewMode = aViewMode;

    }

}

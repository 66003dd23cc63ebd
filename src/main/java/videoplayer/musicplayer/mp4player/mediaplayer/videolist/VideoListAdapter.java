/*
 * Backs the video list screen: it binds each MediaItem into a grid or list row, fills thumbnail,
 * duration and resolution asynchronously, and handles tap-to-play, long-press multi-select and
 * sorting. The item list is shared by reference through getItems and is re-sorted in place by the
 * inner VideoSorter, whose key and direction are kept in default shared preferences. Selection is
 * tracked by adapter position in three fields that change together: a boolean map, a list of
 * position strings and a counter. Background thumbnail and metadata work refresh rows by position
 * when done, and release stops the thumbnail loader started in the constructor.
 */
package videoplayer.musicplayer.mp4player.mediaplayer.videolist;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaMetadataRetriever;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SortedList;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.MaterialToolbar;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;
import com.nostra13.universalimageloader.core.ImageLoader;

import app.util.FormatUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;

import adapters.BaseAdapter;
import media.MediaFolder;
import media.MediaItem;
import thumbnail.ThumbnailCallback;
import app.audiolist2.ThumbnailLoader;
import thumbnail.ThumbnailRequest;
import app.mrl.ui.PathUtils;

import videoplayer.musicplayer.mp4player.mediaplayer.AppConfig;
import videoplayer.musicplayer.mp4player.mediaplayer.R;
import videoplayer.musicplayer.mp4player.mediaplayer.gui.MainActivity;
import videoplayer.musicplayer.mp4player.mediaplayer.interfaces.MultiSelectable;

import app.navigation.ButtonStyles;

public class VideoListAdapter extends BaseAdapter implements ThumbnailCallback, MultiSelectable {

    final private Context context;
    private final MainActivity activity;
    private final VideoListFragment fragment;
    private final ThumbnailLoader helper;
    private final LayoutInflater inflater;
    private final GridLayoutManager layoutManager;
    private final MediaMetadataRetriever retriever;
    private final SimpleDateFormat dateFormat;
    private final String recentDateString;
    private final PathUtils iconLoader;
    private final VideoSorter sorter;
    private final SharedPreferences prefs;
    private ArrayList<MediaItem> videos;
    private MaterialToolbar toolbar;
    private String toolbarTitle;
    /**
     * cutoffDate and cutoffTime are recomputed in every bind from recentDateString, for the "new"
     * badge.
     */
    private Date cutoffDate = null;
    private long cutoffTime;
    private boolean multiSelectMode;
    /**
     * Keyed by adapter position, so a selection refers to a row index; inserting or removing rows
     * does not move it.
     */
    private SparseBooleanArray selectionState;
    /**
     * Holds the same selected positions as decimal strings, for example position 4 as "4".
     */
    private ArrayList<String> selectedIds;
    private int selectedCount;
    /**
     * Last tapped position, redrawn by refreshSelectedItem.
     */
    private int selectedPosition;
    /**
     * Counts only insertItem calls that actually added an item.
     */
    private int insertedCount;

    public VideoListAdapter(MainActivity activity, ArrayList<MediaItem> items, VideoListFragment fragment, GridLayoutManager layoutManager) {
        context = activity;
        this.activity = activity;
        this.videos = new ArrayList<>();
        this.retriever = new MediaMetadataRetriever();
        this.dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        this.multiSelectMode = false;
        this.selectedIds = new ArrayList<>();
        this.selectedCount = 0;
        this.insertedCount = 0;
        this.iconLoader = new PathUtils();
        this.videos = items;

        // Computed once per adapter: the day three days before construction, in day/month/year
        // form.
        this.recentDateString = recentDate();
        this.sorter = new VideoSorter();
        this.inflater = (LayoutInflater) activity.getSystemService(activity.LAYOUT_INFLATER_SERVICE);
        this.selectionState = new SparseBooleanArray();
        this.fragment = fragment;

        // Read in bind for the title option and for saved playback progress.
        prefs = PreferenceManager.getDefaultSharedPreferences(fragment.getContext());

        // Helper is used to load video thumbnails.
        helper = new ThumbnailLoader(activity);
        // Thumbnail completions come back to this adapter through onThumbnailLoaded.
        helper.setListener(this);
        helper.start();

        this.layoutManager = layoutManager;
        // Each item takes one cell, so a grid row holds as many items as the span count.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                return 1;
            }
        });
    }
    /**
     * Span count 1 means the list layout and any larger count the grid.
     */
    @Override
    public int getLayoutType(int position) {
        if (layoutManager.getSpanCount() == 1) {
            return LayoutType.LINEAR.ordinal();
        } else {
            return LayoutType.GRID.ordinal();
        }
    }
    @Override
    public void onBindItemHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof RecyclerView.ViewHolder) {
            VideoViewHolder holder = (VideoViewHolder) viewHolder;
            holder.bind(holder,videos.get(i),i);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemHolder(ViewGroup viewGroup, int i) {
        // The inflated layout follows the stored grid preference, read again each time a holder is
        // created.
        if(isGridMode()){
            return new VideoViewHolder(inflater.inflate(R.layout.video_grid_view, null));
        }else {
            return new VideoViewHolder(inflater.inflate(R.layout.video_list_card_2, null));
        }
    }




    /**
     * Called from DurationLoadTask's worker. Any failure, such as an unreadable source, is printed
     * and returns null, which the task then ignores. Both values are strings: height in pixels and
     * duration in milliseconds.
     */
    private VideoInfo readVideoInfo(String mediaPath) {
        try {

            retriever.setDataSource(mediaPath);
            String height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return new VideoInfo(duration, height);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onThumbnailLoaded(ThumbnailRequest request) {
        // context is the MainActivity passed to the constructor.
        final Activity hostActivity = (Activity) context;
        if (hostActivity != null && !hostActivity.isFinishing()) {
            // Refresh the item on the UI thread.
            hostActivity.runOnUiThread(new Runnable() {
                public void run() {
                    // The activity may start finishing between posting and running, so the check
                    // is repeated before the request's position is redrawn.
                    if (!hostActivity.isFinishing())
                        notifyItemChanged(request.getPosition());
                }
            });
        }
    }

    /**
     * A position never stored reads as false, so its first toggle selects it.
     */
    private void toggleSelection(int position) {
        boolean isSelected = selectionState.get(position);
        updateSelection(position, !isSelected);
    }

    @Override
    public int getSortDirection(int i) {
        return sorter.getSortDirection(i);
    }

    /**
     * Only positions already inside the list are accepted; a position equal to the size, which
     * would append, is skipped. For example, with 5 items insertItem(5, x) does nothing and
     * insertedCount stays the same.
     */
    public void insertItem(int position, final MediaItem item) {
        try {
            if (position < videos.size()) {
                videos.add(position, item);
                insertedCount++;
                notifyItemInserted(position);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Display name, title and path of the entry all become the bare file name, and the fragment
     * then reloads its videos.
     */
    public void updateFileName(final File file, final int position) {
        videos.get(position).setDisplayName(file.getName());
        videos.get(position).setTitle(file.getName());
        videos.get(position).setPath(file.getName());

        FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", file);
        fragment.refreshVideos();
    }

    /**
     * Shallow copy: a new list holding the same MediaItem objects.
     */
    public ArrayList<MediaItem> copyItems() {
        int oldLen = videos.size();
        ArrayList<MediaItem> items = new ArrayList<>(oldLen);
        for (int i = 0; i < oldLen; i++)
            items.add(videos.get(i));
        return items;
    }

    public int getInsertedCount() {
        return insertedCount;
    }

    /**
     * Any out-of-range position, including -1 for a holder that is not attached, prints the
     * exception and returns null.
     */
    public MediaItem getItemOrNull(int position) {
        try {
            return videos.get(position);
        } catch (IndexOutOfBoundsException ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * -1 is ignored. notifyItemRemoved sits in finally, so it runs even when the index was out of
     * range and nothing was removed.
     */
    public void removeItem(int position) {
        if (position != -1) {
            try {
                videos.remove(position);
            } catch (IndexOutOfBoundsException ignored) {
            } finally {
                notifyItemRemoved(position);
            }
        }
    }

    public int getSelectedCount() {
        return selectedCount;
    }

    public ArrayList<String> getSelectedIds() {
        return selectedIds;
    }

    /**
     * The pattern keeps only day, month and year, so when bind parses the string back it gets
     * midnight at the start of that day.
     */
    private String recentDate() {
        DateFormat dformat = new SimpleDateFormat("dd/MM/yyyy");
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, -3);
        String threeDays = dformat.format(cal.getTime());
        return threeDays;
    }

    /**
     * Grid is used when the key was never stored.
     */
    public boolean isGridMode() {
        return AppConfig.tinyDB.getBoolean(VideoListFragment.LIST_TO_GRID_KEY, true);
    }

    /**
     * Restores the title saved by showMultiSelectToolbar, invalidates the options menu, drops
     * every selection and redraws all rows.
     */
    public void exitMultiSelect() {
        selectedCount = 0;
        activity.supportInvalidateOptionsMenu();
        if (toolbar != null) toolbar.setTitle(toolbarTitle);
        multiSelectMode = false;
        selectionState = new SparseBooleanArray();
        selectedIds = new ArrayList<>();
        notifyDataSetChanged();
    }

    /**
     * Refills the list with its own items, in the sorter's order, and redraws the whole range.
     */
    private void reloadVideos() {
        // The sorted copy is written back into the same list object, so any holder of the
        // reference from getItems sees the new order.
        ArrayList<MediaItem> oldItems = copyItems();
        Collections.sort(oldItems, sorter);
        videos.clear();
        videos.addAll(oldItems);
        notifyItemRangeChanged(0, videos.size());


    }

    /**
     * The map and the id list both key on position; remove with a String argument takes out the
     * first equal string. Deselecting the last selected row leaves multi-select through
     * exitMultiSelect, which also redraws everything.
     */
    private void updateSelection(int position, boolean value) {
        String id = "" + position;
        if (value) {
            selectedIds.add(id);
            selectionState.put(position, true);
            selectedCount++;

            toolbar.setTitle("" + getSelectedCount());
        } else {
            selectedIds.remove(id);
            selectionState.put(position, false);
            selectedCount--;
            toolbar.setTitle("" + getSelectedCount());
            if (getSelectedCount() == 0) {
                exitMultiSelect();
            }
        }
        notifyItemChanged(position);
    }

    /**
     * Saves the current title for exitMultiSelect, then replaces the toolbar menu with the
     * multi-select menu and shows the selected count as the title. Any exception is printed and
     * ignored.
     */
    private void showMultiSelectToolbar() {
        try {
            toolbar = activity.findViewById(R.id.mains_toolbar);
            if (toolbar != null) {
                if (toolbar.getTitle() != null) toolbarTitle = toolbar.getTitle().toString();
                toolbar.getMenu().clear();
                toolbar.setTitle("" + getSelectedCount());
                toolbar.inflateMenu(R.menu.menu_multi_select);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void release() {
        if (helper != null) helper.stop();
    }

    @Override
    public ArrayList<MediaItem> getItems() {
        return this.videos;
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }


    /**
     * VideoSorter.changeSort also re-sorts the list, redraws it and saves the choice.
     */
    @Override
    public void onSortSelected(int i) {
        sorter.changeSort(i);
    }

    public void refreshSelectedItem() {
        notifyItemChanged(selectedPosition);
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener, View.OnClickListener {

        private final TextView titleView, timeView, resolutionView;
        private final ImageView thumbnailView, moreButton, newTagView;
        private final RelativeLayout selectBgView;
        private final RelativeLayout layoutView;
        private ImageView selectionIcon;

        public VideoViewHolder(View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.ml_item_title);
            timeView = itemView.findViewById(R.id.ml_item_time);
            resolutionView = itemView.findViewById(R.id.ml_item_resolution);
            thumbnailView = itemView.findViewById(R.id.ml_item_thumbnail);
            moreButton = itemView.findViewById(R.id.item_more);
            newTagView = itemView.findViewById(R.id.new_tag);
            selectBgView = itemView.findViewById(R.id.select_bg);
            layoutView = itemView.findViewById(R.id.ll_Layout);
            selectionIcon = itemView.findViewById(R.id.multi_selection);

            selectionIcon.setImageDrawable(ButtonStyles.sizedIconStyle(CommunityMaterial.Icon.cmd_check_circle_outline, R.color.color_primary, 44));

            // Long click starts multi-select, click opens the video.
            itemView.setOnLongClickListener(this);
            // The long-click listener covers the whole row view, while the plain click listener is
            // on the inner layout only.
            layoutView.setOnClickListener(this);
        }


        public void bind(VideoViewHolder holder, final MediaItem video, final int position) {
            // load the video title, details and thumbnail into the views.


            if (prefs.getBoolean("video_extension", false))
                titleView.setText(video.getDisplayName());
            else
                titleView.setText(video.getTitle());


            // Starts a new background read of duration and height for this row on every bind; the
            // results are written into these two views.
            new DurationLoadTask(holder.timeView, holder.resolutionView).execute(video.getPath());


            // Looks up the image loader's disk cache by the video file's path string. If nothing
            // is cached, a request carrying this position is queued and a placeholder icon is
            // shown; onThumbnailLoaded later redraws that position. Otherwise Glide loads the
            // video path into the view.
            File file = ImageLoader.getInstance().getDiskCache().get(video.getFile().toString());

            if (!file.exists()) {
                helper.enqueue(new ThumbnailRequest(video.getFile(), position, video.getPath()));
                holder.thumbnailView.setImageDrawable(iconLoader.getDrawable(R.drawable.video_icon, context));
            } else {
                Glide.with(holder.thumbnailView.getContext())
                        .load(video.getFile().toString())
                        .into(holder.thumbnailView);
            }


            // Parsing the fixed string gives midnight three days before the adapter was created.
            try {
                cutoffDate = dateFormat.parse(recentDateString);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            cutoffTime = cutoffDate.getTime();

            // -1 is the default for a display name with no stored progress, so the badge needs a
            // recent modification time and no saved progress.
            int progress = prefs.getInt(video.getDisplayName() + "ID_PROGRESS", -1);

            if (video.getDateModified() > cutoffTime && progress == -1) {

                newTagView.setVisibility(View.VISIBLE);
            } else {
                newTagView.setVisibility(View.INVISIBLE);
            }


            moreButton.setOnClickListener(new MoreClickListener());

        }

        @Override
        public boolean onLongClick(View view) {
            // In multi-select mode a long click toggles the selection.
            if (multiSelectMode) {
                toggleSelection(getAbsoluteAdapterPosition());
                return true;
            }
            // The first long press turns on multi-select and selects the pressed row, the same as
            // the selecting branch of updateSelection. It then sets up the toolbar, whose title
            // shows the count of 1.
            multiSelectMode = true;
            if (activity == null) return false;

            selectedIds.add("" + getAbsoluteAdapterPosition());
            selectionState.put(getAbsoluteAdapterPosition(), true);
            selectedCount++;
            notifyItemChanged(getAbsoluteAdapterPosition());


            showMultiSelectToolbar();
            return true;
        }

        @Override
        public void onClick(View view) {
            // Stored before the null check so refreshSelectedItem can redraw this row later.
            selectedPosition = getAbsoluteAdapterPosition();
            MediaItem item = getItemOrNull(getAbsoluteAdapterPosition());
            if (item == null)
                return;

            // Play the videos if there is not something else to do.
            if (multiSelectMode) {
                toggleSelection(getAbsoluteAdapterPosition());
            } else {
                ArrayList<MediaItem> arrayList = new ArrayList<>();
                // Where the clicked row starts in the flat playlist.
                int start = 0;

                // Builds a flat playlist in which folders are expanded into their children. start
                // is the playlist size when the loop reaches the tapped index. For example, with
                // [A, Folder(B, C), D], tapping D at index 2 gives the playlist A, B, C, D and
                // start 3; tapping the folder gives start 1, its first child.
                for (int i = 0; i < videos.size(); i++) {
                    MediaItem obj = videos.get(i);
                    if (i == getAbsoluteAdapterPosition()) start = arrayList.size();
                    if (obj instanceof MediaFolder) {
                        MediaFolder folders = (MediaFolder) obj;


                        for (MediaItem child : folders.getMediaList()) {
                            arrayList.add(child);
                        }
                        // Folders above the tapped row are collapsed, but their children stay in
                        // the playlist.
                        if (i < getAbsoluteAdapterPosition()) {
                            folders.collapse();
                        }


                    } else
                        arrayList.add(obj);
                }

                System.out.println("ViewHolder.onClick");

                fragment.playVideos(arrayList, false, start);

            }


        }

        /**
         * Reads the holder's position at click time, so the menu targets the row's current index.
         */
        class MoreClickListener implements View.OnClickListener {
            @Override
            public void onClick(View view) {
                // Show the options menu for this item.

                fragment.showItemMenu(getAdapterPosition(), view);
            }
        }
    }


    /**
     * Raw strings from MediaMetadataRetriever, carried from the worker to onPostExecute.
     */
    public class VideoInfo {
        String duration, height;

        VideoInfo(String duration, String height) {
            this.duration = duration;
            this.height = height;
        }

        public String getHeight() {
            return height;
        }

        public String getDuration() {
            return duration;
        }
    }

    class DurationLoadTask extends AsyncTask<String, Void, VideoInfo> {

        /**
         * Weak references allow the row views to be collected if they go away before the metadata
         * arrives.
         */
        private final WeakReference<TextView> durationView;
        private final WeakReference<TextView> resolutionView;

        public DurationLoadTask(TextView timeView, TextView resolutionView) {
            this.durationView = new WeakReference<>(timeView);
            this.resolutionView = new WeakReference<>(resolutionView);
        }

        @Override
        protected VideoInfo doInBackground(String... strings) {
            return readVideoInfo(strings[0]);
        }

        @Override
        protected void onPostExecute(VideoInfo latestVideoInfo) {

            try {
                // Duration is parsed as milliseconds for formatClock; a null or non-numeric
                // duration makes parseLong throw, which is caught below and also skips the
                // resolution. A height of "1080" shows as "1080p".
                if (!isCancelled() && latestVideoInfo != null) {
                    if (durationView != null) {
                        TextView view = durationView.get();
                        if (view != null) {
                            view.setText(" " + FormatUtils.formatClock(Long.parseLong(latestVideoInfo.getDuration())) + " ");
                        }
                    }

                    if (resolutionView != null) {
                        TextView h = resolutionView.get();
                        if (h != null) {
                            h.setText(latestVideoInfo.getHeight() + "p");
                        }
                    }

                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    /**
     * Extends SortedList.Callback but only compare and the two sameness checks have bodies; the
     * list-change callbacks are empty. The key and direction start from preferences, defaulting to
     * key 2 (date modified) with direction -1.
     */
    public class VideoSorter extends SortedList.Callback<MediaItem> {
        final SharedPreferences prefs;
        private int sortBy;
        private int sortDirection;

        public VideoSorter() {
            prefs = PreferenceManager.getDefaultSharedPreferences(AppConfig.instance);
            sortBy = prefs.getInt("sort_by_list", 2);
            sortDirection = prefs.getInt("sort_direction_list", -1);
        }

        @Override
        public void onInserted(int position, int count) {

        }

        @Override
        public void onRemoved(int position, int count) {

        }

        @Override
        public void onMoved(int fromPosition, int toPosition) {

        }

        // Sort keys: 0 = name, 1 = size, 2 = date modified.
        @Override
        public int compare(MediaItem a, MediaItem b) {
            // Nulls are ordered first before the direction is applied, so they stay first in both
            // directions.
            if (a == null) {
                if (b == null)
                    return 0;
                else
                    return -1;
            } else if (b == null)
                return 1;

            // A key outside 0 to 2 leaves res at 0, so every pair compares equal and the order is
            // left as it is.
            int res = 0;
            switch (sortBy) {
                case 0:
                    // Upper-casing with the English locale makes the name order ignore case.
                    res = a.getDisplayName().toUpperCase(java.util.Locale.ENGLISH).compareTo(b.getDisplayName().toUpperCase(java.util.Locale.ENGLISH));
                    break;
                case 2:
                    res = Long.valueOf(a.getDateModified()).compareTo(b.getDateModified());
                    break;
                case 1:
                    res = Long.valueOf(a.getSize()).compareTo(b.getSize());
                    break;
            }

            // Direction -1 reverses the order: dates 100 and 200 compare as -1, and times -1 that
            // becomes 1, so 200 sorts first.
            return res * sortDirection;
        }

        @Override
        public void onChanged(int position, int count) {

        }

        @Override
        public boolean areContentsTheSame(MediaItem oldItem, MediaItem newItem) {
            return areItemsTheSame(oldItem, newItem);
        }

        /**
         * Items, and their contents, count as the same when their path strings are equal.
         */
        @Override
        public boolean areItemsTheSame(MediaItem item1, MediaItem item2) {
            return item1.getPath().equals(item2.getPath());
        }

        /**
         * Choosing the active key flips the direction. Moving to key 0 always resets it to 1,
         * while moving to key 1 or 2 keeps the current sign. Example: from key 2 with -1,
         * changeSort(2) gives 1, and then changeSort(1) keeps 1 under the size key. Any other
         * index falls back to name with direction 1. The list is re-sorted before the new key and
         * direction are saved.
         */
        public void changeSort(int newSortBy) {
            switch (newSortBy) {
                case 0:
                    if (sortBy != 0) {
                        sortBy = 0;
                        sortDirection = 1;
                    } else
                        sortDirection *= -1;
                    break;
                case 2:
                    if (sortBy != 2) {
                        sortBy = 2;
                        sortDirection *= 1;
                    } else
                        sortDirection *= -1;
                    break;
                case 1:
                    if (sortBy != 1) {
                        sortBy = 1;
                        sortDirection *= 1;
                    } else
                        sortDirection *= -1;
                    break;
                default:
                    sortBy = 0;
                    sortDirection = 1;
                    break;
            }
            reloadVideos();
            final SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("sort_by_list", sortBy);
            editor.putInt("sort_direction_list", sortDirection);
            editor.apply();
        }

        /**
         * Returns the stored direction only for the active key; any other key reads as -1, the
         * same value an active descending key gives.
         */
        public int getSortDirection(int i) {
            if (i == sortBy)
                return sortDirection;
            return -1;

        }
    }

}

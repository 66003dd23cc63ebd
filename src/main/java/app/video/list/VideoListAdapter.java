/*
 * Turns media folders and videos into list or grid rows and orders them, using itself as the
 * comparator. getView inflates one of four layouts, chosen by list mode and item kind, and caches
 * the child views in a ViewHolder kept as the row tag. It then binds either a folder icon with a
 * video count, or a thumbnail with playback time, progress and resolution. changeSort sets the
 * sortField and sortDirection that compare reads, then re-sorts, while updateProgress and
 * refreshItem change items already in the adapter and let the list redraw them.
 */
package app.video.list;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mikepenz.community_material_typeface_library.CommunityMaterial;

import media.MediaFolder;
import media.MediaItem;
import app.mrl.ui.PathUtils;
import app.navigation.ButtonStyles;
import app.util.DrawableUtils;
import app.util.FormatUtils;
import app.util.ThumbnailUtils;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import videoplayer.musicplayer.mp4player.mediaplayer.R;
import videoplayer.musicplayer.mp4player.mediaplayer.gui.video.VideoGridFragment;

/**
 * ListAdapter for ListView of VideoGridFragment
 * Providing useful methods to sort or refresh adapter
 */
public class VideoListAdapter extends ArrayAdapter<MediaItem> implements Comparator<MediaItem> {
    /**
     * True selects list layouts and false selects grid layouts; each holder records the mode it
     * was built in, so getView rebuilds any recycled row whose mode no longer matches.
     */
    private boolean listMode = false;
    /**
     * May be null, so the more-button click checks it before forwarding.
     */
    private VideoGridFragment fragment;

    /**
     * Read by compare: 0 is title, 1 is length, 2 is the parent folder's modification time, and
     * any other value makes all items compare equal.
     */
    private int sortField = 0;
    /**
     * Always 1 or -1; compare multiplies every result by it, so -1 reverses the order.
     */
    private int sortDirection = 1;

    /**
     * clearSelection puts in a new list instead of emptying this one, so a reference taken earlier
     * keeps the old paths.
     */
    public ArrayList<String> selectedPaths = new ArrayList<String>();

    private Date lastDate = null;
    /**
     * The day three days before this adapter was built, as text; it is computed once during
     * construction and never refreshed.
     */
    private final String cutoffDate = computeCutoffDate();

    /**
     * Uses the same dd/MM/yyyy pattern as computeCutoffDate, so parsing cutoffDate gives midnight
     * of that day in the default time zone.
     */
    private final SimpleDateFormat dateFormat;

    private Context context;
    private final SharedPreferences preferences;
    /**
     * Epoch milliseconds of that midnight, set again each time a folder row is bound.
     */
    private long dayStartMillis;
    public SparseBooleanArray checkedPositions;

    /**
     * Caches a row's child views so a recycled row skips the lookups; listModeTag remembers the
     * mode the row was inflated in.
     */
    static class ViewHolder {
        ImageView thumbnail;
        TextView titleText;
        TextView timeText;
        TextView resolutionText;
        ProgressBar progressBar;
        ImageView moreButton;
        TextView counterText;

        boolean listModeTag;
        RelativeLayout container;
    }

    public VideoListAdapter(Context context, VideoGridFragment fragment) {
        // Passes resource 0 because getView inflates its own layouts instead of leaving that to
        // ArrayAdapter.
        super(context, 0);
        this.context = context;
        this.fragment = fragment;
        preferences = PreferenceManager.getDefaultSharedPreferences(getContext());

        dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        checkedPositions = new SparseBooleanArray();
    }

    private void bindFolder(ViewHolder holder, MediaItem item) {
        // The cast needs a MediaFolder; the count picks the plural form and is also the number
        // filled into it.
        final int videoCount = ((MediaFolder) item).getMediaCount();
        holder.resolutionText.setText(getContext().getResources().getQuantityString(R.plurals.videos_quantity, videoCount, videoCount));
        holder.titleText.setText(item.getTitle());
        // A folder has no playback state, so the more button, the time and the progress bar are
        // hidden.
        holder.moreButton.setVisibility(View.INVISIBLE);
        holder.timeText.setVisibility(View.INVISIBLE);
        holder.progressBar.setVisibility(View.INVISIBLE);
    }

    private void bindVideo(ViewHolder holder, MediaItem item) {

        if (item.getLength() > 0) {
            final long remainingTime = item.getTime();
            final String time;

            // A positive time is shown as time over length and fills the bar after dividing by
            // 1000; for example, getTime 30200 and getLength 95500 give 30 of 95. A time of 0
            // shows only the length.
            if (remainingTime > 0) {
                time = String.format("%s / %s",
                        FormatUtils.formatDurationText(remainingTime),
                        FormatUtils.formatDurationText(item.getLength()));
                holder.progressBar.setMax((int) (item.getLength() / 1000));
                holder.progressBar.setProgress((int) (remainingTime / 1000));
                // A recycled row may have hidden these for an unwatched video.
                holder.progressBar.setVisibility(View.VISIBLE);
                holder.moreButton.setVisibility(View.VISIBLE);
            } else {
                time = FormatUtils.formatDurationText(item.getLength());
                holder.progressBar.setVisibility(View.INVISIBLE);
                holder.moreButton.setVisibility(View.INVISIBLE);
            }

            holder.timeText.setVisibility(View.VISIBLE);
            holder.timeText.setText(time);
        } else {
            holder.progressBar.setVisibility(View.INVISIBLE);
            holder.moreButton.setVisibility(View.INVISIBLE);
        }

        // Resolution text is written only when both sides are positive; otherwise the text view is
        // left as it was.
        if (item.getWidth() > 0 && item.getHeight() > 0) {
            holder.resolutionText.setText(String.format("%dx%d", item.getWidth(), item.getHeight()));
        }
        holder.titleText.setText(item.getTitle());
        Log.d("testing1", "fillVideoView: video name" + item.getTitle());
        Log.i("testing1", "fillVideoView: video name" + item.getTitle());
    }

    @Override
    public int compare(MediaItem lhs, MediaItem rhs) {
        int cmp;
        switch (sortField) {
            case 0:
                // Titles are upper-cased with the English locale, so the order ignores case and
                // does not change with the device locale.
                cmp = lhs.getTitle().toUpperCase(Locale.ENGLISH).compareTo(rhs.getTitle().toUpperCase(Locale.ENGLISH));
                break;
            case 1:
                cmp = Long.valueOf(lhs.getLength()).compareTo(rhs.getLength());
                break;
            case 2:
                File fileLHS,fileRHS;
                // Sorts by the parent directory's modification time, not the file's own;
                // File.lastModified returns 0 for a missing path, so such items come first in
                // ascending order.
                String parentPathLHS = new PathUtils().getParentPath(lhs.getPath());
                String parentPathRHS = new PathUtils().getParentPath(rhs.getPath());
                fileLHS = new File(parentPathLHS);
                fileRHS = new File(parentPathRHS);
                cmp = Long.valueOf(fileLHS.lastModified()).compareTo(fileRHS.lastModified());
                break;
            default:
                cmp = 0;
                break;
        }

        return cmp * sortDirection;
    }

    /**
     * Replaces both selection holders and notifies the list so that every row is bound again.
     */
    public void clearSelection() {
        checkedPositions = new SparseBooleanArray();
        selectedPaths = new ArrayList<>();
        notifyDataSetChanged();
    }

    /** Folders and videos have their own layouts, so a row is only reused for its own kind. */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Folders are type 1 and videos type 0, both below getViewTypeCount; the list only
        // recycles a view into a row of the same type.
        return getItem(position) instanceof MediaFolder ? 1 : 0;
    }

    @Override
    public View getView(final int position, View v, ViewGroup parent) {
        final MediaItem item = getItem(position);
        ViewHolder holder;

        // A view is inflated again only when its mode doesn't match; folder and video layouts stay
        // matched because recycling follows getItemViewType. The tag cast holds because every view
        // here was built by this method.
        if (v == null || ((ViewHolder) v.getTag()).listModeTag != listMode) {
            LayoutInflater vi = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            holder = new ViewHolder();


            if (listMode) {
                if (item instanceof MediaFolder){
                    v = vi.inflate(R.layout.video_folder_list, parent, false);
                    holder.container = v.findViewById(R.id.bg_layout_list);
                } else {
                    v = vi.inflate(R.layout.video_list_card, parent, false);
                    holder.container = v.findViewById(R.id.bg_layout_list);
                }
            } else {
                if (item instanceof MediaFolder) {
                    v = vi.inflate(R.layout.video_folder_grid, parent, false);
                    holder.container = v.findViewById(R.id.bg_layout_list);
                } else {
                    v = vi.inflate(R.layout.video_grid_card, parent, false);
                    // Video grid cards use a different container id from the other three layouts.
                    holder.container = v.findViewById(R.id.layout_item);
                }
            }

            holder.thumbnail = v.findViewById(R.id.ml_item_thumbnail);
            holder.titleText = v.findViewById(R.id.ml_item_title);
            holder.timeText = v.findViewById(R.id.ml_item_time);
            holder.resolutionText = v.findViewById(R.id.ml_item_resolution);
            holder.progressBar = v.findViewById(R.id.ml_item_progress);
            holder.moreButton = v.findViewById(R.id.item_more);
            holder.counterText = v.findViewById(R.id.counter);


            holder.listModeTag = listMode;
            v.setTag(holder);

            // Keeps the inflated width and height but wraps them in AbsListView.LayoutParams, the
            // type a list or grid child needs.
            v.setLayoutParams(new AbsListView.LayoutParams(v.getLayoutParams().width, v.getLayoutParams().height));
        } else
            holder = (ViewHolder) v.getTag();

        if (position >= getCount() || position < 0)
            return v;
        // A new listener on each bind captures this position, so a recycled row reports the item
        // it shows now and not the one it was built for.
        holder.moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (fragment != null) {
                    fragment.onItemMoreClick(view, position);
                }
            }
        });
        Bitmap thumb = ThumbnailUtils.getThumbnail(item);
        holder.thumbnail.setScaleType(ImageView.ScaleType.FIT_CENTER);

        if (item instanceof MediaFolder) {
            // Folders always get a tinted folder icon instead of a thumbnail.
            Drawable svgDrawable = ButtonStyles.tintedStyle(CommunityMaterial.Icon.cmd_folder, context.getResources().getColor(R.color.color_folder), 80);
            holder.thumbnail.setImageDrawable(svgDrawable);

            bindFolder(holder, item);


            try {
                lastDate = dateFormat.parse(cutoffDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            dayStartMillis = lastDate.getTime();
            // reads each video's saved progress and compares its date with the cutoff; the results are not used
            for (int i = 0; i < ((MediaFolder) item).getMediaList().size(); i++) {
                String name = ((MediaFolder) item).getMediaList().get(i).getTitle();
                String key = name + "ID_PROGRESS";
                int position1 = preferences.getInt(key, -1);
                long dateLong = ((MediaFolder) item).getMediaList().get(i).getDateModified();
                int cmp = dateLong < dayStartMillis ? -1 : dateLong == dayStartMillis ? 0 : 1;
            }
        } else {
            // A missing thumbnail, or a 1×1 bitmap, is replaced by the loading drawable, centered
            // without scaling.
            if (thumb == null) {
                holder.thumbnail.setScaleType(ImageView.ScaleType.CENTER);
                thumb = DrawableUtils.loadBitmap(v, R.drawable.loading);
            } else if (thumb.getWidth() == 1 && thumb.getHeight() == 1) {
                holder.thumbnail.setScaleType(ImageView.ScaleType.CENTER);
                thumb = DrawableUtils.loadBitmap(v, R.drawable.loading);
            }
            holder.thumbnail.setImageBitmap(thumb);

            bindVideo(holder, item);
        }
        return v;
    }

    /**
     * Progress values are matched by item path, and items missing from the map keep their time.
     * The list is notified only if at least one item changed, so an empty map causes no redraw.
     */
    public void updateProgress(HashMap<String, Long> progresses) {
        boolean changed = false;
        MediaItem item;
        for (int i = 0; i < getCount(); ++i) {
            item = getItem(i);
            Long progress = progresses.get(item.getPath());
            if (progress != null) {
                // The new time feeds bindVideo's time text and progress bar on the next bind.
                item.setTime(progress);
                changed = true;
            }
        }
        if (changed)
            notifyDataSetChanged();
    }

    /**
     * An empty adapter is skipped; ArrayAdapter.sort uses this adapter as the comparator, so the
     * current sortField and sortDirection decide the order.
     */
    public void sortItems() {
        if (!isEmpty())
            try {
                super.sort(this);
            } catch (ArrayIndexOutOfBoundsException ex) {
            }
    }

    /**
     * Picking the active field again flips the direction. Picking field 0 anew resets to
     * ascending, while fields 1 and 2 keep the current direction, so descending title followed by
     * length gives descending length. Unknown values reset to ascending title, and the items are
     * re-sorted in every case.
     */
    public void changeSort(int sortby) {
        switch (sortby) {
            case 0:
                if (sortField != 0) {
                    sortField = 0;
                    sortDirection = 1;
                } else
                    sortDirection *= -1;
                break;
            case 1:
                if (sortField != 1) {
                    sortField = 1;
                    sortDirection *= 1;
                } else
                    sortDirection *= -1;
                break;
            case 2:
                if (sortField != 2) {
                    sortField = 2;
                    sortDirection *= 1;
                } else
                    sortDirection *= -1;
                break;
            default:
                sortField = 0;
                sortDirection = 1;
                break;
        }
        sortItems();
    }

    /**
     * @param field sort field: 0 title, 1 length, 2 date
     * @return the current direction (1 ascending, -1 descending) if field is the active sort field, else -1
     */
    public int sortDirectionFor(int field) {
        if (field == sortField)
            return sortDirection;
        return -1;
    }

    /**
     * Removing the item and inserting it at the same index makes ArrayAdapter notify the list, so
     * the row is bound again; getPosition relies on equals, and items that aren't present are
     * ignored.
     */
    public synchronized void refreshItem(MediaItem item) {
        int i = getPosition(item);
        if (i != -1) {
            remove(item);
            insert(item, i);
        }
    }

    /**
     * Only stores the flag; rows are rebuilt in the new mode when getView next binds them.
     */
    public void setListMode(boolean listMode) {
        this.listMode = listMode;
    }


    private String computeCutoffDate() {
        // Calculate the date three days ago from today
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        // Calendar.add carries across month and year boundaries, so the cutoff can fall in an
        // earlier month.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, -3); // Subtract 3 days
        return dateFormat.format(calendar.getTime());
    }

}

/*
 * Binds recently played media to a RecyclerView. Each row shows a display title, a Glide thumbnail
 * for videos and a progress bar for the saved playback position. Taps on video rows are passed to
 * OnRecentItemClickListener with their adapter position. setItems replaces the whole list by
 * reference and refreshes every row.
 */
package app.navigation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import media.MediaItem;
import videoplayer.musicplayer.mp4player.mediaplayer.R;

public class HomeRecentAdapter extends RecyclerView.Adapter<HomeRecentAdapter.HomeRecentViewHolder> {
    /**
     * Replaced, not copied, by setItems.
     */
    private ArrayList<MediaItem> items = new ArrayList<>();
    public OnRecentItemClickListener listener;

    public HomeRecentAdapter(OnRecentItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public HomeRecentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new HomeRecentViewHolder(inflater.inflate(R.layout.home_recent_video_list, parent, false));
    }

    public class HomeRecentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView thumbnailView;
        private TextView titleView;
        ProgressBar progressBar;

        public HomeRecentViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            thumbnailView = (ImageView) itemView.findViewById(R.id.ml_item_thumbnail);
            titleView = (TextView) itemView.findViewById(R.id.ml_item_title);
            progressBar = itemView.findViewById(R.id.progress);
        }

        @Override
        public void onClick(View v) {
            final int currentPosition=getAbsoluteAdapterPosition();
            MediaItem mediaItem = null;
            // NO_POSITION comes back for a row that is being removed or is not yet laid out; such
            // taps do nothing.
            if (currentPosition != RecyclerView.NO_POSITION)
                mediaItem = items.get(currentPosition);
            if (mediaItem != null) {
                // Only videos are passed to the listener.
                if (mediaItem.getType() == MediaItem.TYPE_VIDEO) {
                    listener.onItemClick(mediaItem, currentPosition);
                } else {
                    ArrayList<String> mediaLocation = new ArrayList<String>();
                    for (MediaItem mediaItem1 : items) {
                        if (mediaItem.getType() == MediaItem.TYPE_AUDIO && mediaItem1.getLocation() != null) {
                            mediaLocation.add(mediaItem1.getLocation());
                        }
                    }
                    if (mediaItem.getLocation() != null) {
                        mediaLocation.add(mediaItem.getLocation());
                    }
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(HomeRecentViewHolder vh, int position) {
        MediaItem mediaItem = items.get(position);
        if (mediaItem != null) {
            Logger.debug("VLC/HistoryAdapter", "Loading media position " + position + " - " + mediaItem.getTitle());
            // Only videos get a Glide thumbnail, loaded from their URI.
            if (mediaItem.getType() == MediaItem.TYPE_VIDEO) {
                Glide.with(vh.thumbnailView.getContext())
                        .load(mediaItem.getUri().toString())
                        .into(vh.thumbnailView);
            } else {
                // A recycled row drops the thumbnail of the video it showed before.
                Glide.with(vh.thumbnailView.getContext()).clear(vh.thumbnailView);
            }
            vh.titleView.setText(mediaItem.getDisplayTitle());
        }

        // Both values are divided by 1000 before the int cast. A length of 90000 with a time of
        // 30000 gives max 90 and progress 30, a third of the bar.
        if (mediaItem.getLength() > 0) {
            long progress = mediaItem.getTime();
            if (progress > 0) {
                vh.progressBar.setVisibility(View.VISIBLE);
                vh.progressBar.setMax((int) (mediaItem.getLength() / 1000));
                vh.progressBar.setProgress((int) (progress / 1000));
            } else {
                // The bar is hidden explicitly in each case, because a recycled row may still show
                // an earlier item's progress.
                vh.progressBar.setVisibility(View.GONE);
            }
        } else {
            vh.progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Refreshes every row, since no finer change is reported.
     */
    public void setItems(ArrayList<MediaItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }


    /**
     * Called only for video rows, with the position read at tap time.
     */
    public interface OnRecentItemClickListener {
        void onItemClick(MediaItem item, int position);
    }
}

/*
 * Binds the playback history to a RecyclerView list. Each row shows a title, a subtitle and a
 * cover taken from the first source that works. The row's menu button opens a popup with one
 * Delete entry. That entry leads through a confirmation dialog to removeItem, which drops the
 * entry from LibraryManager's history and from the local list. Tapping a video row passes it to
 * OnItemActionListener; tapping a song queues the history's songs in AudioServiceController.
 * HistoryFragment replaces the whole list through setItems.
 */
package app.navigation;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.community_material_typeface_library.CommunityMaterial;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;

import app.audiolist2.ThumbnailLoader;
import app.util.AttrResolver;
import adapters.BaseAdapter;
import com.nostra13.universalimageloader.core.ImageLoader;
import library.LibraryManager;
import media.MediaItem;
import videoplayer.musicplayer.mp4player.mediaplayer.AppConfig;
import videoplayer.musicplayer.mp4player.mediaplayer.R;
import videoplayer.musicplayer.mp4player.mediaplayer.audio.AudioServiceController;

public class HistoryAdapter extends BaseAdapter {
    /**
     * setItems swaps this reference without copying, so getItems returns the caller's own list and
     * removeItem mutates it.
     */
    private ArrayList<MediaItem> items = new ArrayList<MediaItem>();
    /**
     * Row taps call this without a null check, so it must be set before a video row can be tapped.
     */
    public OnItemActionListener listener;
    Context context;

    /**
     * There is only one row layout; getLayoutType reports LINEAR for every position to match it.
     */
    @Override
    public RecyclerView.ViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v;
        v = inflater.inflate(R.layout.recent_list_item, parent, false);
        return new HistoryViewHolder(v);
    }

    public HistoryAdapter(Context context, OnItemActionListener listener) {
        this.listener = listener;
        this.context = context;
    }

    @Override
    public int getLayoutType(int position) {
        return LayoutType.LINEAR.ordinal();
    }

    @Override
    public void onBindItemHolder(RecyclerView.ViewHolder holder, int position) {
        HistoryViewHolder vh = (HistoryViewHolder) holder;
        MediaItem mediaItem = items.get(position);
        // A null entry leaves the recycled row's text and cover as they were, but its menu button
        // is still rebound below.
        if (mediaItem != null) {
            Logger.debug("VLC/HistoryAdapter", "Loading media position " + position + " - " + mediaItem.getTitle());
            vh.titleView.setText(mediaItem.getTitle());
            vh.artistView.setText(AttrResolver.getMediaSubtitle(AppConfig.instance, mediaItem));
            Bitmap thumb = ThumbnailLoader.getThumbnail(AppConfig.instance,
                    mediaItem, 100);
            // Fallback order: a cached thumbnail, then the music icon for a song, then ImageLoader
            // on the media URI.
            if (thumb != null)
                vh.coverView.setImageBitmap(thumb);
            else if (mediaItem.getType() == MediaItem.TYPE_AUDIO)
                vh.coverView.setImageResource(R.drawable.music_ic);

            else {
                ImageLoader.getInstance().displayImage(mediaItem.getUri().toString(), vh.coverView);
            }

        }
        // The click handler captures the position this row had when it was bound, and the delete
        // dialog later uses that index.
        vh.moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                PopupMenu popupMenu = new PopupMenu(v.getContext(), v);
                // Every menu entry maps to the delete dialog, which works only because a single
                // entry is added below.
                final MenuItem.OnMenuItemClickListener popupMenuListener = new MenuItem.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(final MenuItem item) {
                        showDeleteDialog(v.getContext(), position);
                        return true;
                    }

                };
                // Looks up PopupMenu's private field named mPopup and calls setForceShowIcon(true)
                // on it by reflection. Any failure is printed and the menu still opens, possibly
                // without its icon.
                try {
                    // Force the popup to show item icons.
                    Field[] fields = PopupMenu.class.getDeclaredFields();
                    for (Field field : fields) {
                        if ("mPopup".equals(field.getName())) {
                            field.setAccessible(true);
                            Object menuPopupHelper = field.get(popupMenu);
                            Class<?> classPopupHelper = Class.forName(menuPopupHelper
                                    .getClass().getName());
                            Method setForceIcons = classPopupHelper.getMethod(
                                    "setForceShowIcon", boolean.class);
                            setForceIcons.invoke(menuPopupHelper, true);
                            break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The icon uses ButtonStyles.iconStyle, which gives an accent-colored glyph with
                // 5dp padding in 32dp.
                popupMenu.getMenu().add("Delete")
                        .setIcon(ButtonStyles.iconStyle(CommunityMaterial.Icon.cmd_delete, R.color.colorAccent));
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(final MenuItem item) {
                        return popupMenuListener.onMenuItemClick(item);
                    }
                });
                popupMenu.show();
            }
        });
    }

    /**
     * Nothing is removed until OK is pressed. OK runs deleteItem and then removeItem; Cancel only
     * dismisses the dialog.
     */
    public void showDeleteDialog(Context context, int position) {
        new androidx.appcompat.app.AlertDialog.Builder(context, R.style.AlertDialogStyle)
                .setMessage(R.string.delete_history)
                .setPositiveButton(R.string.ok, (dialog, which) -> deleteItem(position, dialog, which))
                .setNegativeButton(R.string.cancel, (dialog, which) -> dismissDialog(dialog, which))
                .show();
    }

    /**
     * The path is read before the list entry is removed, because the history lookup needs it. A
     * position outside 0..size-1 throws from items.get before any change is made.
     */
    public void removeItem(int position) {
        LibraryManager.getInstance().removeFromHistory(items.get(position).getPath());
        items.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public ArrayList<MediaItem> getItems() {
        return items;
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

    /**
     * The whole row is the click target, while the menu button has its own listener set at bind
     * time.
     */
    public class HistoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        View layoutView;
        TextView titleView, artistView;
        CircleImageView coverView;
        ImageView moreButton;

        public HistoryViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            layoutView = itemView.findViewById(R.id.layout_item);
            titleView = (TextView) itemView.findViewById(R.id.title);
            artistView = (TextView) itemView.findViewById(R.id.artist);
            coverView = (CircleImageView) itemView.findViewById(R.id.cover);
            moreButton = (ImageView) itemView.findViewById(R.id.item_more);
        }

        @Override
        public void onClick(View v) {
            final int currentPosition = getAbsoluteAdapterPosition();
            try {
                // With an empty list a tap does nothing.
                if (items.size() > 0) {
                    MediaItem mediaItem = items.get(currentPosition);
                    // A video goes to the listener, first onItemClick and then onPlayAll. Other
                    // types are queued in the audio service.
                    if (mediaItem.getType() == MediaItem.TYPE_VIDEO) {
                        listener.onItemClick(mediaItem, currentPosition);
                        listener.onPlayAll();
                    } else {
                        ArrayList<String> mediaLocation = new ArrayList<String>();
                        // Where the clicked item stands among the songs queued.
                        int start = 0;
                        for (MediaItem mediaItem1 : items) {
                            // Only songs with a path are queued, and start counts only those.
                            // Example: with video v and songs a, b, tapping b skips v, adds a,
                            // sets start to 1 and then adds b. The match is by reference, so start
                            // stays 0 unless the tapped item is itself one of the queued songs.
                            if (mediaItem1.getType() == MediaItem.TYPE_AUDIO && mediaItem1.getPath() != null) {
                                if (mediaItem1 == mediaItem) start = mediaLocation.size();
                                mediaLocation.add(mediaItem1.getPath());
                            }
                        }
                        // If the clicked item has no location, nothing is loaded. Example: with
                        // three songs a, b, c and b clicked, the list is a, b, c, b and
                        // playback starts at index 1.
                        if (mediaItem.getPath() != null) {
                            mediaLocation.add(mediaItem.getPath());
                            // The song at index start is the one tapped, and the rest of the list
                            // plays around it.
                            AudioServiceController.getInstance().load(mediaLocation, start);
                        }
                    }
                }
            } catch (ArrayIndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * For a video, onItemClick is always called before onPlayAll.
     */
    public interface OnItemActionListener {
        /**
         * Receives the tapped video and its adapter position; HistoryFragment opens it through
         * AttrResolver.openMedia.
         */
        void onItemClick(MediaItem item, int position);

        /**
         * HistoryFragment forwards this to MainActivity.onHistoryItemPlayed.
         */
        void onPlayAll();
    }

    /**
     * The dialog and button arguments are unused; they only match the shape of the dialog click
     * callback.
     */
    private void deleteItem(int position, DialogInterface dialog, int which) {
        removeItem(position);
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Stores the reference as given. A null list would make getItemCount throw
     * NullPointerException on the next layout pass.
     */
    public void setItems(ArrayList<MediaItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }
}

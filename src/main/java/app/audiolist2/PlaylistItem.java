/*
 * Represents one swipeable, draggable row in a FastAdapter playlist list, holding a title, an
 * optional subtitle, an optional bitmap icon and a click action. bindView copies this state into
 * ItemViewHolder: it draws the icon, or a stock music drawable, as a circle and colors the title
 * by the shared selectedPosition. While removeState is nonzero it also swaps the normal content
 * for a red "Removed" panel. unbindView clears the texts and the holder's action, so the panel's
 * tap listener runs only the action stored by the latest bind.
 */
package app.audiolist2;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.items.AbstractItem;
import com.mikepenz.fastadapter_extensions.drag.IDraggable;
import com.mikepenz.fastadapter_extensions.swipe.ISwipeable;
import com.mikepenz.materialize.holder.StringHolder;

import java.util.ArrayList;
import java.util.List;

import videoplayer.musicplayer.mp4player.mediaplayer.R;

public class PlaylistItem extends AbstractItem<PlaylistItem, PlaylistItem.ItemViewHolder> implements ISwipeable<PlaylistItem, IItem>, IDraggable<PlaylistItem,IItem> {
    public ArrayList<media.MediaItem> songs = new ArrayList<media.MediaItem>();
    private ArrayList<PlaylistEntry> sections = new ArrayList<PlaylistEntry>();
    public StringHolder titleText;
    public StringHolder subtitleText;
    public Bitmap icon;
    /**
     * Backs isSwipeable and withIsSwipeable; swiping is on by default.
     */
    public boolean selectable = true;
    public boolean draggable = true;
    /**
     * Static, so every PlaylistItem shares one selected position, and setSelectedPosition on any
     * item changes which row all later binds highlight.
     */
    public static int selectedPosition = -1;
    public Runnable clickAction;
    /**
     * Any nonzero value puts the row into the removed state in bindView; 0 shows the normal
     * content.
     */
    public int removeState;

    /**
     * Every item reports type 0, so all rows share one layout and one holder pool.
     */
    @Override public int getType() {
        return 0;
    }

    @Override public int getLayoutRes() {
        return R.layout.audio_playlist_fastadapter_item;
    }

    @Override public boolean isSwipeable() {
        return selectable;
    }

    @Override
    public PlaylistItem withIsSwipeable(boolean swipeable) {
        selectable = swipeable;
        return this;
    }

    @Override
    public boolean isDraggable() {
        return draggable;
    }

    @Override
    public PlaylistItem withIsDraggable(boolean draggable) {
        this.draggable = draggable;
        return this;
    }

    @Override
    public ItemViewHolder getViewHolder(View v) {
        return new ItemViewHolder(v);
    }

    /**
     * The base class inflates getLayoutRes() and hands the view to getViewHolder(View).
     */
    @Override
    public ItemViewHolder getViewHolder(ViewGroup parent) {
        return super.getViewHolder(parent);
    }

    /**
     * Clearing action keeps a recycled holder from running this item's click action after it is
     * bound to another item.
     */
    @Override
    public void unbindView(ItemViewHolder holder) {
        super.unbindView(holder);
        holder.titleView.setText(null);
        holder.artistView.setText(null);
        holder.swipeText.setText(null);
        holder.action=null;
    }

    public void setRemoveState(int state) {
        removeState = state;
    }

    /**
     * Only the stored value changes; rows already on screen keep their color until they are
     * rebound.
     */
    public void setSelectedPosition(int pos) {
        selectedPosition = pos;
    }

    @Override
    public void bindView(ItemViewHolder holder, List<Object> payloads) {
        super.bindView(holder, payloads);

        StringHolder.applyTo(titleText, holder.titleView);
        // The artist line is hidden when no subtitle was set.
        StringHolder.applyToOrHide(subtitleText, holder.artistView);

        if (icon == null) {
            Glide.with(holder.moveIcon.getContext())
                    .asBitmap()
                    .load(R.drawable.music_ic)
                    .apply(RequestOptions.circleCropTransform())
                    .into(holder.moveIcon);

        } else {
            Glide.with(holder.moveIcon.getContext())
                    .asBitmap()
                    .load(icon)
                    .apply(RequestOptions.circleCropTransform())
                    .into(holder.moveIcon);
        }

        // A row is highlighted only if its adapter position at bind time equals selectedPosition;
        // the default -1 matches no row.
        int colorResId = selectedPosition == holder.getAdapterPosition()?R.color.colorAccent: R.color.color_primary_text;
        int color = holder.resources.getColor(colorResId);
        holder.titleView.setTextColor(color);
        // The two panels always take opposite states: one visible, the other gone.
        holder.swipeResult.setVisibility(removeState!=0?View.VISIBLE:View.GONE);
        holder.contentView.setVisibility(removeState!=0?View.GONE:View.VISIBLE);
        String swipeMessage = null;

        if (removeState!=0) {
            holder.swipeResult.setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.md_red_900));
            swipeMessage = "Removed";
        }

        // A null message becomes an empty string, so a reused view never keeps an old message.
        holder.swipeText.setText(swipeMessage==null?"":swipeMessage);
        // The holder's swipe panel listener runs whatever action is stored here.
        holder.action = clickAction;
    }

    public PlaylistItem setSubtitle(String subtitle) {
        subtitleText = new StringHolder(subtitle);
        return this;
    }

    public PlaylistItem setIcon(Bitmap fex) {
        icon = fex;
        return this;
    }

    public PlaylistItem setTitle(String title) {
        titleText = new StringHolder(title);
        return this;
    }

    public void setClickAction(Runnable action) {
        clickAction = action;
    }

    protected static class ItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView moveIcon;
        public TextView titleView;
        TextView artistView;
        public Runnable action;
        public TextView swipeText;
        public View swipeResult;
        public View contentView;
        public Resources resources;
        public ItemViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.title);
            artistView = view.findViewById(R.id.artist);
            swipeText = view.findViewById(R.id.swiped_text);
            moveIcon = view.findViewById(R.id.move);
            swipeResult = view.findViewById(R.id.swipe_result_content);
            contentView = view.findViewById(R.id.item_content);
            // Resources are cached once so bindView can resolve the title colors through the
            // holder.
            resources = view.getResources();
            // A tap on the "Removed" panel runs the row's action, which undoes the swipe.
            swipeResult.setOnClickListener(v -> {
                if (action != null) action.run();
            });

        }
    }
}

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

import java.util.ArrayList;
import java.util.List;

import u8.l_2;

import videoplayer.musicplayer.mp4player.mediaplayer.R;

/**
 * One playlist row with selectable and draggable flags and a swipe-to-remove state.
 */
public class PlaylistItem extends y8.a_2<PlaylistItem, PlaylistItem.ItemViewHolder> implements d9.a_2<PlaylistItem, l_2>, c9.a_2<PlaylistItem,l_2> {
    public ArrayList<model.MediaItem> songs = new ArrayList<model.MediaItem>();
    private ArrayList<PlaylistEntry> sections = new ArrayList<PlaylistEntry>();
    public s9.d_2 titleText;
    public s9.d_2 subtitleText;
    public Bitmap icon;
    public boolean selectable = true;
    public boolean draggable = true;
    /**
     * Static, so one selected position is shared by every item. Changing it through any item moves
     * the highlight for all rows once they are rebound.
     */
    public static int selectedPosition = -1;
    public Runnable clickAction;
    public int removeState;

    @Override public int getType() {
        return 0;
    }

    @Override public int a() {
        return R.layout.audio_playlist_fastadapter_item;
    }

    @Override public boolean e() {
        return selectable;
    }

    @Override
    public boolean l() {
        return draggable;
    }

    @Override
    public ItemViewHolder s(View v) {
        return new ItemViewHolder(v);
    }

    @Override
    public ItemViewHolder o(ViewGroup parent) {
        return super.o(parent);
    }

    @Override
    public void i(ItemViewHolder holder) {
        // Texts and the click action are cleared so a reused holder carries nothing from the
        // previous item.
        super.i(holder);
        holder.titleView.setText(null);
        holder.artistView.setText(null);
        holder.swipeText.setText(null);
        holder.action=null;
    }

    public void setRemoveState(int state) {
        removeState = state;
    }

    public void setSelectedPosition(int pos) {
        selectedPosition = pos;
    }

    @Override
    public void m(ItemViewHolder holder, List<Object> payloads) {
        super.m(holder, payloads);

        s9.d_2.b(titleText, holder.titleView);
        s9.d_2.d(subtitleText, holder.artistView);

        // With no bitmap set, the bundled music_ic drawable is shown instead.
        if (icon == null) {
            Glide.with(holder.moveIcon.getContext())
                    .c()
                    .J0(R.drawable.music_ic)
                    .b(w3.g_2.t0())
                    .into(holder.moveIcon);

        } else {
            Glide.with(holder.moveIcon.getContext())
                    .c()
                    .load(icon)
                    .b(w3.g_2.t0())
                    .into(holder.moveIcon);
        }

        // The title is highlighted only when this holder's current adapter position equals the
        // shared selected position.
        int colorResId = selectedPosition == holder.getAdapterPosition()?R.color.colorAccent: R.color.color_primary_text;
        int color = holder.resources.getColor(colorResId);
        holder.titleView.setTextColor(color);
        // A nonzero removeState hides the content and shows the red "Removed" panel; zero restores
        // the content.
        holder.swipeResult.setVisibility(removeState!=0?View.VISIBLE:View.GONE);
        holder.contentView.setVisibility(removeState!=0?View.GONE:View.VISIBLE);
        String swipeMessage = null;

        if (removeState!=0) {
            holder.swipeResult.setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.md_red_900));
            swipeMessage = "Removed";
        }

        holder.swipeText.setText(swipeMessage==null?"":swipeMessage);
        // The action is reassigned on every bind so the holder always runs this item's runnable.
        holder.action = clickAction;
    }

    /**
     * Setters return this so an item can be built in one chained expression.
     */
    public PlaylistItem setSubtitle(String subtitle) {
        subtitleText = new s9.d_2(subtitle);
        return this;
    }

    public PlaylistItem setIcon(Bitmap fex) {
        icon = fex;
        return this;
    }

    public PlaylistItem setTitle(String title) {
        titleText = new s9.d_2(title);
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
            titleView = view.findViewById(com.inmobi.ads.R.id.title);
            artistView = view.findViewById(R.id.artist);
            swipeText = view.findViewById(R.id.swiped_text);
            moveIcon = view.findViewById(R.id.move);
            swipeResult = view.findViewById(R.id.swipe_result_content);
            contentView = view.findViewById(R.id.item_content);
            resources = view.getResources();

        }
    }
}

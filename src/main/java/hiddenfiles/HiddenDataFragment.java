/*
 * Shows a list of media items in a RecyclerView and lets the user play one or move it out through
 * FileMover. The list arrives through the constructor; onSaveInstanceState stores it under the key
 * items and onCreate reads it back, so a fragment recreated through the empty constructor still
 * has data before onViewCreated hands the list to HiddenDataAdapter. The adapter holds the same
 * list object as the fragment, so a row removed after a successful move is also gone from what is
 * saved next. Each row's menu builds a HiddenFileInfo for FileMover, and tapping a row opens
 * VideoPlayerActivity on the whole list.
 */
package hiddenfiles;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;

import app.audiolist2.ThumbnailLoader;

import app.navigation.ButtonStyles;

import filemove.FileMover;

import videoplayer.musicplayer.mp4player.mediaplayer.R;
import videoplayer.musicplayer.mp4player.mediaplayer.gui.video.VideoPlayerActivity;

import media.MediaItem;

public class HiddenDataFragment extends Fragment {

    /**
     * Shared by reference with the adapter built in onViewCreated; the constructor or onCreate's
     * restore replaces it wholesale.
     */
    ArrayList<MediaItem> items = new ArrayList<>();

    public HiddenDataFragment(ArrayList<MediaItem> items) {
        this.items = items;
    }

    /**
     * Used when the system makes the fragment again, e.g. after a rotation; onCreate then takes
     * the saved list.
     */
    public HiddenDataFragment() {
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key must match the one read in onCreate.
        outState.putParcelableArrayList("items", items);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView textView = view.findViewById(R.id.hidden_data_textView);
        // The text view is hidden whatever the list holds.
        textView.setVisibility(View.GONE);
        RecyclerView recyclerView = view.findViewById(R.id.hidden_data_recyclerView);
        HiddenDataAdapter dataAdapter = new HiddenDataAdapter(items);
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        recyclerView.setAdapter(dataAdapter);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onViewCreated, so the restored list is in place when the adapter is built;
        // on a first creation the bundle is null and the constructor's list stays.
        if (savedInstanceState != null) items = savedInstanceState.getParcelableArrayList("items");

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_hidden_data, container, false);
        return view;
    }

    class HiddenDataAdapter extends RecyclerView.Adapter<HiddenDataAdapter.HiddenDataViewHolder> {

        /**
         * Assigned the fragment's list in the constructor, so removals here change the fragment's
         * list too.
         */
        ArrayList<MediaItem> items = new ArrayList<>();

        public HiddenDataAdapter(ArrayList<MediaItem> items) {
            this.items = items;
        }

        @Override
        public void onBindViewHolder(@NonNull HiddenDataViewHolder holder, int position) {
            MediaItem item = items.get(position);
            holder.titleView.setText(item.getTitle());
            // Videos come from the video folder and load their cover by URI. The other
            // branch serves the audio folder and asks ThumbnailLoader for a size-100 thumbnail.
            if (item.getType() == MediaItem.TYPE_VIDEO) {
                ImageLoader.getInstance().displayImage(item.getUri().toString(), holder.coverView);
            } else {
                // getContext belongs to the enclosing fragment; the music placeholder shows until
                // the thumbnail has loaded.
                Glide.with(getContext())
                        .load(ThumbnailLoader.getThumbnail(getContext(),items.get(position),100))
                        .placeholder(R.drawable.music_ic)
                        .into(holder.coverView);
            }
        }

        @NonNull
        @Override
        public HiddenDataViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            LayoutInflater layoutInflater = LayoutInflater.from(context);
            // Rows reuse the recent_list_item layout; the holder then looks up its title, artist,
            // cover and more button by id.
            View view = layoutInflater.inflate(R.layout.recent_list_item, parent, false);
            return new HiddenDataViewHolder(view);
        }

        @Override
        public int getItemCount() {
            return (items != null && !items.isEmpty()) ? items.size() : -1;
        }

        public class HiddenDataViewHolder extends RecyclerView.ViewHolder {
            View itemLayout;
            TextView titleView, artistView;
            CircleImageView coverView;
            ImageView moreButton;

            public HiddenDataViewHolder(@NonNull View itemView) {
                super(itemView);
                itemLayout = itemView.findViewById(R.id.layout_item);
                titleView = itemView.findViewById(R.id.title);
                artistView = itemView.findViewById(R.id.artist);
                coverView = itemView.findViewById(R.id.cover);
                moreButton = itemView.findViewById(R.id.item_more);

                moreButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The popup is anchored to this row's own more button.
                        PopupMenu moreOptionPopup = new PopupMenu(v.getContext(), moreButton);
                        moreOptionPopup.getMenuInflater().inflate(R.menu.options_menu_un_hide, moreOptionPopup.getMenu());
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            // setForceShowIcon exists only from API 29 (Q), so on older versions
                            // the menu shows without forcing its icons.
                            moreOptionPopup.setForceShowIcon(true);
                        }
                        MenuItem unHide = moreOptionPopup.getMenu().findItem(R.id.menu_un_hide);
                        unHide.setIcon(ButtonStyles.iconStyle(CommunityMaterial.Icon.cmd_folder_lock_open, R.color.colorAccent));
                        moreOptionPopup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem item) {
                                if (item.getItemId() == R.id.menu_un_hide) {
                                    // The position is read when the menu item is clicked, not when
                                    // the popup opened, so it reflects rows removed in the
                                    // meantime; -1 (NO_POSITION) means the row is no longer bound
                                    // and nothing happens.
                                    int absoluteAdapterPosition = getAbsoluteAdapterPosition();
                                    if (absoluteAdapterPosition != -1) {
                                        MediaItem mediaItem = items.get(absoluteAdapterPosition);
                                        if (mediaItem != null) {
                                            HiddenFileInfo fileInfo = new HiddenFileInfo();
                                            // The name field receives the item's full path, while
                                            // the path field receives the hidden-directory path
                                            // built below.
                                            fileInfo.setName(mediaItem.getPath());
                                            // The path is the hidden directory joined with the
                                            // file name, for example hiddenDirectory + "/" +
                                            // "clip.mp4".
                                            fileInfo.setPath(FileErrors.hiddenDirectory + File.separator + mediaItem.getFileName());
                                            FileMover fileMover = new FileMover();
                                            // moveFile reports success as a boolean; only then is
                                            // the row dropped, so a failed move leaves the list
                                            // unchanged.
                                            boolean state = fileMover.moveFile(fileInfo, getContext());
                                            if (state) {
                                                items.remove(absoluteAdapterPosition);
                                                // Rebinds every row instead of animating one
                                                // removal; later rows shift up by one, e.g. removing
                                                // index 2 of 5 leaves 4 rows with the old index 3
                                                // now at 2.
                                                notifyDataSetChanged();
                                            }

                                        }
                                    }
                                    // True marks the un-hide click as handled; any other menu id
                                    // returns false.
                                    return true;
                                }
                                return false;
                            }
                        });

                        moreOptionPopup.show();
                    }
                });

                itemLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uses the bound position at tap time; -1 means the holder is detached
                        // from the data and the tap is ignored.
                        int adapterPosition = getAdapterPosition();
                        if (adapterPosition != -1) {
                            if (items.get(adapterPosition) != null) {
                                // The whole list goes to the player together with the tapped
                                // index, not just the single item; a null entry at that index is
                                // skipped.
                                VideoPlayerActivity.start(v.getContext(), items, true, adapterPosition);
                            }
                        }

                    }
                });
            }
        }
    }
}

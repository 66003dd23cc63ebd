/*
 * Shows the audio controller's current queue as a list that the user can tap, drag and swipe. On
 * resume the fragment registers with the controller as a player listener, and update() either
 * shows the player and rebuilds the rows or shows the empty state. A tap loads the path list into
 * the controller at that position. A drag first swaps rows in the adapter, then reports the move
 * to the controller. A swipe marks a row and removes it from the adapter and the controller a
 * second later unless it is tapped first.
 */
package app.audiolist2;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.community_material_typeface_library.CommunityMaterial;

import app.util.AttrResolver;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.listeners.OnClickListener;
import com.mikepenz.iconics.IconicsDrawable;
import app.mrl.ui.DividerDecoration;
import drag.ItemDragListener;
import swipe.ItemTouchCallback;
import swipe.SwipeCallback;
import adapters.MediaRowAdapter;
import media.MediaItem;
import themeselection.ThemeItem;
import app.themeselection.ThemeSelectionListener;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import videoplayer.musicplayer.mp4player.mediaplayer.AppConfig;
import videoplayer.musicplayer.mp4player.mediaplayer.R;
import videoplayer.musicplayer.mp4player.mediaplayer.audio.AudioServiceController;
import videoplayer.musicplayer.mp4player.mediaplayer.gui.MainActivity;
import videoplayer.musicplayer.mp4player.mediaplayer.interfaces.AudioPlayerListener;

public class AudioPlayListFragment extends Fragment implements AudioPlayerListener, ThemeSelectionListener, ItemDragListener, SwipeCallback.SwipeListener {

    private RecyclerView recyclerView;
    /**
     * Holds one row per queued media; loadMediaList clears and refills it.
     */
    MediaRowAdapter<PlaylistItem> adapter;
    /**
     * Paths in the same order as the adapter rows, so the position of a tapped row also indexes
     * its media in this list.
     */
    List<String> mediaPaths;

    private AudioServiceController controller;
    /**
     * Static, so it is shared by every instance; each reload sets it from the controller and
     * compares it with the media paths to find the playing row.
     */
    protected static String currentLocation;

    /**
     * Does nothing while the controller is missing or holds no media.
     */
    private void refreshCover() {
        if (controller != null && controller.hasMedia()) {
            setCover(controller.getCover());
        }
    }



    /**
     * After a reload this is the last row built; it receives the selected index.
     */
    PlaylistItem currentItem;
    ImageView backgroundView;

    /**
     * Rebuilds every row from controller.getMedias(). Each media becomes one row with its title, a
     * subtitle and a 512 thumbnail, and its path is appended to mediaPaths. An exception inside
     * the loop is printed and ends the rebuild.
     */
    private void loadMediaList() {

        adapter.clear();

        mediaPaths = new ArrayList<String>();
        List<MediaItem> medias = controller.getMedias();

        currentLocation = controller.getCurrentMediaLocation();

        if (currentLocation != null && currentLocation.length() > 0) {
            String decodedStr = null;
            try {
                decodedStr = URLDecoder.decode(currentLocation, "UTF-8");
            } catch (UnsupportedEncodingException ignore) {
            }
            decodedStr = decodedStr.replace("file://", "");
        }

        if (medias != null) {

            try {
                int selectedIndex = -1;
                // selectedIndex ends as the last index whose path equals currentLocation exactly,
                // or -1 if none does; with paths a, b, c and location b it is 1.
                for (int i = 0; i< medias.size();i++){

                    List<PlaylistItem> commands = new ArrayList<>();
                    currentItem = new PlaylistItem();
                    MediaItem m = medias.get(i);
                    Bitmap bitmap = ThumbnailLoader.getThumbnail(AppConfig.instance,
                            m, 512);
                    commands.add(currentItem
                            .setTitle(m.getTitle())
                            .setSubtitle(AttrResolver.getMediaSubtitle(getContext(), m))
                            .setIcon(bitmap)
                    );

                    adapter.addAll(commands);

                    mediaPaths.add(m.getPath());

                    if (currentLocation != null && m.getPath() != null){

                        if (currentLocation.equals(m.getPath())){
                            selectedIndex = i;
                        }
                    }
                }

                // The selected position is stored on the last row built, not on the matching row.
                currentItem.setSelectedPosition(selectedIndex);

                adapter.notifyDataSetChanged();
            } catch (Exception e) {

                e.printStackTrace();

            }
        }
    }

    /**
     * Sets the row's remove state to the swipe direction and schedules its removal in 1000 ms; the
     * row's click action becomes the undo.
     */
    @Override
    public void onItemDismissed(int item, int direction) {
        final PlaylistItem row = adapter.getItem(item);
        row.setRemoveState(direction);

        // The row is removed after a short delay unless it is tapped to undo.
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                row.setClickAction(null);
                // The position is looked up again because other rows may have moved or gone during
                // the delay; -1 means the row is already gone.
                int newPos = adapter.indexOf(row);
                if (newPos != -1) {
                    adapter.getDismissHandler().dismiss(newPos);
                    // The adapter and the controller are removed at the same index so that the two
                    // stay in step.
                    controller.remove(newPos);
                }
            }
        };

        recyclerView.postDelayed(runnable, 1000L);
        row.setClickAction(
                new Runnable() {
                    @Override
                    public void run() {
                        // Undo cancels the pending removal and resets the remove state to 0.
                        recyclerView.removeCallbacks(runnable);
                        row.setRemoveState(0);
                        int newPos = adapter.indexOf(row);
                        if (newPos != -1) {
                            adapter.notifyItemChanged(newPos);
                        }
                    }
                }
        );
        // Redraws the swiped row so that it shows its removal state.
        adapter.notifyItemChanged(item);
    }

    /**
     * Called when the controller has no media; it does nothing once the fragment is detached from
     * its activity.
     */
    public void showEmptyState() {
        MainActivity activity = (MainActivity) getActivity();
        if (activity != null) {
            activity.hidePlayer(true);
        }
    }

    public void setCover(Bitmap bitmap) {
        if (bitmap == null) {
            if (getActivity() != null)
                backgroundView.setImageResource(R.drawable.primary_background_gradient);
        }
    }

    public void showNowPlaying() {
        MainActivity activity = (MainActivity) getActivity();
        System.out.println("AudioPla111yListFragment.show show method is caldhfdhfdhfdhfgsfhgfled..");
        System.out.println("AudioPla111yListFragment.show show method is called..");

        if (activity != null) {
            activity.showAudioPlayer();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The controller is a shared singleton, obtained before any view exists.
        controller = AudioServiceController.getInstance();

        currentItem = new PlaylistItem();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.audio_play_listview, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.songs_list);

        backgroundView = (ImageView) view.findViewById(R.id.background);

        adapter = new MediaRowAdapter<>();

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerDecoration(getContext(), 1));

        recyclerView.setAdapter(adapter);

        // Both drawables are the same opaque white delete icon at 24dp; -1 is the int for
        // 0xFFFFFFFF.
        final IconicsDrawable background = new IconicsDrawable(getContext())
                .color(-1)
                .icon(CommunityMaterial.Icon.cmd_delete)
                .sizeDp(24);

        final IconicsDrawable swipeIcon = new IconicsDrawable(getContext()).color(-1)
                .icon(CommunityMaterial.Icon.cmd_delete).sizeDp(24);

        final SwipeCallback.SwipeListener swipeListener = this;

        adapter.setDragEnabled(true);
        adapter.setSwipeEnabled(true);

        adapter.withOnClickListener(new OnClickListener<PlaylistItem>() {
            @Override
            public boolean onClick(View view, IAdapter<PlaylistItem> holder, PlaylistItem item, int position) {

                // Hands the whole path list to the controller together with the tapped index.
                controller.load(mediaPaths, position);

                return true;
            }
        });

        // Only left swipes are accepted; the swipe background colour is white.
        ItemTouchCallback callback = new ItemTouchCallback(this, swipeListener, background,
                ItemTouchHelper.LEFT,
                ContextCompat.getColor(getContext(), com.renmerel.adengine.R.color.white))
                .setBackgroundColor(ContextCompat.getColor(getContext(), com.renmerel.adengine.R.color.white))
                .setSwipeIcon(swipeIcon);

        ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(recyclerView);

        LinearLayout back_button = view.findViewById(R.id.back_button);
        ImageView backImage = view.findViewById(R.id.back_button_icon);

        backImage.setImageResource(R.drawable.ic_back_arrow);

        back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getMainActivity().onBackPressed();
            }
        });


        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The fragment leaves the controller on pause and registers again on resume, and each
        // time reloads the list.
        controller.removeAudioPlayer(this);
        update();
    }

    @Override
    public void onResume() {
        super.onResume();
        controller.addAudioPlayer(this);
        update();
    }


    /**
     * A downward move passes to + 1 and an upward move passes to as it is: moving from 2 to 5
     * calls moveItem(2, 6), and moving from 5 to 2 calls moveItem(5, 2).
     */
    @Override
    public void onItemMoved(int from, int to) {
        if (to > from){
            controller.moveItem(from, to + 1);

        }else{
            controller.moveItem(from, to);

        }


    }

    /**
     * Swaps the two entries in adapter.getItems() while a drag is in progress; returning true
     * accepts the swap.
     */
    @Override
    public boolean onItemSwapped(int fromPosition, int toPosition) {
        Collections.swap(adapter.getItems(), fromPosition, toPosition);
        return true;
    }

    /**
     * Synchronized on the fragment, so two updates never rebuild the list at the same time. With
     * media it shows the player, refreshes the cover and reloads the rows; otherwise it shows the
     * empty state.
     */
    @Override
    public void update() {

        synchronized (this) {
            if (controller != null) {

                if (controller.hasMedia()) {
                    showNowPlaying();
                    refreshCover();
                    loadMediaList();

                } else {
                    showEmptyState();
                }
            }
        }
    }

    @Override
    public void updateProgress() {

    }

    @Override
    public void onItemClick(ThemeItem item) {

    }

    /**
     * Returning false leaves the long press unconsumed.
     */
    @Override
    public boolean onItemLongPress(ThemeItem item) {
        return false;
    }

    /**
     * The cast assumes the hosting activity is a MainActivity; the result is null while detached.
     */
    public MainActivity getMainActivity() {
        return (MainActivity) getActivity();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

}

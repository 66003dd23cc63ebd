/*
 * Fills rows inflated from search_layout with media items found through a cursor's _id column, and
 * routes taps on those rows. Each bind looks the id up in the MediaLibrary singleton, then sets
 * the title, the subtitle and a cover thumbnail or icon. A click sends a video to the
 * ItemClickListener. Any other item is loaded through the AudioServiceController singleton, after
 * reporting a selection when multi-select is on. A touch-down on any bound row notifies the
 * TouchCallback, which is the context passed in.
 */
package videoplayer.musicplayer.mp4player.mediaplayer.gui;

import android.content.Context;
import android.database.Cursor;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import videoplayer.musicplayer.mp4player.mediaplayer.AppConfig;
import videoplayer.musicplayer.mp4player.mediaplayer.R;
import videoplayer.musicplayer.mp4player.mediaplayer.audio.AudioServiceController;
import media.MediaItem;
import media.MediaLibrary;

public class SearchResultAdapter extends c0.a_2 {

    public interface TouchCallback {
        void onTouched();
    }

    /**
     * Returns false so the touch is not consumed and the row's click listener still fires after
     * onTouched.
     */
    class ItemTouchListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                touchCallback.onTouched();
            }
            return false;
        }
    }

    public ItemClickListener listener;

    MediaLibrary musicLibrary;
    public boolean multiSelect;
    TouchCallback touchCallback;


    /**
     * The context must implement TouchCallback or the cast throws ClassCastException, and
     * multiSelect is unboxed, so it must not be null.
     */
    public SearchResultAdapter(Context context, Cursor c, Boolean multiSelect, ItemClickListener listener) {
        super(context, c, false);

        this.musicLibrary = MediaLibrary.getInstance();
        this.multiSelect = false;
        this.touchCallback = (TouchCallback) context;
        this.listener = listener;
        this.multiSelect = multiSelect;
    }

    @Override
    public void k(View bindView, Context context, Cursor cursor) {
        // The theme preference is read again on every call; when it is off, the row background is
        // not changed here.
        boolean isBlack = PreferenceManager.getDefaultSharedPreferences(AppConfig.instance).getBoolean("enable_black_theme", false);
        if(isBlack) {
            View v = bindView.findViewById(R.id.layout_item);
            v.setBackgroundColor(AppConfig.instance.getAppResources().getColor(R.color.grey800));
        }
        // The id is read as a string and used as the library lookup key; if no item matches, the
        // row gets no text, image or listeners from this call.
        String songIndex = cursor.getString(cursor.getColumnIndex("_id"));
        final MediaItem item = musicLibrary.getMediaItem(songIndex);
        if (item != null) {
            // type 0 is video, 1 is audio
            int mediaType = item.getType();
            if (item.getTitle() != null && !item.getTitle().equals("") && !item.getTitle().isEmpty()) {
                TextView titleTextView = (TextView) bindView.findViewById(R.id.title);
                titleTextView.setText(item.getTitle());

            }
            // getSubtitleFallback is used only when getSubtitle returns null; if both are null the
            // subtitle view is hidden.
            String subTitle = item.getSubtitle();
            if (subTitle == null) {
                subTitle = item.getSubtitleFallback();
            }
            if (subTitle != null) {
                TextView subTitleTextView = (TextView) bindView.findViewById(R.id.subtitle);
                subTitleTextView.setText(subTitle);
                // A recycled row may have hidden it for an item without one.
                subTitleTextView.setVisibility(View.VISIBLE);
            }  else {
                bindView.findViewById(R.id.subtitle).setVisibility(View.GONE);
            }
            ImageView imageView = (ImageView) bindView.findViewById(R.id.cover);
            imageView.setVisibility(View.VISIBLE);
            // Videos get a thumbnail that Glide loads from the item's URI, audio gets the fixed
            // music_ic drawable, and any other type keeps whatever image the view already had.
            if (mediaType == 0) {
                com.bumptech.glide.Glide.with(imageView.getContext())
                        .load(item.getUri().toString())
                        .P0(0.5f)
                        .transition(q3.d_2.i())
                        .into(imageView);
            } else if (mediaType == 1) {
                imageView.setImageResource(R.drawable.music_ic);
            }
            // The shared cursor moves on with later binds, so the row's position is kept now.
            final int position = cursor.getPosition();
            bindView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The type is read again at click time. Any non-video item, not only type 1,
                    // goes to the audio controller.
                    if (item.getType() == 0) {
                        listener.onItemClick(item, position);
                    } else {
                        if (multiSelect) {
                            listener.onItemSelected(position, item);
                        }

                        AudioServiceController.getInstance().load(item.getLocation(), false);
                    }
                }
            });
            // A new touch listener object is attached on every bind.
            bindView.setOnTouchListener(new ItemTouchListener());

        }
    }

    @Override
    public View n(Context context, Cursor cursor, ViewGroup parent) {
        // attachToRoot is false, so parent supplies only layout parameters and the caller adds the
        // view.
        final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.search_layout, parent, false);
        return v;
    }


    /**
     * Gets video clicks with the row's cursor position and, in multi-select mode, non-video
     * selections before they are loaded.
     */
    public interface ItemClickListener {
        void onItemClick(MediaItem item, int position);

        void onItemSelected(int position, MediaItem item);

    }

}

/*
 * Shows a full-screen dialog about one media item taken from the fragment arguments: its title in
 * the toolbar, a thumbnail, its decoded URI, its playback length and its file size. onCreate reads
 * the item and its type string before onCreateView builds the views. The "audio" type changes
 * where the thumbnail comes from and how the size is measured, and it hides the play button. The
 * length is read by a MediaMetadataRetriever that lives as long as the fragment and is released in
 * onDestroy. Tapping the play button resets the host activity's player queue and opens the video
 * player on the item's URI.
 */
package app.mrl.ui;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import app.audiolist2.ThumbnailLoader;
import com.nostra13.universalimageloader.core.ImageLoader;
import media.MediaItem;
import app.util.FormatUtils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.File;
import java.text.DecimalFormat;

import videoplayer.musicplayer.mp4player.mediaplayer.AppConfig;
import videoplayer.musicplayer.mp4player.mediaplayer.R;
import videoplayer.musicplayer.mp4player.mediaplayer.gui.MainActivity;
import videoplayer.musicplayer.mp4player.mediaplayer.gui.video.VideoPlayerActivity;

public class MediaInfoFragment extends DialogFragment {
    /**
     * Holds the duration and video height strings as the retriever returned them; either may be
     * null when the file lacks that key.
     */
    public class MediaMetadata {

        String duration, height;

        MediaMetadata(String duration, String height) {
            this.duration = duration;
            this.height = height;
        }

        public String getDuration() {
            return duration;
        }
    }

    Dialog dialog;
    MediaItem mediaItem;
    String mediaType;
    ImageView thumbnail;
    TextView pathText;
    TextView lengthText;
    TextView sizeText;
    /**
     * One retriever serves every readMetadata call and is released in onDestroy, so it must not be
     * used after the fragment is destroyed.
     */
    private final MediaMetadataRetriever retriever = new MediaMetadataRetriever();


    /**
     * Points the shared retriever at a local file path and reads the duration in milliseconds and
     * the video height. Any failure, such as an unreadable path, is logged and yields null, which
     * onCreateView treats as an unknown length.
     */
    private MediaMetadata readMetadata(String path) {
        try {
            retriever.setDataSource(path);

            return new MediaMetadata(
                    retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION),
                    retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));

        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Converts a byte count to a two-decimal string in 1024-based units, e.g. 1536 gives "1.50 Kb"
     * and 5242880 gives "5.00 Mb". The suffix is chosen by comparing the raw size against 1 MiB, 1
     * GiB and 1 TiB.
     */
    public static String formatSize(long size) {
        String hrSize = "";

        float m = size / 1048576.0f;
        float k = size / 1024.0f;

        DecimalFormat dec = new DecimalFormat("0.00");

        // Below 1 MiB the kilobyte figure is used, so 0 bytes renders as "0.00 Kb". Sizes of 1 TiB
        // and above match no branch and leave the string empty.
        if (size < 1048576f) hrSize = (dec.format(k).concat(" Kb"));
        else if (size < 1073741824f) hrSize = (dec.format(m).concat(" Mb"));
        else if (size < 1099511627776f) hrSize = (dec.format(m / 1024.0f).concat(" Gb"));

        return hrSize;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = super.onCreateDialog(savedInstanceState);
        // The title bar has to be removed before the dialog's content view is installed, so it is
        // done here rather than after the view is created.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        return dialog;
    }

    /**
     * Casts the host to MainActivity, so this only works inside that activity.
     */
    protected void playVideo(MediaItem mediaItem) {
        MainActivity a = getMainActivity();
        a.resetPlayerQueue();
        VideoPlayerActivity.start(a, mediaItem.getUri());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The item is stored under the "uri" key and its kind under "type". onCreateView
        // dereferences both, so the fragment must be created with these arguments.
        if (getArguments() != null) {
            mediaItem = getArguments().getParcelable("uri");
            mediaType = getArguments().getString("type");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.info_view, null);
        Toolbar toolbar = (Toolbar) v.findViewById(R.id.toolbar);
        toolbar.setTitle(mediaItem.getTitle());
        toolbar.setNavigationIcon(R.drawable.ic_action_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Handle the back button event
                dismiss();
            }
        });


        FloatingActionButton fab = (FloatingActionButton) v.findViewById(R.id.fab);
        // INVISIBLE keeps the button's space in the layout while hiding it; the click listener
        // below is still attached.
        if (mediaType.equals("audio"))
            fab.setVisibility(View.INVISIBLE);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playVideo(mediaItem);
            }
        });


        thumbnail = (ImageView) v.findViewById(R.id.expandedImage);

        pathText = (TextView) v.findViewById(R.id.info_path);
        lengthText = (TextView) v.findViewById(R.id.length_value);
        sizeText = (TextView) v.findViewById(R.id.size_value);

        if (mediaType.equals("audio")) {
            // An audio item gets a cover from ThumbnailLoader, requested with a size argument of
            // 412, and a bundled drawable when none is found. Other items are loaded by Universal
            // Image Loader from their URI.
            final Bitmap cover = ThumbnailLoader.getThumbnail(AppConfig.instance, mediaItem, 412);
            if(cover != null)
                thumbnail.setImageBitmap(cover);
            else{
                thumbnail.setImageResource(R.drawable.h6);
            }
        } else
            ImageLoader.getInstance().displayImage(mediaItem.getUri(), thumbnail);

        // The URI is shown percent-decoded, so escaped characters such as spaces read normally.
        pathText.setText(Uri.decode(mediaItem.getUri()));

        // The length keeps the layout's default text in three cases: the item has no local path,
        // the retriever fails, or no duration is stored. A non-numeric duration string is caught
        // below.
        try {
            String path = mediaItem.getPath();
            if (path != null) {
                MediaMetadata mdata = readMetadata(path);
                if (mdata != null) {
                    String duration = mdata.getDuration();
                    if (duration != null) {
                        // Duration is in milliseconds, e.g. "185000" is parsed to 185000 and
                        // passed to FormatUtils.formatClock.
                        lengthText.setText(FormatUtils.formatClock(Long.parseLong(duration)));
                    }
                }
            }

        } catch (NumberFormatException ne) {
            ne.printStackTrace();
        }
        if (mediaType.equals("audio")) {
            // Audio size is measured from the file on disk and is 0 bytes when no path is known;
            // File.length also returns 0 for a missing file. Video size comes from the item's
            // stored size, formatted by the platform Formatter.
            sizeText.setText(formatSize(mediaItem.getPath() == null ? 0 : new File(mediaItem.getPath()).length()));
        } else {
            sizeText.setText(Formatter.formatFileSize(getMainActivity(), mediaItem.getSize()));
        }
        AppBarLayout appBarLayout = (AppBarLayout) v.findViewById(R.id.app_bar);

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            // tracks whether the app bar is fully collapsed
            boolean isCollapsed = false;
            // -1 means not yet measured. The total scroll range is read once, on the first
            // callback, and reused after that.
            int scrollRange = -1;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.getTotalScrollRange();
                }
                // verticalOffset runs from 0 when expanded down to minus the scroll range when
                // fully collapsed, so a zero sum means collapsed, e.g. range 300 with offset -300.
                if (scrollRange + verticalOffset == 0) {
                    isCollapsed = true;
                } else if (isCollapsed) {
                    isCollapsed = false;
                }
            }
        });

        return v;
    }

    @Override
    public void onStart() {
        // super.onStart shows the dialog, so sizing the window to match its parent afterwards
        // makes it fill the screen instead of using the default dialog size.
        super.onStart();
        dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawableResource(R.color.grey100);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // release() is declared to throw IOException, hence the catch.
            retriever.release();
        } catch (java.io.IOException e) {
            e.printStackTrace();
        }
    }

    public MainActivity getMainActivity() {
        return (MainActivity) getActivity();
    }
}

package videoplayer.musicplayer.mp4player.mediaplayer.gui.video;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.util.PlayerHolder;
import library.LibraryManager;
import media.MediaItem;
import videoplayer.musicplayer.mp4player.mediaplayer.audio.AudioServiceController;

/**
 * Plays videos through the app's player, titled with the file's name, and records each in the
 * history; leaving stops it.
 */
public class VideoPlayerActivity extends AppCompatActivity {
    private static final String EXTRA_URIS = "uris";
    private static final String EXTRA_INDEX = "index";
    private boolean audioMode;

    public static void start(Context context, String uri) {
        ArrayList<String> uris = new ArrayList<>();
        uris.add(uri);
        start(context, uris, 0);
    }

    /**
     * Plays the video at startIndex of the list. autoPlay would go on to the next at a video's
     * end, which the player doesn't report.
     */
    public static void start(Context context, List<MediaItem> items, boolean autoPlay, int startIndex) {
        ArrayList<String> uris = new ArrayList<>();
        for (MediaItem item : items) uris.add(item.getUri());
        start(context, uris, startIndex);
    }

    private static void start(Context context, ArrayList<String> uris, int startIndex) {
        context.startActivity(new Intent(context, VideoPlayerActivity.class)
                .putStringArrayListExtra(EXTRA_URIS, uris)
                .putExtra(EXTRA_INDEX, startIndex));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> uris = getIntent().getStringArrayListExtra(EXTRA_URIS);
        Uri uri = Uri.parse(uris.get(getIntent().getIntExtra(EXTRA_INDEX, 0)));
        setTitle(uri.getLastPathSegment());
        MediaPlayer player = PlayerHolder.getMediaPlayer();
        player.setMedia(new Media(PlayerHolder.getLibVlc(), uri));
        player.play();
        if ("file".equals(uri.getScheme()))
            LibraryManager.getInstance().addToHistory(new MediaItem(uri.getPath(), MediaItem.TYPE_VIDEO));
    }

    /** Goes on with the video's sound in the audio queue (playing when keepPlaying) and leaves. */
    public void switchToAudioMode(boolean keepPlaying) {
        Media media = PlayerHolder.getMediaPlayer().getMedia();
        if (media != null) AudioServiceController.getInstance().load(Collections.singletonList(media.getUri().toString()), 0);
        if (!keepPlaying) PlayerHolder.getMediaPlayer().pause();
        audioMode = true;
        finish();
    }

    /** Goes on in a small floating window over other apps. */
    public void switchToPopupMode() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) enterPictureInPictureMode();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isFinishing() && !audioMode) PlayerHolder.getMediaPlayer().stop();
    }
}

package videoplayer.musicplayer.mp4player.mediaplayer.gui.video;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.playback.options.AdvancedOptionsFragment;
import app.util.PlayerHolder;
import library.LibraryManager;
import media.MediaItem;
import videoplayer.musicplayer.mp4player.mediaplayer.R;
import videoplayer.musicplayer.mp4player.mediaplayer.audio.AudioServiceController;

/**
 * Plays videos through the app's player, titled with the file's name, and records each in the
 * history; leaving stops it, and so does the sleep timer's broadcast. Its options menu opens the
 * playback options.
 */
public class VideoPlayerActivity extends AppCompatActivity {
    private static final String EXTRA_URIS = "uris";
    private static final String EXTRA_INDEX = "index";
    /** The broadcast that the sleep timer's alarm sends. */
    public static final String SLEEP_INTENT = "videoplayer.musicplayer.mp4player.mediaplayer.SleepIntent";
    private boolean audioMode;
    private final BroadcastReceiver sleepReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            PlayerHolder.getMediaPlayer().stop();
            finish();
        }
    };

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
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            registerReceiver(sleepReceiver, new IntentFilter(SLEEP_INTENT), Context.RECEIVER_NOT_EXPORTED);
        else
            registerReceiver(sleepReceiver, new IntentFilter(SLEEP_INTENT));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, Menu.FIRST, Menu.NONE, R.string.advanced_options);
        return true;
    }

    /** The options offer the small window where the system has picture-in-picture. */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != Menu.FIRST) return super.onOptionsItemSelected(item);
        new AdvancedOptionsFragment(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                .show(getSupportFragmentManager(), "advanced_options");
        return true;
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
        unregisterReceiver(sleepReceiver);
        super.onDestroy();
        if (isFinishing() && !audioMode) PlayerHolder.getMediaPlayer().stop();
    }
}

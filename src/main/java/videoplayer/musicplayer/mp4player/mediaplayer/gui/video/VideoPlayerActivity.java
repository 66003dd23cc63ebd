package videoplayer.musicplayer.mp4player.mediaplayer.gui.video;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;

import app.util.PlayerHolder;

/**
 * Plays one video through the app's player, titled with the file's name; leaving stops it.
 */
public class VideoPlayerActivity extends AppCompatActivity {
    private static final String EXTRA_URI = "uri";

    public static void start(Context context, String uri) {
        context.startActivity(new Intent(context, VideoPlayerActivity.class).putExtra(EXTRA_URI, uri));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri uri = Uri.parse(getIntent().getStringExtra(EXTRA_URI));
        setTitle(uri.getLastPathSegment());
        MediaPlayer player = PlayerHolder.getMediaPlayer();
        player.setMedia(new Media(PlayerHolder.getLibVlc(), uri));
        player.play();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isFinishing()) PlayerHolder.getMediaPlayer().stop();
    }
}

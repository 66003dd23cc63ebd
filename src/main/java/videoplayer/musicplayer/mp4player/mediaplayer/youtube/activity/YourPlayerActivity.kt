/*
 * Plays one YouTube video full screen with custom rewind and forward buttons. launch puts the
 * video id into an Intent extra, and onCreate reads it, enables full screen, then calls
 * initPlayer. initPlayer ties the player view to the lifecycle and waits for onReady before
 * loading the video and adding the seek controls. currentTime is state shared by the listener and
 * the buttons: onCurrentSecond keeps it in step with playback, and each seek button moves it by 10
 * seconds.
 */
package videoplayer.musicplayer.mp4player.mediaplayer.youtube.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.ui.binding.PlayerViewBinding
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.loadOrCueVideo
import com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.DefaultPlayerUiController
import utils.FullScreenHelper
import videoplayer.musicplayer.mp4player.mediaplayer.R

class YourPlayerActivity : AppCompatActivity() {

    lateinit var binding: PlayerViewBinding
    lateinit var youTubePlayer: YouTubePlayer
    /**
     * Last known position in seconds, changed before each seek, so at 42.0 forward seeks to 52.0
     * and back to 32.0.
     */
    private var currentTime = 0f
    lateinit var fullScreenHelper: FullScreenHelper
    lateinit var videoId: String

    private fun initPlayer() {
        lifecycle.addObserver(binding.playerView)

        binding.playerView.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
            override fun onReady(youTubePlayer: YouTubePlayer) {
                this@YourPlayerActivity.youTubePlayer = youTubePlayer
                // This runs only once the player is ready, which is also when youTubePlayer is
                // first assigned. The lifecycle is passed so the library can choose between
                // loading and cueing, starting at 0 seconds.
                youTubePlayer.loadOrCueVideo(lifecycle, videoId, 0f)

                addSeekControls(youTubePlayer)
            }

            override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {
                currentTime = second
            }
        })
    }

    private fun addSeekControls(youTubePlayer: YouTubePlayer) {
        // If either icon is missing, the default controls stay and no seek buttons are added.
        val drawable1 = ContextCompat.getDrawable(this, R.drawable.ic_rewind) ?: return
        val drawable2 = ContextCompat.getDrawable(this, R.drawable.ic_forward) ?: return

        val controls = DefaultPlayerUiController(binding.playerView, youTubePlayer)
        controls.setCustomAction1(drawable1) { seekBackward(youTubePlayer) }
            .setCustomAction2(drawable2) { seekForward(youTubePlayer) }
            .showFullscreenButton(false)
        binding.playerView.setCustomPlayerUi(controls.rootView)
    }

    private fun seekForward(youTubePlayer: YouTubePlayer) {
        currentTime += 10
        youTubePlayer.seekTo(currentTime)
    }

    private fun seekBackward(youTubePlayer: YouTubePlayer) {
        currentTime -= 10
        youTubePlayer.seekTo(currentTime)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PlayerViewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        fullScreenHelper = FullScreenHelper(this)

        // The extra is required here, and launch always sets it under this key.
        videoId = intent.getStringExtra("video_id")!!

        fullScreenHelper.enable()

        // Required for setting the activity to cover shortEdges in devices with cutouts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.attributes.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
        initPlayer()
    }

    companion object {
        fun launch(context: Context?, videoId: String) {
            val intent = Intent(context, YourPlayerActivity::class.java)

            intent.putExtra("video_id", videoId)

            context?.startActivity(intent)
        }
    }
}

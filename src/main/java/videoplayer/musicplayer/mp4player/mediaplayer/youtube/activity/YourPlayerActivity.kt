package videoplayer.musicplayer.mp4player.mediaplayer.youtube.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.ui.binding.PlayerViewBinding
import ma.e_2
import na.a_2
import pa.f_2
import utils.FullScreenHelper
import videoplayer.musicplayer.mp4player.mediaplayer.R

class YourPlayerActivity : AppCompatActivity() {

    lateinit var binding: PlayerViewBinding
    lateinit var youTubePlayer: e_2
    private var currentTime = 0f
    lateinit var fullScreenHelper: FullScreenHelper
    lateinit var videoId: String

    private fun initPlayer() {
        lifecycle.addObserver(binding.ytVideoPlayerView)

        binding.ytVideoPlayerView.c(object : a_2() {
            override fun n(youTubePlayer: e_2) {
                this@YourPlayerActivity.youTubePlayer = youTubePlayer
                f_2.a(youTubePlayer, lifecycle, videoId, 0f)

                addSeekControls(youTubePlayer)
            }

            override fun d(youTubePlayer: e_2, second: Float) {
                currentTime = second
            }
        })
    }

    private fun addSeekControls(youTubePlayer: e_2) {
        val drawable1 = ContextCompat.getDrawable(this, R.drawable.ic_rewind) ?: return
        val drawable2 = ContextCompat.getDrawable(this, R.drawable.ic_forward) ?: return

        binding.ytVideoPlayerView.playerUiController
            .t(drawable1) { seekBackward(youTubePlayer) }
            .b(drawable2) { seekForward(youTubePlayer) }
            .u(false)
    }

    private fun seekForward(youTubePlayer: e_2) {
        currentTime += 10
        youTubePlayer.a(currentTime)
    }

    private fun seekBackward(youTubePlayer: e_2) {
        currentTime -= 10
        youTubePlayer.a(currentTime)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PlayerViewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        fullScreenHelper = FullScreenHelper(this)

        videoId = intent.getStringExtra("video_id")!!

        fullScreenHelper.enable()

        // Required for setting the activity to cover shortEdges in devices with cutouts.
        if (Build.VERSION.SDK_INT >= 28) {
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

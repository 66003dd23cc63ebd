package videoplayer.musicplayer.mp4player.mediaplayer.intro

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import videoplayer.musicplayer.mp4player.mediaplayer.DashBoradActivity
import videoplayer.musicplayer.mp4player.mediaplayer.R

/**
 * First-run screen. Its one button goes on to the dashboard.
 */
class IntroActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_intro)
        findViewById<Button>(R.id.intro_start).setOnClickListener {
            startActivity(Intent(this, DashBoradActivity::class.java))
            finish()
        }
    }
}

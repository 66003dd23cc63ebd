/*
 * Shows the privacy policy screen. Tapping the policy text opens the policy web page in an outside
 * app, and both the back icon and system back close the screen.
 */
package videoplayer.musicplayer.mp4player.mediaplayer.gui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import videoplayer.musicplayer.mp4player.mediaplayer.R

class PrivacyPolicyActivity : AppCompatActivity(){
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_privacy_policy)
        findViewById<TextView>(R.id.policy_id).setOnClickListener{

            // If no app can open the link, startActivity throws, and the empty catch turns the tap
            // into a no-op instead of a crash.
            try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("http://publisher.example/wx-privacy-policy/"))
                startActivity(intent)
            } catch (e: Exception) {
            }
        }
        findViewById<ImageView>(R.id.ic_back).setOnClickListener{
            onBackPressed()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    companion object {
        /**
         * A null context starts nothing, because the intent is launched through a safe call.
         */
        fun start(context: Context?) {
            val intent =  Intent(context, PrivacyPolicyActivity::class.java)
            context?.startActivity(intent)
        }
    }



}

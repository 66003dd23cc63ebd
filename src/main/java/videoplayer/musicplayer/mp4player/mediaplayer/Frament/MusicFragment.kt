/*
 * Music tab that shows how many local audio items MediaLibrary holds. Tapping the song row opens
 * the audio browser through NavigationController. The online list gets this fragment, whose
 * onResult opens a URL in a Custom Tab.
 */
package videoplayer.musicplayer.mp4player.mediaplayer.Frament

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.browser.customtabs.CustomTabsIntent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.adapter.OnlineMusicAdapter
import app.navigation.NavigationController
import videoplayer.musicplayer.mp4player.mediaplayer.R
import videoplayer.musicplayer.mp4player.mediaplayer.ResultListener
import videoplayer.musicplayer.mp4player.mediaplayer.gui.MainActivity
import media.MediaLibrary

class MusicFragment : Fragment(), ResultListener {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val rootview = inflater.inflate(R.layout.fragment_music, container, false)
        val songno = rootview.findViewById<TextView>(R.id.song_no)
        val onlinerecycle = rootview.findViewById<RecyclerView>(R.id.online_audio_recycle)

        onlinerecycle.adapter = OnlineMusicAdapter(this)
        onlinerecycle.isNestedScrollingEnabled = false

        // The count is read once per view creation, so it does not refresh until the view is
        // rebuilt. For example, 12 items show "12 Songs", and 1 item shows "1 Songs".
        songno.text = MediaLibrary.getInstance().getAudioItems().size.toString()+" Songs"

        // The cast throws ClassCastException unless the host is MainActivity.
        val activity = requireActivity() as MainActivity
        val controller = NavigationController(activity)

        val songlinearlayout = rootview.findViewById<ConstraintLayout>(R.id.song_linearlayout)
        songlinearlayout.setOnClickListener { view ->
            onSongListClick(controller, view)
        }

        return rootview
    }

    /**
     * The code argument is ignored, and url opens in a Custom Tab with default settings.
     */
    override fun onResult(code: Int, url: String) {
        val intent = CustomTabsIntent.Builder()
            .build()
        intent.launchUrl(requireActivity(), Uri.parse(url))
    }


    companion object{
        /**
         * Only the controller is used; the tapped view is ignored.
         */
        private fun onSongListClick(materialDrawer: NavigationController, view: View){
            materialDrawer.showAudioBrowser()
        }
    }
}

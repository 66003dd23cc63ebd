/*
 * Shows a list of game entries in a RecyclerView through GameAdapter, which receives this fragment
 * as its ResultListener and reports a chosen entry back through onResult, which then opens
 * YoutubeActivity with that entry's url.
 */
package videoplayer.musicplayer.mp4player.mediaplayer.Frament

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import app.adapter.GameAdapter

import videoplayer.musicplayer.mp4player.mediaplayer.R
import videoplayer.musicplayer.mp4player.mediaplayer.ResultListener
import videoplayer.musicplayer.mp4player.mediaplayer.YoutubeActivity
import videoplayer.musicplayer.mp4player.mediaplayer.firebase.FirebaseSingleton

class GameFragment : Fragment(), ResultListener {

    private var recyclerView: RecyclerView? = null
    override fun onCreateView( inflater: LayoutInflater,container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_game,container,false)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView = view.findViewById(R.id.game_recycleview)
        // Only the listener is passed to the adapter, so the list it shows is whatever the adapter
        // reads on its own; this line just logs the shared list's size.
        println("GameFragment.onViewCreated " + FirebaseSingleton.gameList.size)
        val adapter = GameAdapter(this)
        recyclerView?.adapter = adapter
    }

    /**
     * The position is ignored; only the url is forwarded, under the "url" extra.
     */
    override fun onResult(position: Int, url: String) {
        val intent = Intent(requireActivity(),YoutubeActivity::class.java)
        intent.putExtra("url",url)
        startActivity(intent)
    }

}

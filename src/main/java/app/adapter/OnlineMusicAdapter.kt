/*
 * Lists each entry of FirebaseSingleton.audioList as a row with a Glide-loaded cover and the track
 * name from its music field. Tapping the row passes the row index and the entry's music_url to the
 * ResultListener given to the constructor, then prints that URL. Unlike the game and category
 * adapters, this one logs no analytics event. It keeps no data of its own and reads the shared
 * list on every count, bind and click.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import videoplayer.musicplayer.mp4player.mediaplayer.R
import videoplayer.musicplayer.mp4player.mediaplayer.ResultListener
import videoplayer.musicplayer.mp4player.mediaplayer.firebase.FirebaseSingleton

class OnlineMusicAdapter(private val itemClick: ResultListener) :
    RecyclerView.Adapter<OnlineMusicAdapter.MusicViewHolder>() {

    /**
     * The three views are found once per inflated row, straight from the item parameter.
     */
    class MusicViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        val audioIcon: ImageView = item.findViewById(R.id.audio_ic)
        val audioName: TextView = item.findViewById(R.id.txt_audioname)
        val musicItem: ConstraintLayout = item.findViewById(R.id.music_item)

    }

    override fun onBindViewHolder(holder: MusicViewHolder, i: Int) {
        Glide.with(holder.itemView.context).load(FirebaseSingleton.audioList[i].image_url)
            .into(holder.audioIcon)
        holder.audioName.text = FirebaseSingleton.audioList[i].music
        // The whole row layout takes the tap, and i is captured at bind time, so the click reads
        // the entry at that index.
        holder.musicItem.setOnClickListener { onMusicClick(i, it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): MusicViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.audio_singleitem, parent, false)
        return MusicViewHolder(view)
    }

    override fun getItemCount(): Int {
        return FirebaseSingleton.audioList.size
    }

    private fun onMusicClick(i: Int, view: View) {
        itemClick.onResult(i, FirebaseSingleton.audioList[i].music_url)

        println("OnlineMusicAdapter111.onBindViewHolder........." + FirebaseSingleton.audioList[i].music_url)
    }
}

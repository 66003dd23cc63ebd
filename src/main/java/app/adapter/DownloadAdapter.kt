/*
 * Shows up to five thumbnails of downloaded videos, each loaded by Glide from a VideoModal's path,
 * and opens DownloaadVideoPlayActivity for a tapped one. The list is given once to the constructor
 * and kept as is. getItemCount caps the rows at five, so with 8 videos only indices 0 to 4 are
 * ever bound. A tap puts the video's path under "video_path" and true under "from" in the intent,
 * then starts the activity from the row's context.
 */
package app.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import videoplayer.musicplayer.mp4player.mediaplayer.DownloaadVideoPlayActivity
import videoplayer.musicplayer.mp4player.mediaplayer.R
import videoplayer.musicplayer.mp4player.mediaplayer.modal.VideoModal
import kotlin.math.min

class DownloadAdapter(download_video: List<VideoModal>) :
    RecyclerView.Adapter<DownloadAdapter.DownloadViewHolder>() {
    private val videoModals: List<VideoModal>?

    init {
        videoModals = download_video
    }

    class DownloadViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        val thumbnail: ImageView = itemView.findViewById(R.id.game_ic)

    }

    override fun onBindViewHolder(holder: DownloadViewHolder, i: Int) {
        Glide.with(holder.itemView.context)
            .load(videoModals?.get(i)?.path)
            .into(holder.thumbnail)
        // The thumbnail itself is the click target, and the lambda keeps the index from this bind.
        holder.thumbnail.setOnClickListener { onDownloadClick(holder, i, it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): DownloadViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.download_singleitem, parent, false)
        return DownloadViewHolder(view)
    }

    override fun getItemCount(): Int {
        // min keeps the count at no more than five, so a list of 3 videos gives 3 rows.
        return min(videoModals!!.size, 5)
    }

    private fun onDownloadClick(holder: DownloadViewHolder, i: Int, view: View) {
        val intent = Intent(holder.itemView.context, DownloaadVideoPlayActivity::class.java)

        intent.putExtra("video_path", videoModals?.get(i)?.path)
        intent.putExtra("from", true)
        holder.itemView.context.startActivity(intent)
    }


}

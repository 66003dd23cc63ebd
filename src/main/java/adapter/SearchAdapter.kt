/*
 * Shows paged online search results, with the title over the channel name, and reports a tapped
 * video with its current position. Pages arrive through submitResults, and PagedListAdapter diffs
 * each new list against the last with DIFF off the main thread before updating the rows.
 */
package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import results.SearchResultList
import videoplayer.musicplayer.mp4player.mediaplayer.youtube.model.SearchedVideo

/** The online search's results: each video's title and channel. */
class SearchAdapter(private val context: Context, private val listener: OnVideoClickListener) :
    PagedListAdapter<SearchedVideo.Item, SearchAdapter.Holder>(DIFF) {

    interface OnVideoClickListener {
        fun onVideoClick(item: SearchedVideo.Item, position: Int)
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(android.R.id.text1)
        val channel: TextView = view.findViewById(android.R.id.text2)
    }

    /**
     * SearchResultList is accepted by submitList, so it is a PagedList whose pages load as rows
     * scroll into view.
     */
    fun submitResults(results: SearchResultList<SearchedVideo.Item>) = submitList(results)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // getItem is null for a placeholder whose page has not loaded yet; the row is bound again
        // once that page arrives.
        val item = getItem(position) ?: return
        holder.title.text = item.snippet.title
        holder.channel.text = item.snippet.channelTitle
        // The position is read at tap time, so it follows moves made since binding; it is -1
        // (NO_POSITION) once the row is gone.
        holder.itemView.setOnClickListener { listener.onVideoClick(item, holder.bindingAdapterPosition) }
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<SearchedVideo.Item>() {
            // Rows count as the same video when their videoId matches, so a reordered page moves
            // rows instead of redrawing them.
            override fun areItemsTheSame(old: SearchedVideo.Item, new: SearchedVideo.Item) = old.id.videoId == new.id.videoId
            override fun areContentsTheSame(old: SearchedVideo.Item, new: SearchedVideo.Item) = old == new
        }
    }
}

/*
 * Shows the recent searches as one-line text rows and reports a tapped search with its index to
 * the listener. The list is held by reference, so whoever changes it must also notify the adapter.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import videoplayer.musicplayer.mp4player.mediaplayer.R
import videoplayer.musicplayer.mp4player.mediaplayer.youtube.model.RecentSearch

/** The keys searched for before; a tap searches one again. */
class HistoryAdapter(private val searches: MutableList<RecentSearch>, private val listener: OnRecentClickListener) :
    RecyclerView.Adapter<HistoryAdapter.Holder>() {

    interface OnRecentClickListener {
        fun onRecentClick(search: RecentSearch?, position: Int)
    }

    /**
     * The inflated row is itself the TextView, so search_key_item must have a TextView as its root
     * or the cast in onCreateViewHolder fails.
     */
    class Holder(val key: TextView) : RecyclerView.ViewHolder(key)

    override fun getItemCount() = searches.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.search_key_item, parent, false) as TextView)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.key.text = searches[position].recent
        // The search is read from the list at tap time, at the index the row was bound at.
        holder.key.setOnClickListener { listener.onRecentClick(searches[position], position) }
    }
}

/*
 * Shows the hot-search keys as one-line text rows, each inflated from search_key_item with a
 * TextView root, and hands a tapped key and its index to the listener.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import videoplayer.musicplayer.mp4player.mediaplayer.R

/** The keys most searched for now; a tap searches one. */
class HotSearchAdapter(private val keys: ArrayList<String>, private val listener: OnKeyClickListener) :
    RecyclerView.Adapter<HotSearchAdapter.Holder>() {

    interface OnKeyClickListener {
        fun onHotSearchClick(key: String, position: Int)
    }

    class Holder(val key: TextView) : RecyclerView.ViewHolder(key)

    override fun getItemCount() = keys.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.search_key_item, parent, false) as TextView)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.key.text = keys[position]
        // The key is read at tap time from the index the row was bound at, so the rows must be
        // bound again after the list changes.
        holder.key.setOnClickListener { listener.onHotSearchClick(keys[position], position) }
    }
}

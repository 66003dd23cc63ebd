/*
 * Lists local media that match a search in two-line rows, with the file name above and the artist
 * or folder below, and passes a tapped item to the click listener. setItems does not notify the
 * view, so the caller must trigger the refresh after it.
 */
package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.AttrResolver
import media.MediaItem

/** The device's media that match the search: each file's name and folder. */
class LocalSearchAdapter : RecyclerView.Adapter<LocalSearchAdapter.Holder>() {
    private var items: List<MediaItem> = emptyList()
    /**
     * Null until setItems, but the list is empty until then too, so no row is ever bound without a
     * context.
     */
    private var context: Context? = null
    private var onItemClick: ((MediaItem) -> Unit)? = null

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(android.R.id.text1)
        val subtitle: TextView = view.findViewById(android.R.id.text2)
    }

    fun setItems(context: Context, items: ArrayList<MediaItem>) {
        this.context = context
        // A copy, so later changes to the caller's list do not reach the rows.
        this.items = ArrayList(items)
    }

    fun setOnItemClickListener(listener: (MediaItem) -> Unit) {
        onItemClick = listener
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.title.text = item.fileName
        holder.subtitle.text = AttrResolver.getMediaSubtitle(context, item)
        holder.itemView.setOnClickListener { onItemClick?.invoke(item) }
    }
}

/*
 * Shows the shared category list from FirebaseSingleton as cards, each with a Glide-loaded image
 * and a title, and reports a tapped card to the ResultListener passed to the constructor. The
 * adapter keeps no copy of the data. getItemCount, onBindViewHolder and onCategoryClick all index
 * FirebaseSingleton.categoryList directly, so the rows reflect whatever that list holds when
 * RecyclerView asks. A click first hands the row index and its video_url to the listener, then
 * stores the category's video name and logs an analytics event under that name.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.firebase.analytics.FirebaseAnalytics
import videoplayer.musicplayer.mp4player.mediaplayer.R
import videoplayer.musicplayer.mp4player.mediaplayer.ResultListener
import videoplayer.musicplayer.mp4player.mediaplayer.firebase.FirebaseAnalytic
import videoplayer.musicplayer.mp4player.mediaplayer.firebase.FirebaseSingleton

class CategoryAdapter(private val itemClick: ResultListener) :
    RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder>() {


    /**
     * Finds the icon, title and card views once per inflated row, so each rebind only sets their
     * contents.
     */
    class CategoryViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        private val rootView = item
        val gameIcon: ImageView = itemView.findViewById(R.id.game_ic)
        val nameText: TextView = itemView.findViewById(R.id.name)

        val itemLayout: CardView = itemView.findViewById(R.id.item_layout)


    }

    override fun onBindViewHolder(holder: CategoryViewHolder, i: Int) {
        Glide.with(holder.itemView.context).load(FirebaseSingleton.categoryList[i].image_url)
            .into(holder.gameIcon)

        println("CategoryAdapter.onBindViewHolder..... " + FirebaseSingleton.categoryList[i].video_url)
        holder.nameText.text = FirebaseSingleton.categoryList[i].video
        // The whole card takes the tap, not just the icon, and the lambda keeps the index i from
        // this bind.
        holder.itemLayout.setOnClickListener { onCategoryClick(i, holder, it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): CategoryViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.category_singleitem, parent, false)
        return CategoryViewHolder(view)
    }

    override fun getItemCount(): Int {
        return FirebaseSingleton.categoryList.size
    }

    private fun onCategoryClick(i: Int, holder: CategoryViewHolder, view: View) {

        itemClick.onResult(i, FirebaseSingleton.categoryList[i].video_url)

        // The shared field is overwritten on each tap and then used as the event name, so the
        // logged event is named by the tapped category's video value.
        FirebaseAnalytic.CATEGORY_DASH = FirebaseSingleton.categoryList[i].video
        val firebaseAnalytics = FirebaseAnalytics.getInstance(holder.itemView.context)
        firebaseAnalytics.logEvent(FirebaseAnalytic.CATEGORY_DASH, null)


    }
}

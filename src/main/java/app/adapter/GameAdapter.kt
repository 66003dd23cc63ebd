/*
 * Lists every game in FirebaseSingleton.gameList as a Glide-loaded icon. On a tap it sends the row
 * index and that game's game_url to the ResultListener passed in, then logs the GAME_PLAY_GAMEPAGE
 * analytics event. Row count, binding and clicks all read the shared list directly, so the adapter
 * holds no data of its own. For a change to that list to reach the screen, its owner must call one
 * of RecyclerView's notify methods.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.firebase.analytics.FirebaseAnalytics
import videoplayer.musicplayer.mp4player.mediaplayer.R
import videoplayer.musicplayer.mp4player.mediaplayer.ResultListener
import videoplayer.musicplayer.mp4player.mediaplayer.firebase.FirebaseAnalytic
import videoplayer.musicplayer.mp4player.mediaplayer.firebase.FirebaseSingleton

class GameAdapter(private val itemClick: ResultListener) :
    RecyclerView.Adapter<GameAdapter.GameViewHolder>() {


    class GameViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        private val rootView = item
        val gameIcon: ImageView = itemView.findViewById(R.id.game_ic)

    }

    override fun onBindViewHolder(holder: GameViewHolder, i: Int) {
        Glide.with(holder.itemView.context).load(FirebaseSingleton.gameList[i].image_url)
            .into(holder.gameIcon)


        // The icon is the click target, and the lambda keeps the index i from this bind.
        holder.gameIcon.setOnClickListener { onGameClick(i, holder, it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): GameViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.game_singleitem, parent, false)
        return GameViewHolder(view)
    }

    override fun getItemCount(): Int {
        println("GameAdapter.onCreateViewHolder 222   " + FirebaseSingleton.gameList.size)

        // There is no cap here, unlike GameDashAdapter, which shows at most five games from the
        // same list.
        return FirebaseSingleton.gameList.size
    }

    private fun onGameClick(i: Int, holder: GameViewHolder, view: View) {


        itemClick.onResult(i, FirebaseSingleton.gameList[i].game_url)
        // The analytics instance is fetched on each tap from the row's context, after the listener
        // has been called.
        val firebaseAnalytics = FirebaseAnalytics.getInstance(holder.itemView.context)
        firebaseAnalytics.logEvent(FirebaseAnalytic.GAME_PLAY_GAMEPAGE, null)
    }
}

/*
 * Shows a preview of at most the first five games from FirebaseSingleton.gameList as Glide-loaded
 * icons, using the same game_singleitem row layout as GameAdapter. A tapped icon hands its index
 * and game_url to the ResultListener, then logs the GAME_PLAY_DASH event. This keeps dashboard
 * taps apart from GameAdapter's GAME_PLAY_GAMEPAGE ones. Because the count is capped, bound
 * indices stay below five, and each index matches the same game's position in the full list.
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
import kotlin.math.min

class GameDashAdapter(private val itemClick: ResultListener) :
    RecyclerView.Adapter<GameDashAdapter.GameDashViewHolder>() {


    class GameDashViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        private val rootView = item
        val gameIcon: ImageView = itemView.findViewById(R.id.game_ic)

    }

    override fun onBindViewHolder(holder: GameDashViewHolder, i: Int) {
        Glide.with(holder.itemView.context).load(FirebaseSingleton.gameList[i].image_url)
            .into(holder.gameIcon)
        println("GameDashAdapter.onBindViewHolder......." + FirebaseSingleton.gameList[0].game_image)

        // The icon is the click target, and the lambda keeps the index i from this bind for the
        // click.
        holder.gameIcon.setOnClickListener { onGameDashClick(i, holder, it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): GameDashViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.game_singleitem, parent, false)
        return GameDashViewHolder(view)
    }

    override fun getItemCount(): Int {
        println("GameAdapter.onCreateViewHolder 222   " + FirebaseSingleton.gameList.size)


        // With 12 games this gives 5 rows, and with 3 games it gives 3.
        return min(FirebaseSingleton.gameList.size, 5)
    }

    private fun onGameDashClick(i: Int, holder: GameDashViewHolder, view: View) {


        itemClick.onResult(i, FirebaseSingleton.gameList[i].game_url)
        val firebaseAnalytics = FirebaseAnalytics.getInstance(holder.itemView.context)
        // The event name differs from the one in GameAdapter, so the two entry points to the same
        // games can be counted separately.
        firebaseAnalytics.logEvent(FirebaseAnalytic.GAME_PLAY_DASH, null)


    }
}

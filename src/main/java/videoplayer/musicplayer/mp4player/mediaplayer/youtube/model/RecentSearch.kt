/*
 * A Room row for one recent search string; an id of 0 lets Room generate the key on insert.
 */
package videoplayer.musicplayer.mp4player.mediaplayer.youtube.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "recent_search")
data class RecentSearch(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val recent: String
)

/*
 * Room generates the implementation, and each method suspends, so callers run them from a
 * coroutine.
 */
package database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import videoplayer.musicplayer.mp4player.mediaplayer.youtube.model.RecentSearch

/** The recent search keys, newest first. */
@Dao
interface RecentDao {
    @Insert
    suspend fun insert(search: RecentSearch)

    /**
     * The highest id comes first.
     */
    @Query("SELECT * FROM recent_search ORDER BY id DESC")
    suspend fun getAll(): List<RecentSearch>

    /**
     * Clears every saved search; no single row can be deleted here.
     */
    @Query("DELETE FROM recent_search")
    suspend fun deleteAll()
}

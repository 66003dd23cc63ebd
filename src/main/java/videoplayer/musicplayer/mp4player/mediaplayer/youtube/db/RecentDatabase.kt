/*
 * A Room database holding the RecentSearch table, reached through RecentDao and built at most once
 * per process by getInstance.
 */
package videoplayer.musicplayer.mp4player.mediaplayer.youtube.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import database.RecentDao
import videoplayer.musicplayer.mp4player.mediaplayer.youtube.model.RecentSearch

/** The search keys typed on the YouTube search screen, kept in recent_search.db. */
@Database(entities = [RecentSearch::class], version = 1, exportSchema = false)
abstract class RecentDatabase : RoomDatabase() {
    abstract fun recentDao(): RecentDao

    companion object {
        @Volatile
        private var instance: RecentDatabase? = null

        /**
         * The volatile field is read without a lock, then checked again inside synchronized, so
         * racing threads build only one instance. The application context keeps no activity alive.
         */
        fun getInstance(context: Context): RecentDatabase = instance ?: synchronized(this) {
            instance ?: Room.databaseBuilder(context.applicationContext, RecentDatabase::class.java, "recent_search.db")
                .build().also { instance = it }
        }
    }
}

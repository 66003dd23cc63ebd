package videoplayer.musicplayer.mp4player.mediaplayer.youtube.db

import androidx.room.RoomDatabase

abstract class RecentDatabase : RoomDatabase()

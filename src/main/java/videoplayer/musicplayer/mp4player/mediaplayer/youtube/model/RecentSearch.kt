package videoplayer.musicplayer.mp4player.mediaplayer.youtube.model

data class RecentSearch(
    val id: Int = 0,
    val recent: String
)

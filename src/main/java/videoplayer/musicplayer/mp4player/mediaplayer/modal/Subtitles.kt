/*
 * Groups ItemXX entries with an expiration value and a status flag.
 */
package videoplayer.musicplayer.mp4player.mediaplayer.modal

data class Subtitles(
    val expiration: Int,
    val items: List<ItemXX>,
    val status: Boolean
)

/*
 * Groups ItemXXX entries with an expiration value and a status flag.
 */
package videoplayer.musicplayer.mp4player.mediaplayer.modal

data class Videos(
    val expiration: Int,
    val items: List<ItemXXX>,
    val status: Boolean
)

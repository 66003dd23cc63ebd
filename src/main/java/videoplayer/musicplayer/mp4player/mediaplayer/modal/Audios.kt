/*
 * Immutable holder grouping Item entries with a status flag and an expiration value.
 */
package videoplayer.musicplayer.mp4player.mediaplayer.modal

data class Audios(
    val expiration: Int,
    val items: List<Item>,
    val status: Boolean
)

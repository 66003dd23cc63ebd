/*
 * Immutable image reference: a url string with integer width and height.
 */
package videoplayer.musicplayer.mp4player.mediaplayer.modal

data class Avatar(
    val height: Int,
    val url: String,
    val width: Int
)

/*
 * Thumbnail image with URL, pixel dimensions and a moving flag.
 */
package videoplayer.musicplayer.mp4player.mediaplayer.modal

data class Thumbnail(
    val height: Int,
    val moving: Boolean,
    val url: String,
    val width: Int
)

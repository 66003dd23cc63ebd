/*
 * Thumbnail image with URL and pixel dimensions, without a moving flag.
 */
package videoplayer.musicplayer.mp4player.mediaplayer.modal

data class ThumbnailX(
    val height: Int,
    val url: String,
    val width: Int
)

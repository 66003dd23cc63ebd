/*
 * Carries every Item field plus hasAudio, quality, width and height, yet is a separate type, not a
 * subclass of Item.
 */
package videoplayer.musicplayer.mp4player.mediaplayer.modal

data class ItemXXX(
    val extension: String,
    val hasAudio: Boolean,
    val height: Int,
    val lastModified: Long,
    val lengthMs: Int,
    val mimeType: String,
    val quality: String,
    val size: Int,
    val sizeText: String,
    val url: String,
    val width: Int
)

/*
 * Immutable media entry holding url, extension, MIME type, size, sizeText, lengthMs and
 * lastModified.
 */
package videoplayer.musicplayer.mp4player.mediaplayer.modal

data class Item(
    val extension: String,
    val lastModified: Long,
    val lengthMs: Int,
    val mimeType: String,
    val size: Int,
    val sizeText: String,
    val url: String
)

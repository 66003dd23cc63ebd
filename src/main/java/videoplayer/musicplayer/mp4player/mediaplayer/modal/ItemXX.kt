/*
 * Immutable triple of code, text and url strings, compared field by field.
 */
package videoplayer.musicplayer.mp4player.mediaplayer.modal

data class ItemXX(
    val code: String,
    val text: String,
    val url: String
)

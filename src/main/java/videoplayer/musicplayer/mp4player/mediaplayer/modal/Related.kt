/*
 * Holds a list of ItemX entries together with a next token string.
 */
package videoplayer.musicplayer.mp4player.mediaplayer.modal

data class Related(
    val items: List<ItemX>,
    val nextToken: String
)

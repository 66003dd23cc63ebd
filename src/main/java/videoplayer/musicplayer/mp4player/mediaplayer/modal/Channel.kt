/*
 * Holds a channel's id, name, type, two verification flags and its Avatar list.
 */
package videoplayer.musicplayer.mp4player.mediaplayer.modal

data class Channel(
    val avatar: List<Avatar>,
    val id: String,
    val isVerified: Boolean,
    val isVerifiedArtist: Boolean,
    val name: String,
    val type: String
)

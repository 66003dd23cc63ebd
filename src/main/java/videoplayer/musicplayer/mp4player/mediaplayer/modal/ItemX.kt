/*
 * Immutable entry combining a Channel, a Thumbnail list, a live flag and text fields; data-class
 * equality compares all nine fields.
 */
package videoplayer.musicplayer.mp4player.mediaplayer.modal

data class ItemX(
    val channel: Channel,
    val id: String,
    val isLiveNow: Boolean,
    val lengthText: String,
    val publishedTimeText: String,
    val thumbnails: List<Thumbnail>,
    val title: String,
    val type: String,
    val viewCountText: String
)

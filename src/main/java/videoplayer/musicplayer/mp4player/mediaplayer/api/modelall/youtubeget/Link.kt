/*
 * Pairs a link string with its quality label, one entry of YoutubeGet.links.
 */
package videoplayer.musicplayer.mp4player.mediaplayer.api.modelall.youtubeget

data class Link(
    val link: String,
    val quality: String
)

/*
 * Holds one response record: title, author, picture, duration and publish values, success flag,
 * untyped message and quality-tagged links.
 */
package videoplayer.musicplayer.mp4player.mediaplayer.api.modelall.youtubeget

data class YoutubeGet(
    val author: String,
    val duration: Int,
    val durationText: String,
    val links: List<Link>,
    val message: Any,
    val picture: String,
    val published: Int,
    val publishedText: String,
    val src_url: String,
    val success: Boolean,
    val title:String
)

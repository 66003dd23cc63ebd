/*
 * One catalog video entry, whose image_url is typed Any, unlike String in MusicData.
 */
package videoplayer.musicplayer.mp4player.mediaplayer.api.modelall.crm

data class VideoData(
    val created_at: String,
    val id: Int,
    val image_url: Any,
    val updated_at: String,
    val video: String,
    val video_image: String,
    val video_url: String
)

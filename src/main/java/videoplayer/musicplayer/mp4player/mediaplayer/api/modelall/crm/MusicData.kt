/*
 * One catalog music entry; Gson may leave non-null fields null if keys are missing.
 */
package videoplayer.musicplayer.mp4player.mediaplayer.api.modelall.crm

data class MusicData(
    val created_at: String,
    val id: Int,
    val image_url: String,
    val music: String,
    val music_image: String,
    val music_url: String,
    val updated_at: String
)

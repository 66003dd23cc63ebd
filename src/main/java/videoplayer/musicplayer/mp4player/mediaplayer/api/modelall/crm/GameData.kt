/*
 * One catalog game entry, where image_url is Any so any JSON value deserialises.
 */
package videoplayer.musicplayer.mp4player.mediaplayer.api.modelall.crm

data class GameData(
    val created_at: String,
    val game: String,
    val game_image: String,
    val game_url: String,
    val id: Int,
    val image_url: Any,
    val updated_at: String
)

/*
 * Gson target for the catalog response, holding the game, music and video lists.
 */
package videoplayer.musicplayer.mp4player.mediaplayer.api.modelall.crm

data class CRMData(
    val game_data: List<GameData>,
    val music_data: List<MusicData>,
    val video_data: List<VideoData>
)

/*
 * Holds one video's metadata: title, description, channel, length, view count, live and region
 * flags, and nested audio, video, subtitle, related and thumbnail data.
 */
package videoplayer.musicplayer.mp4player.mediaplayer.modal

/**
 * Every property is non-nullable with no default, so each must be supplied on construction;
 * viewCount and lengthSeconds are Int, capping them at Int.MAX_VALUE.
 */
data class YoutubeModel(
    val audios: Audios,
    val channel: Channel,
    val description: String,
    val id: String,
    val isLiveNow: Boolean,
    val isLiveStream: Boolean,
    val isRegionRestricted: Boolean,
    val lengthSeconds: Int,
    val publishedTimeText: String,
    val related: Related,
    val status: Boolean,
    val subtitles: Subtitles,
    val thumbnails: List<ThumbnailX>,
    val title: String,
    val type: String,
    val videos: Videos,
    val viewCount: Int
)

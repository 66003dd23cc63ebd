package videoplayer.musicplayer.mp4player.mediaplayer.modal

import java.io.File

/**
 * One downloaded video file, as listed from the download folder.
 */
data class VideoModal(
    val file: File?,
    val title: String,
    val path: String?
)

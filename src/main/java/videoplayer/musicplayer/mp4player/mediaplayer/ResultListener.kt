/*
 * Callback contract that hands an implementer a numeric code and a message string.
 */
package videoplayer.musicplayer.mp4player.mediaplayer

interface ResultListener {
    fun onResult(code: Int, message: String)
}

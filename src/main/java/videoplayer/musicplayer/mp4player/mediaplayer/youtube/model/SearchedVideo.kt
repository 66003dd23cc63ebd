/*
 * Data classes shaped like a paged JSON search answer: a page token, then items that each pair a
 * video id with a title and named thumbnails.
 */
package videoplayer.musicplayer.mp4player.mediaplayer.youtube.model

/** One page of YouTube's search answer; a null nextPageToken means it is the last page. */
data class SearchedVideo(
    val nextPageToken: String?,
    val items: List<Item>?
) {
    data class Item(val id: Id, val snippet: Snippet)

    data class Id(val videoId: String)

    data class Snippet(val title: String, val channelTitle: String?, val thumbnails: Map<String, Thumbnail>?)

    data class Thumbnail(val url: String)
}

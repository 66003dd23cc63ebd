/*
 * Calls YouTube's search endpoint through Retrofit with a suspend function and wraps each page in
 * a Result. Every request asks for snippet-part video results, PAGE_SIZE at a time, with API_KEY
 * as the key. The base URL comes from the system property app.youtube.url when that is set.
 */
package app.repository

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query
import videoplayer.musicplayer.mp4player.mediaplayer.youtube.model.SearchedVideo

/** YouTube's video search (Data API v3), one page at a time. */
class SearchRepository {

    interface YoutubeSearchApi {
        @GET("search?part=snippet&type=video")
        suspend fun search(
            @Query("q") query: String,
            @Query("channelId") channelId: String?,
            @Query("pageToken") pageToken: String?,
            @Query("maxResults") maxResults: Int,
            @Query("key") key: String
        ): SearchedVideo
    }

    private val api: YoutubeSearchApi = Retrofit.Builder()
        .baseUrl(BASE_URL_youtube)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(YoutubeSearchApi::class.java)

    /**
     * The page after pageToken (the first page when it is null); an empty channelId searches all
     * channels. A failed request throws, so the caller's handler sees it.
     */
    suspend fun search(query: String, channelId: String, pageToken: String?): Result<SearchedVideo> =
        Result.success(api.search(query, channelId.ifEmpty { null }, pageToken, PAGE_SIZE, API_KEY))

    companion object {
        const val PAGE_SIZE = 10
        private const val API_KEY = "YOUR_YOUTUBE_API_KEY"
        private val BASE_URL_youtube = System.getProperty("app.youtube.url", "https://www.googleapis.com/youtube/v3/")!!
    }
}

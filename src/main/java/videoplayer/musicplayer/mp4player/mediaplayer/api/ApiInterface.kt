/*
 * Declares the Retrofit endpoints. One fetches catalog data as CRMData, and three send a post URL
 * as the "url" query parameter and return YoutubeGet.
 */
package videoplayer.musicplayer.mp4player.mediaplayer.api

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import videoplayer.musicplayer.mp4player.mediaplayer.api.modelall.crm.CRMData
import videoplayer.musicplayer.mp4player.mediaplayer.api.modelall.youtubeget.YoutubeGet

interface ApiInterface {
    /**
     * This path resolves against the base URL of the Retrofit instance that created the proxy, so
     * it belongs with Apiclient.apiCRMData.
     */
    @GET("getdata")
    fun getCrmData(): Call<CRMData>

    @GET("facebook?")
    fun getFacebookVideo(
        @Query("url") facebookURL: String
    ): Call<YoutubeGet>

    @GET("instagram?")
    fun getInstagramVideo(
        @Query("url") instagramURL: String
    ): Call<YoutubeGet>

    @GET("youtube?")
    fun getYoutubeVideo(
        @Query("url") videoUrl: String
    ): Call<YoutubeGet>
}

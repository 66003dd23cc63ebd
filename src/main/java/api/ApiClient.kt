/*
 * Builds one Retrofit client for the hot-search server and exposes its single call through the
 * inner Service. The base URL comes from the system property app.hotsearch.url when that is set,
 * and the relative path hotsearch is appended to it. Gson turns the JSON body into a
 * HotSearchResponse.
 */
package api

import android.content.Context
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import videoplayer.musicplayer.mp4player.mediaplayer.youtube.model.HotSearchResponse

/**
 * The hot-search server: the search keys most asked for now. Its base URL ends in "/" as Retrofit
 * requires.
 */
class ApiClient private constructor(context: Context) {

    interface HotSearchApi {
        @GET("hotsearch")
        fun hotSearch(): Call<HotSearchResponse>
    }

    /** Each call is sent on its own thread and answered on the main thread. */
    inner class Service {
        fun getHotSearch(callback: Callback<HotSearchResponse>) {
            api.hotSearch().enqueue(callback)
        }
    }

    private val api: HotSearchApi = Retrofit.Builder()
        .baseUrl(BASE_URL_hot)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(HotSearchApi::class.java)
    private val service = Service()

    fun getService(): Service = service

    companion object {
        private val BASE_URL_hot = System.getProperty("app.hotsearch.url", "https://hot-search.example/api/")!!

        @JvmStatic
        fun create(context: Context): ApiClient = ApiClient(context)
    }
}

/*
 * Builds two Retrofit clients on demand, both exposing ApiInterface. The video lookup client uses
 * an OkHttp client that adds two headers to every request, while the catalog client uses
 * Retrofit's default client. Base URLs come from JVM system properties, with built-in defaults,
 * and are read once when the object initialises.
 */
package videoplayer.musicplayer.mp4player.mediaplayer.api

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object Apiclient {


    /**
     * This is read once when Apiclient loads, so a property set later is ignored. Retrofit
     * requires a base URL ending in a slash, so any override must keep one.
     */
    private val BASE_URL_youtube=System.getProperty("app.video.url", "https://social-media-video-downloader.p.rapidapi.com/smvd/get/")!!
    private val BASE_URL_crm=System.getProperty("app.crm.url", "https://media-catalog.example/public/api/")!!


    val apiYIF: ApiInterface by lazy {
        getRetrofitGet().create(ApiInterface::class.java)
    }
    val apiCRMData: ApiInterface by lazy {
        getRetrofitcrm().create(ApiInterface::class.java)
    }

    private fun addHeaderAllYIF(builder: OkHttpClient.Builder){
        // It runs as an application interceptor, so each call gets both headers once before it is
        // sent.
        builder.interceptors().add(Interceptor { chain ->
            val original = chain.request()
            val request = original.newBuilder()
                .addHeader("X-RapidAPI-Key", "YOUR_RAPIDAPI_KEY")
                .addHeader("X-RapidAPI-Host", "social-media-video-downloader.p.rapidapi.com")
                .build()
            chain.proceed(request)
        })
    }
    internal fun getOkHttpClientYIF(): OkHttpClient {
        val client: OkHttpClient.Builder = OkHttpClient.Builder()
        Apiclient.addHeaderAllYIF(client)
        return client.build()
    }


    private val retrofitcrm: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(BASE_URL_crm)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    private val retrofitGet: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(BASE_URL_youtube)
            .client(getOkHttpClientYIF())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }


    internal fun getRetrofitGet(): Retrofit {
        return retrofitGet
    }

    internal fun getRetrofitcrm(): Retrofit {
        return retrofitcrm
    }

}

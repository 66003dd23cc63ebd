/*
 * Builds two Retrofit clients lazily, each with a Gson converter and a base URL taken from a
 * system property with a built-in default. serverApi and serverAdApi both expose
 * ServerApiInterface, but they resolve its relative paths against different base URLs.
 */
package com.renmerel.adengine.fetchdatfromcms.apis

import retrofit2.Retrofit

import retrofit2.converter.gson.GsonConverterFactory

object ServerApiClient {
    /**
     * The base URL ends in '/' so that relative paths such as "tokens" are appended to it.
     */
    private val retrofitServerClient: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(System.getProperty("adengine.server.url", "https://ads.example/adserver/public/api/adserver/")!!).addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    val serverApi: ServerApiInterface by lazy {
        retrofitServerClient.create(ServerApiInterface::class.java)
    }

    private val retrofitServerAdClient: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(System.getProperty("adengine.ad.url", "https://ads.example/adserver/public/api/")!!).addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    val serverAdApi: ServerApiInterface by lazy {
        retrofitServerAdClient.create(ServerApiInterface::class.java)
    }
}

package com.renmerel.adengine.fetchdatfromcms.apis

import retrofit2.Retrofit

import eg.a_2

/**
 * Two lazily built clients on one host with different base paths. Both expose ServerApiInterface,
 * so the full URL depends on which client is used.
 */
object ServerApiClient {
    private val retrofitServerClient: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl("https://ads.example/adserver/public/api/adserver/").addConverterFactory(a_2.f())
            .build()
    }

    val serverApi: ServerApiInterface by lazy {
        retrofitServerClient.create(ServerApiInterface::class.java)
    }

    private val retrofitServerAdClient: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl("https://ads.example/adserver/public/api/").addConverterFactory(a_2.f())
            .build()
    }

    val serverAdApi: ServerApiInterface by lazy {
        retrofitServerAdClient.create(ServerApiInterface::class.java)
    }
}

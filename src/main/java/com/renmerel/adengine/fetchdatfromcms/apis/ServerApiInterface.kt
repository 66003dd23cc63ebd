/*
 * Declares the Retrofit endpoints: one GET returns the ad configuration as AdsApiModal, and one
 * form-encoded POST sends a token.
 */
package com.renmerel.adengine.fetchdatfromcms.apis

import com.renmerel.adengine.fetchdatfromcms.modal.AdsApiModal
import com.renmerel.adengine.fetchdatfromcms.modal.TokenModel

import retrofit2.Call

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ServerApiInterface {
    /**
     * Retrofit leaves null query values out of the request URL.
     */
    @GET("adserver?")
    fun getAdResult(
        @Query("cmstoken") cmstoken: String?,
        @Query("version") version: String?
    ): Call<AdsApiModal>

    @POST("tokens")
    @FormUrlEncoded
    fun sendTokenToCMS(
        @Field("token") token: String?, @Field("cmstoken") cmstoken: String?
    ): Call<TokenModel>
}

package com.renmerel.adengine.fetchdatfromcms.modal

import com.google.gson.annotations.SerializedName

/**
 * Placement ids arrive as strings with one trailing character, or as "disabled".
 */
data class InMobi(
    @SerializedName("Interstitial") val interstitial: String,
    @SerializedName("Rewarded") val rewarded: String,
    @SerializedName("Banner") val banner: String,
    @SerializedName("Interstitial_Count") val interstitial_Count: String,
    @SerializedName("Rewarded_Count") val rewarded_Count: String
)

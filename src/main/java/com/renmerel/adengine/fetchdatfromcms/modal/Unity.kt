package com.renmerel.adengine.fetchdatfromcms.modal

import com.google.gson.annotations.SerializedName

/**
 * test_Mode holds "true" or "false" as a string.
 */
data class Unity(
    @SerializedName("Interstitial") val interstitial: String,
    @SerializedName("Banner") val banner: String,
    @SerializedName("Interstitial_Count") val interstitial_Count: String,
    @SerializedName("Test_Mode") val test_Mode: String
)

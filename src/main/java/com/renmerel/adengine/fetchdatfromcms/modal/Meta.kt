package com.renmerel.adengine.fetchdatfromcms.modal

import com.google.gson.annotations.SerializedName

/**
 * Counts arrive as strings, like the other network sections.
 */
data class Meta(
    @SerializedName("Interstitial") val interstitial: String,
    @SerializedName("Rewarded") val rewarded: String,
    @SerializedName("Banner") val banner: String,
    @SerializedName("Native") val native: String,
    @SerializedName("Interstitial_Count") val interstitial_Count: String,
    @SerializedName("Rewarded_Count") val rewarded_Count: String
)

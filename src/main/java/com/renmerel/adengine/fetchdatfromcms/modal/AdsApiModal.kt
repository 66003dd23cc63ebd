/*
 * Top-level ad response. Each network section is nullable and stays null when its key is absent.
 */
package com.renmerel.adengine.fetchdatfromcms.modal

import com.google.gson.annotations.SerializedName

data class AdsApiModal(
    @SerializedName("Admob") val admob: AdmobX?,
    @SerializedName("Greedy") val greedy: GreedyX?,
    @SerializedName("InMobi") val inMobi: InMobi?,
    @SerializedName("Meta") val meta: Meta?,
    @SerializedName("Unity") val unity: Unity?
)

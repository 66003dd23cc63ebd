/*
 * Gson model of the Greedy section. The JSON keys match the field names exactly.
 */
package com.renmerel.adengine.fetchdatfromcms.modal

data class GreedyX(
    val AdType: String,
    val Banner: String,
    val Interstitial: String,
    val Interstitial_Count: String,
    val Rewarded: String,
    val Rewarded_Count: String
)

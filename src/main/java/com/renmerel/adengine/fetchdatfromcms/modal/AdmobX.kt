package com.renmerel.adengine.fetchdatfromcms.modal

/**
 * Counts arrive as strings and need converting before any arithmetic.
 */
data class AdmobX(
    val App_Open: String,
    val App_Open_Count: String,
    val Banner: String,
    val Interstitial: String,
    val Interstitial_Count: String,
    val Native: String,
    val Rewarded: String,
    val Rewarded_Count: String
)

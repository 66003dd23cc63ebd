/*
 * Holds process-wide ad settings in a singleton: CMS token and version, network app IDs,
 * per-format ad unit IDs, network name labels, counters and a test-mode switch. The var fields are
 * shared mutable state that any caller can overwrite.
 */
package com.renmerel.adengine.utils

object EngineConstant {
    val CMS_TOKEN = "YOUR_CMS_TOKEN"
    val CMS_VERSION = "87"
    var APP_OPEN_COUNT = 0

    // AD Network Ids
    val UNITY_APP_ID = "YOUR_UNITY_APP_ID"
    val INMOBI_APP_ID = "YOUR_INMOBI_APP_ID"
    val GREEDY_APP_ID = "YOUR_GREEDY_APP_ID"
    var INTERSTIAL_AD_ID_INMOBI: Long = 0
    var BANNER_AD_ID_INMOBI: Long = 0
    var REWARDED_AD_ID_INMOBI: Long = 0

    var INTERSTIAL_AD_ID = ""
    var BANNER_AD_ID = ""
    var REWARDED_AD_ID = ""
    var NATIVE_AD_ID = ""
    var APP_OPEN_AD_ID = ""
    var AD_TYPE = ""

    // Local Ads Count
    var LOCAL_AD_COUNT = 0
    /**
     * Increments the shared counter before returning it, so the first call returns 1 and each
     * later call returns one more.
     */
    fun adCountLocal(): Int {
        LOCAL_AD_COUNT++
        return LOCAL_AD_COUNT
    }

    var INTERSTIAL_COUNT = 0
    var REWARDED_COUNT = 0

    // Ad Network Names
    val ADMOB = "Admob"
    val METAAD = "Meta"
    val UNITY = "Unity"
    val INMOBI = "InMobi"
    val GREEDY = "Greedy"

    // Test Mode
    var TEST_MODE = false
}

package com.renmerel.adengine.fetchdatfromcms.modal

/**
 * Response body of getAdResult, with one section per ad network.
 */
data class AdsApiModal(
    val Admob: AdmobX,
    val Greedy: GreedyX,
    val InMobi: InMobi,
    val Meta: Meta,
    val Unity: Unity
)

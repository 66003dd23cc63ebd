/*
 * Implemented by screens that wait on the interstitial flow; AdmobInterstitialAd calls it on skip,
 * dismissal or show failure.
 */
package com.renmerel.adengine.listeners

/**
 * Called once the ad flow is over, whether an ad was shown, failed or skipped, so the caller can
 * go on to the next screen.
 */
interface OnAdShownListener {
    fun toLaunchPageInAfterAd()
}

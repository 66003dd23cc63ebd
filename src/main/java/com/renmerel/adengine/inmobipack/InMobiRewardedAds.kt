/*
 * Holds one InMobi interstitial, built with a fixed numeric placement, used as a rewarded ad.
 * inMobiRewardedAd creates it with a listener that only logs events, starts the load, and loads it
 * again right after each dismissal. showInMobiRewardedad only calls show(), so inMobiRewardedAd
 * must have run before it. No callback reaches the caller.
 */
package com.renmerel.adengine.inmobipack

import android.app.Activity
import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.ads.InMobiInterstitial
import com.inmobi.ads.listeners.InterstitialAdEventListener

object InMobiRewardedAds {

    /**
     * Public and lateinit; assigned only by inMobiRewardedAd.
     */
    lateinit var mInterstitialAd: InMobiInterstitial



    fun inMobiRewardedAd(activity: Activity) {


        val mInterstitialAdEventListener =
            object : InterstitialAdEventListener() {

                override fun onAdLoadSucceeded(
                    inMobiInterstitial: InMobiInterstitial,
                    adMetaInfo: AdMetaInfo
                ) {

                    System.out.println("cviengine.inMobiRewardedAd.onAdLoadSucceeded")


                }

                override fun onAdLoadFailed(
                    inMobiInterstitial: InMobiInterstitial,
                    inMobiAdRequestStatus: InMobiAdRequestStatus
                ) {

                    super.onAdLoadFailed(inMobiInterstitial, inMobiAdRequestStatus)
                    System.out.println("cviengine.inMobiRewardedAd.onAdLoadFailed ${inMobiAdRequestStatus.message}")
                }

                override fun onAdDismissed(interstitialAd: InMobiInterstitial) {
                    super.onAdDismissed(interstitialAd)
                    System.out.println("cviengine.inMobiRewardedAd.onAdDismissed")
                    // Reload starts at once on dismissal, with no delay, on the same instance.
                    mInterstitialAd.load()
                }

                override fun onAdClicked(ad: InMobiInterstitial, params: MutableMap<Any, Any>?) {
                    super.onAdClicked(ad, params)
                    System.out.println("cviengine.inMobiRewardedAd.onAdClicked")
                }
            }

        // On a NumberFormatException only a log line is written, and load() below then throws if
        // no instance was assigned earlier.
        try {
            mInterstitialAd =
                InMobiInterstitial(activity, 1696431376185, mInterstitialAdEventListener)
        } catch (e: NumberFormatException) {

            System.out.println("cviengine.InMobiRewardedAds.inMobiRewardedAd exception ${e.message}")

        }

        mInterstitialAd.load()


    }

    /**
     * Takes no listener, so the caller is not told when the ad closes or fails to show.
     */
    fun showInMobiRewardedad() {

        mInterstitialAd.show()
    }


}

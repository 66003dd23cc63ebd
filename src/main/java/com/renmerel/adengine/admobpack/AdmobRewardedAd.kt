/*
 * Loads and shows an AdMob rewarded ad kept in one shared field. loadAdmobRewardedAd requests an
 * ad with EngineConstant.REWARDED_AD_ID and stores it only on success. showRewardedAd depends on
 * an earlier successful load and returns without doing anything otherwise. When the user dismisses
 * a shown ad, the dismissal callback starts a new load for the next show.
 */
package com.renmerel.adengine.admobpack

import android.app.Activity
import com.renmerel.adengine.utils.EngineConstant
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

object AdmobRewardedAd {
    /**
     * Assigned only in onAdLoaded; showRewardedAd does nothing before the first successful load.
     */
    lateinit var rewardedAd: RewardedAd

    fun loadAdmobRewardedAd(activity: Activity) {
        val adRequest = AdRequest.Builder().build()

        RewardedAd.load(
            activity,
            EngineConstant.REWARDED_AD_ID,
            adRequest,
            object : RewardedAdLoadCallback() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    super.onAdFailedToLoad(loadAdError)
                    println("cviengine.AdmobRewardedAd.onAdFailedToLoad")
                }

                override fun onAdLoaded(ad: RewardedAd) {
                    super.onAdLoaded(ad)
                    println("cviengine.AdmobRewardedAd.onAdLoaded ")
                    // A later successful load replaces the stored ad, while a failed load leaves
                    // any earlier ad in place.
                    rewardedAd = ad
                }
            })
    }

    fun showRewardedAd(activity: Activity) {
        // Nothing to show until a load has succeeded.
        if (!::rewardedAd.isInitialized) return
        // Set before show so that the dismissal and failure events of this showing are caught.
        rewardedAd.setFullScreenContentCallback(object : FullScreenContentCallback() {

            override fun onAdDismissedFullScreenContent() {
                // Called when ad is dismissed.
                super.onAdDismissedFullScreenContent()
                // Reloading on dismissal requests a fresh ad for the next call to showRewardedAd.
                loadAdmobRewardedAd(activity)
                println("cviengine.AdmobRewardedAd.onAdDismissedFullScreenContent")

            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                // Called when ad fails to show.
                super.onAdFailedToShowFullScreenContent(adError)
                println("cviengine.AdmobRewardedAd.onAdFailedToShowFullScreenContent")
            }

            override fun onAdShowedFullScreenContent() {
                // Called when ad is shown.
                super.onAdShowedFullScreenContent()
                println("cviengine.AdmobRewardedAd.onAdShowedFullScreenContent")
            }
        })
        // The reward listener only logs; no reward amount or type is read or passed on.
        rewardedAd.show(activity, OnUserEarnedRewardListener {
            println("cviengine.AdmobRewardedAd.showRewardedAd")
        })

    }
}

/*
 * Keeps one GreedyGame interstitial in a singleton: loadGreedyFullAd creates it, starts its load
 * and attaches a shared event listener, while showGreedyInterstialFullAd stores the caller's
 * OnAdShownListener and shows it. The listener hands control back to that stored callback when
 * showing fails or the ad closes, and after a close it loads the same ad again. loadGreedyFullAd
 * must run before any show, because mAd is lateinit.
 */
package com.renmerel.adengine.greedypack

import android.app.Activity
import com.renmerel.adengine.listeners.OnAdShownListener
import com.greedygame.core.GreedyGameAds
import com.greedygame.core.interstitial.general.GGInterstitialAd
import com.greedygame.core.interstitial.general.GGInterstitialEventsListener
import com.greedygame.core.models.general.AdErrors

object GreedyInterstialAd {


    /**
     * Set by each show call and never cleared here, so it always points at the most recent caller.
     */
    private var adShownListener: OnAdShownListener? = null
    private lateinit var mAd: GGInterstitialAd

    private val mListener = object : GGInterstitialEventsListener {
        override fun onAdLoadFailed(message: AdErrors) {
            System.out.println("cviengine.GreedyInterstialAd.onAdLoadFailed")
        }

        override fun onAdLoaded() {
            System.out.println("cviengine.GreedyInterstialAd.onAdLoaded")
        }

        override fun onAdShowFailed() {
            System.out.println("cviengine.GreedyInterstialAd.onAdShowFailed")
            adShownListener?.toLaunchPageInAfterAd()
        }

        override fun onAdOpened() {
            System.out.println("cviengine.GreedyInterstialAd.onAdOpened")
        }

        override fun onAdClosed() {
            System.out.println("cviengine.GreedyInterstialAd.onAdClosed")
            adShownListener?.toLaunchPageInAfterAd()
            // Reloads the same mAd instance, which keeps its listener, so the next show has fresh
            // content.
            mAd.loadAd()
        }

    }

    fun loadGreedyFullAd(activity: Activity) {
        mAd = GGInterstitialAd(activity, "float-13795").apply { loadAd() }

        System.out.println("cviengine.GreedyInterstialAd.loadGreedyFullAd ${GreedyGameAds.isSdkInitialized()} // ${mAd.id}  // ${mAd.isLoaded()}")

        mAd.setListener(mListener)

    }

    fun showGreedyInterstialFullAd(onAdShownListener: OnAdShownListener) {
        // Stored before show() so the close or show-failure callbacks can reach this caller.
        this.adShownListener = onAdShownListener
        mAd.show()
    }
}

/*
 * Loads and shows one interstitial at a time. Loading stores the ad and attaches a shared
 * full-screen callback. Showing hands the ad out once or, with none ready, calls the listener at
 * once. The callback then reports dismissal or failure to the latest listener and reloads after a
 * dismissal using the last activity that loaded.
 */
package com.renmerel.adengine.admobpack

import android.app.Activity
import com.renmerel.adengine.listeners.OnAdShownListener
import com.renmerel.adengine.utils.EngineConstant
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/**
 * Holds one loaded interstitial. Only the listener from the latest show call is notified, and the
 * next ad loads after each dismissal.
 */
object AdmobInterstitialAd {

    /**
     * Null while nothing is loaded, while a load is running, after a failed load and after the ad
     * has been handed out to show.
     */
    private var mInterstitialAd: InterstitialAd? = null
    private var adShownListener: OnAdShownListener? = null
    /**
     * Kept only to start the next load after a dismissal.
     */
    private var context: Activity? = null

    fun loadAdmobFullAD(activity: Activity) {
        this.context = activity
        InterstitialAd.load(activity, EngineConstant.INTERSTIAL_AD_ID, AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    println("cviengine.AdmobInterstitialAd.onAdLoaded")
                    mInterstitialAd = interstitialAd
                    // Each new ad gets the same callback object, so dismissal handling is the same
                    // for every load.
                    interstitialAd.setFullScreenContentCallback(fullScreenContentCallback)
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    println("cviengine.AdmobInterstitialAd.onAdFailedToLoad ${adError.message}")
                    // Only a later call to loadAdmobFullAD tries again.
                    mInterstitialAd = null
                }
            })
    }

    /**
     * Without a loaded ad the caller moves on at once, so navigation never waits on an ad.
     */
    fun showInterstialADmobAd(activity: Activity, onAdShownListener: OnAdShownListener) {
        // The shared counter is reset on every attempt, whether or not an ad is ready.
        EngineConstant.LOCAL_AD_COUNT = 0
        // Stored before the null check, so the later callbacks always reach the newest caller.
        adShownListener = onAdShownListener
        val ad = mInterstitialAd
        if (ad == null) {
            onAdShownListener.toLaunchPageInAfterAd()
            return
        }
        // Cleared before showing so the same ad is never shown twice; a second show before the
        // next load succeeds skips straight on.
        mInterstitialAd = null
        ad.show(activity)
    }

    private val fullScreenContentCallback = object : FullScreenContentCallback() {
        override fun onAdDismissedFullScreenContent() {
            println("cviengine.AdmobInterstitialAd.onAdDismissedFullScreenContent")
            // The caller moves on first, then the next ad starts loading.
            adShownListener?.toLaunchPageInAfterAd()
            context?.let { loadAdmobFullAD(it) }
        }

        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
            println("cviengine.AdmobInterstitialAd.onAdFailedToShowFullScreenContent ${adError.message}")
            // The caller still moves on, so a broken ad never blocks navigation.
            adShownListener?.toLaunchPageInAfterAd()
        }
    }
}

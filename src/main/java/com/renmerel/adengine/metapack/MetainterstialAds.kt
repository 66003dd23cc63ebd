/*
 * Loads one Meta interstitial, shows it on request, tells the caller to go on, then loads the next
 * one. Load must run before show, because it sets the lateinit ad and the activity that the
 * dismissal handler reuses. The caller's OnAdShownListener is held from show until dismissal, and
 * both an error and a dismissal call its toLaunchPageInAfterAd.
 */
package com.renmerel.adengine.metapack

import android.app.Activity
import com.renmerel.adengine.listeners.OnAdShownListener
import com.renmerel.adengine.utils.EngineConstant
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.InterstitialAd
import com.facebook.ads.InterstitialAdListener

object MetainterstialAds {

    private lateinit var interstitialAd: InterstitialAd
    private var adShownListener: OnAdShownListener? = null
    private var context: Activity? = null


    fun loadMetaInterstialAd(activity: Activity) {
        this.context = activity
        interstitialAd = InterstitialAd(activity, EngineConstant.INTERSTIAL_AD_ID)
        interstitialAd.loadAd(
            interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build()
        )
    }

    /**
     * Throws if loadMetaInterstialAd has not run yet, because interstitialAd is lateinit. The
     * shared LOCAL_AD_COUNT is reset to 0 on every call, even when the show then fails.
     */
    fun showMetaInterstialAd(onAdShownListener: OnAdShownListener) {
        println("cviengine.MetainterstialAds.showMetaInterstialAd")
        EngineConstant.LOCAL_AD_COUNT = 0
        adShownListener = onAdShownListener
        interstitialAd.show()
    }


    var interstitialAdListener: InterstitialAdListener = object : InterstitialAdListener {

        override fun onError(ad: Ad?, adError: AdError) {
            val msg = ("cviengine.MetainterstialAds.onError " + adError.errorMessage + " // " + adError.errorCode)
            println(msg)
            // An error while loading or showing still moves the caller on, so the flow does not
            // stall when there is no ad.
            if (adShownListener != null) adShownListener!!.toLaunchPageInAfterAd()
        }

        override fun onAdLoaded(ad: Ad) {
            println("cviengine.MetainterstialAds.onAdLoaded")
        }

        override fun onAdClicked(ad: Ad) {
        }

        override fun onLoggingImpression(ad: Ad) {
        }

        override fun onInterstitialDisplayed(ad: Ad) {
            println("cviengine.MetainterstialAds.onInterstitialDisplayed")
        }

        override fun onInterstitialDismissed(ad: Ad) {
            println("cviengine.MetainterstialAds.onInterstitialDismissed")
            if (adShownListener != null) adShownListener!!.toLaunchPageInAfterAd()
            // This show is over: an error of the reload below moves no one on.
            adShownListener = null
            // Reuses the activity from the last load, so a later show has an ad queued.
            loadMetaInterstialAd(context!!)
        }
    }
}

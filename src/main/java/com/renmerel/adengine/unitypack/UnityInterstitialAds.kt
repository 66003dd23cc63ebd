/*
 * Loads a Unity interstitial through the static UnityAds API and shows it, reporting the end of
 * each show to the caller. The show method stores the caller's OnAdShownListener. Both a show
 * failure and a show completion call its toLaunchPageInAfterAd, and a completion also queues the
 * next load with the same ID. Load results are only printed and never reach the caller.
 */
package com.renmerel.adengine.unitypack

import android.app.Activity
import com.renmerel.adengine.listeners.OnAdShownListener
import com.renmerel.adengine.utils.EngineConstant
import com.unity3d.ads.IUnityAdsLoadListener
import com.unity3d.ads.IUnityAdsShowListener
import com.unity3d.ads.UnityAds
import com.unity3d.ads.UnityAdsShowOptions

object UnityInterstitialAds {


    private var adShownListener: OnAdShownListener? = null
    private var context: Activity? = null


    fun loadUnityFullAd(activity: Activity) {
        UnityAds.load(EngineConstant.INTERSTIAL_AD_ID, loadListener)
        this.context = activity
    }


    /**
     * Resets the shared LOCAL_AD_COUNT to 0 before the show, whatever its outcome. The listener is
     * never cleared, so it stays until the next call replaces it.
     */
    fun showUnityInterstialAd(activity: Activity, onAdShownListener: OnAdShownListener) {
        EngineConstant.LOCAL_AD_COUNT = 0
        adShownListener = onAdShownListener
        val showOptions = UnityAdsShowOptions()
        // The show asks for the fixed placement "Interstitial_Android", while loads use
        // EngineConstant.INTERSTIAL_AD_ID.
        UnityAds.show(activity, "Interstitial_Android", showOptions, showListener)
    }


    private val loadListener: IUnityAdsLoadListener = object : IUnityAdsLoadListener {
        override fun onUnityAdsAdLoaded(placementId: String) {
            println("cviengine.UnityInterstitialAds.onUnityAdsAdLoaded")
        }

        override fun onUnityAdsFailedToLoad(
            placementId: String,
            error: UnityAds.UnityAdsLoadError,
            message: String
        ) {
            val msg = "cviengine.UnityInterstitialAds.onUnityAdsFailedToLoad $error // $message"
            println(msg)
        }
    }


    private val showListener: IUnityAdsShowListener = object : IUnityAdsShowListener {
        override fun onUnityAdsShowFailure(
            placementId: String, error: UnityAds.UnityAdsShowError, message: String
        ) {
            // A failed show still moves the caller on, but unlike completion it queues no new
            // load.
            if (adShownListener != null) adShownListener!!.toLaunchPageInAfterAd()
            val msg = "cviengine.UnityInterstitialAds.onUnityAdsShowFailure $error // $message"
            println(msg)
        }

        override fun onUnityAdsShowStart(placementId: String) {
            println("cviengine.UnityInterstitialAds.onUnityAdsShowStart")
        }

        override fun onUnityAdsShowClick(placementId: String) {
            println("cviengine.UnityInterstitialAds.onUnityAdsShowClick")
        }

        override fun onUnityAdsShowComplete(
            placementId: String, state: UnityAds.UnityAdsShowCompletionState
        ) {
            // Runs for every completion state, so a skipped ad also moves the caller on before the
            // next load.
            if (adShownListener != null) adShownListener!!.toLaunchPageInAfterAd()
            println("cviengine.UnityInterstitialAds.onUnityAdsShowComplete")
            UnityAds.load(EngineConstant.INTERSTIAL_AD_ID, loadListener)
        }
    }
}

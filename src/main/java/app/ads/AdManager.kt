/*
 * Loads a Unity Ads interstitial and shows it as soon as it has loaded, then reports the outcome
 * to one registered listener. loadInterstitial asks for the load and records the activity. When
 * the load succeeds, loadListener shows the ad on that activity with showListener and logs an
 * analytics event. A failed load or show calls onAdFailed, and a completed show calls onAdClosed.
 * All state sits in this singleton's two fields, so only the latest activity and listener are
 * used.
 */
package app.ads

import android.app.Activity
import android.util.Log
import com.google.firebase.analytics.FirebaseAnalytics
import com.unity3d.ads.IUnityAdsLoadListener
import com.unity3d.ads.IUnityAdsShowListener
import com.unity3d.ads.UnityAds
import com.unity3d.ads.UnityAdsShowOptions
import util.LinearSystem
import videoplayer.musicplayer.mp4player.mediaplayer.firebase.FirebaseAnalytic

object AdManager {

    /**
     * onAdFailed is called when loading or showing fails; onAdClosed is called when a shown ad
     * completes.
     */
    interface AdClosedListener {
        fun onAdFailed()
        fun onAdClosed()
    }

    /**
     * This is replaced by each loadInterstitial call and read when the load callback shows the ad.
     */
    private var currentActivity: Activity? = null
    /**
     * Only one listener is kept, and setting another replaces it.
     */
    private var closedListener: AdClosedListener? = null


    private val loadListener = object : IUnityAdsLoadListener {
        override fun onUnityAdsAdLoaded(placementId: String) {
            Log.d("UnityAdsExample","Unity Ads Loaded "+"to load ad for $placementId")
            // The placement id here must match the one passed to UnityAds.load in
            // loadInterstitial.
            UnityAds.show(currentActivity, "Interstitial_Android", UnityAdsShowOptions(),showListener)

            // The event is logged when the show is requested, before any show callback has run.
            currentActivity?.let { FirebaseAnalytics.getInstance(it).logEvent(FirebaseAnalytic.INTERSTIAL_AD_WATCH, null) }
        }

        override fun onUnityAdsFailedToLoad(
            placementId: String,
            error: UnityAds.UnityAdsLoadError,
            message: String
        ) {
            Log.d("UnityAdsExample","Unity Ads failed to load ad for $placementId with error: [$error] $message")
            closedListener?.onAdFailed()
        }
    }

    private val showListener: IUnityAdsShowListener = object : IUnityAdsShowListener {
        override fun onUnityAdsShowFailure(placementId: String, error: UnityAds.UnityAdsShowError, message: String) {
            Log.e("UnityAdsExample", "Unity Ads failed to show ad for $placementId with error: [$error] $message")
            closedListener?.onAdFailed()
        }

        override fun onUnityAdsShowStart(placementId: String) {
            Log.v("UnityAdsExample", "onUnityAdsShowStart: $placementId")
        }

        override fun onUnityAdsShowClick(placementId: String) {
            Log.v("UnityAdsExample", "onUnityAdsShowClick: $placementId")
        }

        // The completion state is ignored, so a skipped ad and a finished ad both report
        // onAdClosed.
        override fun onUnityAdsShowComplete(
            placementId: String,
            state: UnityAds.UnityAdsShowCompletionState
        ) {
            Log.v("UnityAdsExample", "onUnityAdsShowComplete: $placementId")
            closedListener?.onAdClosed()
        }

    }

    fun loadInterstitial(activity: Activity){
        Log.d("UnityAdsExample","Unity Ads Loaded "+"$activity // Interstitial_Android")
        UnityAds.load("Interstitial_Android",loadListener)
        LinearSystem.update(0)
        currentActivity = activity;
    }

    fun setAdClosedListener(setClosedListen: AdClosedListener) {
        closedListener = setClosedListen
    }
}

/*
 * Loads and shows a Unity rewarded ad through the static UnityAds API. Events are only printed,
 * and no callback or reward reaches the caller. Loading uses EngineConstant.REWARDED_AD_ID and
 * showing uses the fixed placement "Rewarded_Android". The next ad is loaded only after a show
 * whose state is COMPLETED.
 */
package com.renmerel.adengine.unitypack

import android.app.Activity
import com.renmerel.adengine.utils.EngineConstant
import com.unity3d.ads.IUnityAdsLoadListener
import com.unity3d.ads.IUnityAdsShowListener
import com.unity3d.ads.UnityAds
import com.unity3d.ads.UnityAdsShowOptions

object UnityRewardedAds {
    private var context: Activity? = null

    fun loadUnityRewardedAd(activity: Activity) {
        UnityAds.load(EngineConstant.REWARDED_AD_ID, loadListener)
        this.context = activity
    }


    /**
     * Results of the show arrive only through showListener, and nothing here checks whether an ad
     * is loaded.
     */
    fun showUnityRewardedAd(activity: Activity) {
        val showOptions = UnityAdsShowOptions()
        UnityAds.show(activity, "Rewarded_Android", showOptions, showListener)
    }


    private val loadListener: IUnityAdsLoadListener = object : IUnityAdsLoadListener {
        override fun onUnityAdsAdLoaded(placementId: String) {
            println("cviengine.UnityRewardedAds.onUnityAdsAdLoaded")
        }

        override fun onUnityAdsFailedToLoad(
            placementId: String, error: UnityAds.UnityAdsLoadError, message: String
        ) {
            val msg = "cviengine.UnityRewardedAds.onUnityAdsFailedToLoad  $message // $error"
            println(msg)
        }
    }


    private val showListener: IUnityAdsShowListener = object : IUnityAdsShowListener {

        override fun onUnityAdsShowFailure(
            placementId: String, error: UnityAds.UnityAdsShowError, message: String
        ) {
            // A failed show is only logged, without its error or message, and queues no reload.
            println("cviengine.UnityRewardedAds.onUnityAdsShowFailure")
        }

        override fun onUnityAdsShowStart(placementId: String) {
            println("cviengine.UnityRewardedAds.onUnityAdsShowStart")
        }

        override fun onUnityAdsShowClick(placementId: String) {
            println("cviengine.UnityRewardedAds.onUnityAdsShowClick")
        }

        override fun onUnityAdsShowComplete(
            placementId: String, state: UnityAds.UnityAdsShowCompletionState
        ) {

            // A skipped or otherwise unfinished show neither logs nor reloads, so no new rewarded
            // ad is queued after it.
            if (state == UnityAds.UnityAdsShowCompletionState.COMPLETED) {
                println("cviengine.UnityRewardedAds.onUnityAdsShowComplete")
                UnityAds.load(EngineConstant.REWARDED_AD_ID, loadListener)
            }
        }
    }
}

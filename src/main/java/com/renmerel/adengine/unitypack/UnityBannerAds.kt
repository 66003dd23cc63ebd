/*
 * Creates a 320 by 50 Unity banner for an activity, starts loading it and returns it for the
 * caller to place. One shared listener only prints load, click, failure and leave-app events.
 */
package com.renmerel.adengine.unitypack

import android.app.Activity
import com.renmerel.adengine.utils.EngineConstant
import com.unity3d.services.banners.BannerErrorInfo
import com.unity3d.services.banners.BannerView
import com.unity3d.services.banners.UnityBannerSize

object UnityBannerAds {

    var iUnityBannerListener: BannerView.IListener = object : BannerView.IListener {

        override fun onBannerLoaded(bannerAdView: BannerView) {
            println("cviengine.UnityBannerAds.onBannerLoaded")
        }

        override fun onBannerClick(bannerAdView: BannerView) {
            println("cviengine.UnityBannerAds.onBannerClick")
        }

        override fun onBannerFailedToLoad(bannerAdView: BannerView, errorInfo: BannerErrorInfo) {
            // Only the error message is printed, and no other field of errorInfo.
            val msg = "cviengine.UnityBannerAds.onBannerFailedToLoad -- ${errorInfo.errorMessage}"
            println(msg)
        }

        override fun onBannerLeftApplication(bannerView: BannerView) {
            println("cviengine.UnityBannerAds.onBannerLeftApplication")
        }
    }


    /**
     * Nothing here keeps the view, so each call yields a separate banner that the caller must
     * hold.
     */
    fun unityBannerAds(activity: Activity): BannerView {
        val bannerView = BannerView(activity, EngineConstant.BANNER_AD_ID, UnityBannerSize(320, 50))
        bannerView.load()
        bannerView.setListener(iUnityBannerListener)
        return bannerView
    }
}

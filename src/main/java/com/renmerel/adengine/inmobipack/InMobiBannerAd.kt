/*
 * Builds an InMobi banner for the given activity, starts its load, attaches a listener and returns
 * the banner for the caller to place in a layout. The banner lives in the object's bannerAd field,
 * so each call replaces the banner kept from the call before. Each listener event calls the base
 * implementation and logs a line; no event is passed back to the caller, who only gets the view.
 */
package com.renmerel.adengine.inmobipack

import android.app.Activity
import com.renmerel.adengine.utils.EngineConstant
import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.ads.InMobiBanner
import com.inmobi.ads.listeners.BannerAdEventListener

object InMobiBannerAd {

    private lateinit var bannerAd: InMobiBanner

    fun inMobiBannerAd(activity: Activity): InMobiBanner {

        // A new listener object is made on every call and is tied only to the banner created in
        // that call.
        val mListener = object : BannerAdEventListener() {
            override fun onAdLoadSucceeded(ad: InMobiBanner, info: AdMetaInfo) {
                super.onAdLoadSucceeded(ad, info)
                System.out.println("cviengine.InMobiBannerAd.onAdLoadSucceeded")

            }

            override fun onAdLoadFailed(ad: InMobiBanner, status: InMobiAdRequestStatus) {
                super.onAdLoadFailed(ad, status)
                System.out.println("cviengine.InMobiBannerAd.onAdLoadFailed  ${status.message}")

            }

            override fun onAdFetchSuccessful(ad: InMobiBanner, info: AdMetaInfo) {
                super.onAdFetchSuccessful(ad, info)
                System.out.println("cviengine.InMobiBannerAd.onAdFetchSuccessful")

            }

            override fun onAdFetchFailed(ad: InMobiBanner, status: InMobiAdRequestStatus) {
                super.onAdFetchFailed(ad, status)
                System.out.println("cviengine.InMobiBannerAd.onAdFetchFailed  ${status.message}")

            }

            override fun onAdClicked(
                ad: InMobiBanner,
                params: MutableMap<Any, Any>?
            ) {
                super.onAdClicked(ad, params)
                System.out.println("cviengine.InMobiBannerAd.onAdClicked")

            }

            override fun onAdDisplayed(ad: InMobiBanner) {
                super.onAdDisplayed(ad)
                System.out.println("cviengine.InMobiBannerAd.onAdDisplayed")

            }



        }

        // A NumberFormatException from the constructor is only logged; bannerAd then keeps its
        // earlier value, and on the first call it is still uninitialized, so load() below throws
        // UninitializedPropertyAccessException.
        try {
            bannerAd =
                InMobiBanner(activity, EngineConstant.BANNER_AD_ID_INMOBI)
        } catch (e: NumberFormatException) {

            System.out.println("cviengine.InMobiBannerAd.inMobiBannerAd exception ${e.message}")

        }
        bannerAd.load()
        // The listener is set after load() has already been called on the banner.
        bannerAd.setListener(mListener)


        // Returns the same instance that stays stored in bannerAd.
        return bannerAd


    }
}

/*
 * Creates a Meta Audience Network banner of 50 dp height for an activity, starts its load and
 * returns the view for the caller to place. A single shared listener only prints events, and none
 * of them reach the caller.
 */
package com.renmerel.adengine.metapack

import android.app.Activity
import com.renmerel.adengine.utils.EngineConstant
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdListener
import com.facebook.ads.AdSize
import com.facebook.ads.AdView

object MetaBannerAds {
    private lateinit var adView: AdView


    /**
     * Each call builds a new view and overwrites the stored one, so only the latest banner stays
     * referenced here.
     */
    fun loadMetaBannerAd(activity: Activity): AdView {
        adView = AdView(activity, EngineConstant.BANNER_AD_ID, AdSize.BANNER_HEIGHT_50)
        adView.loadAd(
            adView.buildLoadAdConfig().withAdListener(adListener).build()
        )

        return adView
    }


    private val adListener: AdListener = object : AdListener {

        override fun onError(ad: Ad?, adError: AdError?) {
            // A null error or ad becomes the text "null" in the message rather than throwing.
            val msg = "cviengine.MetaBannerAds.onError " + adError?.errorMessage + " // " + adError?.errorCode + " // " + ad?.placementId
            println(msg)
        }

        override fun onAdLoaded(ad: Ad?) {
            println("cviengine.MetaBannerAds.onAdLoaded")
        }

        override fun onAdClicked(ad: Ad?) {
            println("cviengine.MetaBannerAds.onAdClicked")
        }

        override fun onLoggingImpression(ad: Ad?) {
            println("cviengine.MetaBannerAds.onLoggingImpression")
        }
    }
}

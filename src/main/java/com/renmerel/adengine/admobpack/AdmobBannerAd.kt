/*
 * Creates a standard-size AdMob banner view for an activity and starts loading it with
 * EngineConstant.BANNER_AD_ID. One shared listener logs clicks, loads and load failures. The
 * singleton keeps the most recently created view in mAdView, and each showBanner call builds a new
 * view and overwrites that reference.
 */
package com.renmerel.adengine.admobpack

import android.app.Activity
import com.renmerel.adengine.utils.EngineConstant
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

object AdmobBannerAd {
    private val mListener = object : AdListener() {
        override fun onAdClicked() {
            super.onAdClicked();
            println("cviengine.AdmobBannerAd.onAdClicked")
        }

        override fun onAdFailedToLoad(adError: LoadAdError) {
            super.onAdFailedToLoad(adError);
            println("cviengine.AdmobBannerAd.onAdFailedToLoad " + adError.message)
        }

        override fun onAdLoaded() {
            super.onAdLoaded();
            println("cviengine.AdmobBannerAd.onAdLoaded")

        }
    }

    fun showBanner(activity: Activity): AdView? {
        mAdView = AdView(activity);
        val adRequest = AdRequest.Builder().build()
        mAdView?.setAdUnitId(EngineConstant.BANNER_AD_ID)
        mAdView?.setAdSize(AdSize.BANNER)
        mAdView?.loadAd(adRequest)
        mAdView?.adListener = mListener
        // The view is not attached to any layout here, so the caller must add it to its own
        // hierarchy to show it.
        return mAdView
    }

    var mAdView: AdView? = null
}

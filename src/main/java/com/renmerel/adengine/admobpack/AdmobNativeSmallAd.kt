/*
 * Builds a compact native ad view that shows only the headline, call to action, icon and star
 * rating. It follows the same flow as the full-size loader: inflate NativeAdSmallViewBinding from
 * the activity's inflater, register populateNativeAdView with the loader, start the request and
 * return the empty root, which gets filled when an ad arrives.
 */
package com.renmerel.adengine.admobpack

import android.app.Activity
import android.view.View
import com.renmerel.adengine.databinding.NativeAdSmallViewBinding
import com.renmerel.adengine.utils.EngineConstant
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

object AdmobNativeSmallAd {

    private fun populateNativeAdView(nativeAd: NativeAd, adView: NativeAdSmallViewBinding) {
        val nativeAdView = adView.root as NativeAdView
        // No mediaView is bound from the binding here, so media content is set only if the
        // NativeAdView already has a mediaView. When it is null, the call is skipped.
        nativeAdView.mediaView?.mediaContent = nativeAd.mediaContent
        nativeAdView.headlineView = adView.adHeadline
        nativeAdView.callToActionView = adView.adCallToAction
        nativeAdView.iconView = adView.adAppIcon
        nativeAdView.starRatingView = adView.adStars

        // Set other ad assets.
        adView.adHeadline.text = nativeAd.headline


        // Hide the call to action view.
        if (nativeAd.callToAction == null) {
            // A missing call to action or rating keeps its space through INVISIBLE, while a
            // missing icon collapses with GONE.
            adView.adCallToAction.setVisibility(View.INVISIBLE)
        } else {
            adView.adCallToAction.setVisibility(View.VISIBLE)
            adView.adCallToAction.text = nativeAd.callToAction
        }

        //Visible or gone depending on app Icon asset
        if (nativeAd.icon == null) {
            adView.adAppIcon.setVisibility(View.GONE)
        } else {
            adView.adAppIcon.setImageDrawable(nativeAd.icon?.drawable)
            adView.adAppIcon.setVisibility(View.VISIBLE)
        }

        //Display rating
        if (nativeAd.starRating == null) {
            adView.adStars.setVisibility(View.INVISIBLE)
        } else {
            // Non-null is guaranteed by the check above, and the rating is converted to Float for
            // the rating bar.
            adView.adStars.setRating(nativeAd.starRating!!.toFloat())
            adView.adStars.setVisibility(View.VISIBLE)
        }

        // Registers the ad only after the asset views are bound and filled.
        nativeAdView.setNativeAd(nativeAd)
    }

    public fun loadAdMobNativeAD(activity: Activity): NativeAdView {
        val adLoaderBuilder = AdLoader.Builder(activity, EngineConstant.NATIVE_AD_ID)

        val adViewBinding = NativeAdSmallViewBinding.inflate(activity.layoutInflater)

        adLoaderBuilder.forNativeAd { populateNativeAdView(it, adViewBinding) }


        val adLoader = adLoaderBuilder
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    super.onAdFailedToLoad(loadAdError)
                    println("cviengine.AdmobNativeAd.onAdFailedToLoad")
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    println("cviengine.AdmobNativeAd.onAdLoaded")
                }
            }).build()

        // Asynchronous: populateNativeAdView runs on success, while a failure only logs and leaves
        // the returned view empty.
        adLoader.loadAd(AdRequest.Builder().build())


        return adViewBinding.root as NativeAdView

    }


}

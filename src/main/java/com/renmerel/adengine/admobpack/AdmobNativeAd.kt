/*
 * Builds a full native ad view. loadAdMobNativeAD inflates the NativeAdViewBinding layout,
 * registers populateNativeAdView as the loader's native-ad callback, starts the request and
 * returns the still-empty root at once. When an ad arrives, populateNativeAdView binds each asset
 * view to the NativeAdView, fills in the ad's assets, hides the absent ones and then registers the
 * ad with the view. Load failures are only logged, so the returned view stays empty.
 */
package com.renmerel.adengine.admobpack

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import com.renmerel.adengine.databinding.NativeAdViewBinding
import com.renmerel.adengine.utils.EngineConstant
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

object AdmobNativeAd {

    /**
     * Requires the binding's root to be a NativeAdView, because the cast throws otherwise.
     */
    private fun populateNativeAdView(nativeAd: NativeAd, adView: NativeAdViewBinding) {
        val nativeAdView = adView.root as NativeAdView

        nativeAdView.mediaView = adView.adMedia
        nativeAdView.headlineView = adView.adHeadline
        nativeAdView.bodyView = adView.adBody
        nativeAdView.callToActionView = adView.adCallToAction
        nativeAdView.iconView = adView.adAppIcon
        nativeAdView.priceView = adView.adPrice
        nativeAdView.starRatingView = adView.adStars
        nativeAdView.storeView = adView.adStore
        nativeAdView.advertiserView = adView.adAdvertiser

        // Set other ad assets.
        adView.adHeadline.text = nativeAd.headline
        // Media content is set only when the ad has some; otherwise the media view is left as it
        // was.
        nativeAd.mediaContent?.let {
            adView.adMedia.mediaContent = it
        }

        // Hide the body view.
        if (nativeAd.body == null) {
            // INVISIBLE keeps the body's space in the layout so nothing shifts. Of these assets,
            // only the icon below uses GONE and collapses its space.
            adView.adBody.setVisibility(View.INVISIBLE)
        } else {
            adView.adBody.setVisibility(View.VISIBLE)
            adView.adBody.text = nativeAd.body
        }

        // Hide the call to action view.
        if (nativeAd.callToAction == null) {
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

        //Display Ad price
        if (nativeAd.price == null) {
            adView.adPrice.setVisibility(View.INVISIBLE)
        } else {
            adView.adPrice.setVisibility(View.VISIBLE)
            adView.adPrice.text = nativeAd.price
        }

        //Display store info
        if (nativeAd.store == null) {
            adView.adStore.setVisibility(View.INVISIBLE)
        } else {
            adView.adStore.setVisibility(View.VISIBLE)
            adView.adStore.text = nativeAd.store
        }

        //Display rating
        if (nativeAd.starRating == null) {
            adView.adStars.setVisibility(View.INVISIBLE)
        } else {
            // The !! is backed by the null check above, and the Double rating is narrowed to Float
            // for the rating bar.
            adView.adStars.setRating(nativeAd.starRating!!.toFloat())
            adView.adStars.setVisibility(View.VISIBLE)
        }

        //Display advertisement provider
        if (nativeAd.advertiser == null) {
            adView.adAdvertiser.setVisibility(View.INVISIBLE)
        } else {
            adView.adAdvertiser.text = nativeAd.advertiser
            adView.adAdvertiser.setVisibility(View.VISIBLE)
        }
        // Runs after every asset is bound and filled, so the ad is registered with a complete
        // view.
        nativeAdView.setNativeAd(nativeAd)
    }

    public fun loadAdMobNativeAD(activity: Activity): NativeAdView {
        val adLoaderBuilder = AdLoader.Builder(activity, EngineConstant.NATIVE_AD_ID)

        // Inflated before the load so the callback closure can capture it; each call inflates a
        // fresh layout.
        val adViewBinding = NativeAdViewBinding.inflate(LayoutInflater.from(activity))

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

        // Loading is asynchronous, so this returns before any ad arrives and populateNativeAdView
        // runs later.
        adLoader.loadAd(AdRequest.Builder().build())


        // The caller should attach this view right away; its content appears only once a load
        // succeeds.
        return adViewBinding.root as NativeAdView

    }


}

/*
 * Keeps one InMobi interstitial in a singleton: inMobiFullAd builds it with an event listener and
 * starts loading, and showInMobi stores the caller's OnAdShownListener before showing it. The
 * listener returns control to that stored callback on load failure, display failure or dismissal.
 * On dismissal it also clears the callback and, two seconds later on the main looper, reloads the
 * same ad. The two fields are shared state between these calls, and inMobiFullAd has to run first.
 */
package com.renmerel.adengine.inmobipack

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.renmerel.adengine.listeners.OnAdShownListener
import com.renmerel.adengine.utils.EngineConstant
import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.ads.InMobiInterstitial
import com.inmobi.ads.listeners.InterstitialAdEventListener

object InMobiInterstialAd {
    lateinit var mInterstitialAd: InMobiInterstitial
    /**
     * Callback for a pending show; null before any show and after a dismissal.
     */
    internal var adShownListener: OnAdShownListener? = null


    fun inMobiFullAd(activity: Activity) {

        val mInterstitialAdEventListener =
            object : InterstitialAdEventListener() {

                override fun onAdLoadSucceeded(
                    inMobiInterstitial: InMobiInterstitial,
                    adMetaInfo: AdMetaInfo
                ) {

                    System.out.println("cviengine.InMobiInterstialAd.onAdLoadSucceeded")


                }

                override fun onAdLoadFailed(
                    inMobiInterstitial: InMobiInterstitial,
                    inMobiAdRequestStatus: InMobiAdRequestStatus
                ) {

                    super.onAdLoadFailed(inMobiInterstitial, inMobiAdRequestStatus)
                    System.out.println("cviengine.InMobiInterstialAd.onAdLoadFailed ${inMobiAdRequestStatus.message}")

                    // A load failure also moves on a caller whose show is still pending; a dismissed
                    // show has already cleared its listener.
                    adShownListener?.toLaunchPageInAfterAd()
                }

                override fun onAdDisplayFailed(interstitialAd: InMobiInterstitial) {
                    super.onAdDisplayFailed(interstitialAd)
                    // This path calls the callback but leaves it set, unlike dismissal.
                    adShownListener?.toLaunchPageInAfterAd()
                    System.out.println("cviengine.InMobiInterstialAd.onAdDisplayFailed")


                }

                override fun onAdDismissed(interstitialAd: InMobiInterstitial) {
                    super.onAdDismissed(interstitialAd)
                    System.out.println("cviengine.InMobiInterstialAd.onAdDismissed")
                    adShownListener?.toLaunchPageInAfterAd()
                    // Cleared after the call, so a failure of the reload below does not call this
                    // caller a second time.
                    adShownListener = null

//Load next AD after 2 seconds
                    Handler(Looper.getMainLooper()).postDelayed({
                        // Reuses the same instance, so the listener built in inMobiFullAd handles
                        // this reload too.
                        mInterstitialAd.load()
                    }, 2000)
                }

                override fun onAdClicked(ad: InMobiInterstitial, params: MutableMap<Any, Any>?) {
                    super.onAdClicked(ad, params)
                    System.out.println("cviengine.InMobiInterstialAd.onAdClicked")
                }


            }

        // A NumberFormatException is only logged; on a first call mInterstitialAd stays
        // uninitialized and load() below throws, while on a later call the earlier instance is
        // loaded again.
        try {
            mInterstitialAd =
                InMobiInterstitial(
                    activity,
                    EngineConstant.INTERSTIAL_AD_ID_INMOBI,
                    mInterstitialAdEventListener
                )
        } catch (e: NumberFormatException) {

            System.out.println("cviengine.InMobiInterstialAd.inMobiFullAd exception ${e.message}")

        }

        mInterstitialAd.load()

    }

    /**
     * inMobiFullAd must have run first, or accessing mInterstitialAd throws
     * UninitializedPropertyAccessException.
     */
    fun showInMobi(onAdShownListener: OnAdShownListener) {
        // Set before show() so any callback fired during display finds this caller.
        this.adShownListener = onAdShownListener

        mInterstitialAd.show()


    }


}

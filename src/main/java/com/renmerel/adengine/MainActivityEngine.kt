/*
 * Asks a remote CMS which ad network to use, copies that network's unit ids and interstitial
 * frequency into shared mutable fields of EngineConstant, and preloads that network's
 * interstitial. showBannerAd and showFullAd then read AD_TYPE to send each request to the chosen
 * network, so they only follow the CMS choice after the asynchronous loadAdsProvider callback has
 * run. getFCMToken separately sends the Firebase messaging token to the CMS and only prints the
 * result.
 */
package com.renmerel.adengine

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import com.renmerel.adengine.admobpack.AdmobBannerAd
import com.renmerel.adengine.admobpack.AdmobInterstitialAd
import com.renmerel.adengine.fetchdatfromcms.apis.ServerApiClient
import com.renmerel.adengine.fetchdatfromcms.modal.AdsApiModal
import com.renmerel.adengine.fetchdatfromcms.modal.TokenModel
import com.renmerel.adengine.greedypack.GreedyInterstialAd
import com.renmerel.adengine.inmobipack.InMobiBannerAd
import com.renmerel.adengine.inmobipack.InMobiInterstialAd
import com.renmerel.adengine.listeners.OnAdShownListener
import com.renmerel.adengine.metapack.MetaBannerAds
import com.renmerel.adengine.metapack.MetainterstialAds
import com.renmerel.adengine.unitypack.UnityBannerAds
import com.renmerel.adengine.unitypack.UnityInterstitialAds
import com.renmerel.adengine.utils.EngineConstant
import com.renmerel.adengine.utils.EngineConstant.ADMOB
import com.renmerel.adengine.utils.EngineConstant.AD_TYPE
import com.renmerel.adengine.utils.EngineConstant.BANNER_AD_ID
import com.renmerel.adengine.utils.EngineConstant.BANNER_AD_ID_INMOBI
import com.renmerel.adengine.utils.EngineConstant.GREEDY
import com.renmerel.adengine.utils.EngineConstant.INMOBI
import com.renmerel.adengine.utils.EngineConstant.INTERSTIAL_AD_ID
import com.renmerel.adengine.utils.EngineConstant.INTERSTIAL_AD_ID_INMOBI
import com.renmerel.adengine.utils.EngineConstant.INTERSTIAL_COUNT
import com.renmerel.adengine.utils.EngineConstant.LOCAL_AD_COUNT
import com.renmerel.adengine.utils.EngineConstant.METAAD
import com.renmerel.adengine.utils.EngineConstant.NATIVE_AD_ID
import com.renmerel.adengine.utils.EngineConstant.REWARDED_AD_ID
import com.renmerel.adengine.utils.EngineConstant.REWARDED_AD_ID_INMOBI
import com.renmerel.adengine.utils.EngineConstant.REWARDED_COUNT
import com.renmerel.adengine.utils.EngineConstant.TEST_MODE
import com.renmerel.adengine.utils.EngineConstant.UNITY
import com.renmerel.adengine.utils.EngineConstant.adCountLocal
import com.google.android.gms.ads.AdView
import com.google.firebase.messaging.FirebaseMessaging
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The activity does no work of its own; every entry point sits in the companion object, so callers
 * use it as MainActivityEngine.loadAdsProvider(activity) and so on, without creating this
 * activity.
 */
class MainActivityEngine : AppCompatActivity() {

    /**
     * Only calls super, so launching the activity shows no content view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    companion object {
        /**
         * Asynchronous and returns at once. Nothing is stored: the token goes to the CMS together
         * with CMS_TOKEN, and the outcome only reaches stdout.
         */
        fun getFCMToken() {
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                if (!task.isSuccessful ) {
                    // On failure the warning is logged and the CMS is never contacted for this
                    // attempt. No retry is scheduled.
                    Log.w("FCM Token","Fetching FCM token failed",task.exception
                    )
                    // The labelled return leaves only the completion lambda, not getFCMToken,
                    // which has already returned.
                    return@addOnCompleteListener
                }

                // Get new FCM registration token
                val token = task.result
                println("cviengine.MainActivity.getFCMToken $token")
                val serverApi = ServerApiClient.serverApi
                // Builds a Retrofit call. Nothing is sent until enqueue runs it in the background.
                val fcmTokenApi = serverApi.sendTokenToCMS(token.toString(), EngineConstant.CMS_TOKEN)
                fcmTokenApi.enqueue(object : Callback<TokenModel> {
                    override fun onResponse(
                        call: Call<TokenModel>,
                        response: Response<TokenModel>
                    ) {
                        // body() is null for non-2xx responses, so an HTTP error prints "null"
                        // here rather than reaching onFailure.
                        println("cviengine.MainActivity.onResponse ${response.body()}")
                    }
                    override fun onFailure(call: Call<TokenModel>, t: Throwable) {
                        println("cviengine.MainActivity.onFailure  ${t.message}")
                    }

                })
            }
        }

        /**
         * Checks the networks in a fixed priority, admob, greedy, meta, unity, then inMobi. Only
         * the first non-null block is applied, so a response carrying both admob and meta
         * configures AdMob alone. If every block is null, AD_TYPE and all ids keep their previous
         * values.
         */
        fun loadAdsProvider(activity: Activity) {
            val serverAdApi = ServerApiClient.serverAdApi
            val adResultApi =
                serverAdApi.getAdResult(EngineConstant.CMS_TOKEN, EngineConstant.CMS_VERSION)
            adResultApi.enqueue(object : Callback<AdsApiModal> {
                override fun onResponse(
                    call: Call<AdsApiModal>,
                    response: Response<AdsApiModal>
                ) {
                    // body() is read again in each branch below. It returns the same parsed object
                    // each time, so the branches see consistent data.
                    println("cviengine.MainActivityEngine.onResponse ${response.body()}")

                    /**
                     * ADMOB INTERSTIAL AND BANNER ADS SETUP
                     * **/
                    if (response.body()?.admob != null) {
                        // AD_TYPE and the ids are all assigned inside this callback, before the
                        // preload is started.
                        AD_TYPE = ADMOB
                        response.body()?.admob?.let { admob ->
                            INTERSTIAL_AD_ID = admob.interstitial
                            BANNER_AD_ID = admob.banner
                            // Native is optional. When it is absent, NATIVE_AD_ID keeps whatever
                            // value it held before.
                            admob.Native?.let { NATIVE_AD_ID = it }
                            // This becomes the value showFullAd compares LOCAL_AD_COUNT against to
                            // decide when an interstitial appears.
                            INTERSTIAL_COUNT = admob.interstitial_Count.toInt()
                        }
                        //admob interstial ad load.
                        AdmobInterstitialAd.loadAdmobFullAD(activity)

                    } else if (response.body()?.greedy != null) {
                        /**
                         * GREEDY INTERSTIAL AND BANNER ADS SETUP
                         * **/
                        AD_TYPE = GREEDY
                        // No ids or count are copied for Greedy, so INTERSTIAL_COUNT keeps its
                        // earlier value.
                        GreedyInterstialAd.loadGreedyFullAd(activity)

                    } else if (response.body()?.meta != null) {
                        /**
                         * META INTERSTIAL AND BANNER ADS SETUP
                         * **/
                        AD_TYPE = METAAD
                        // Meta is the only branch here that also sets REWARDED_AD_ID, NATIVE_AD_ID
                        // and REWARDED_COUNT together.
                        response.body()?.meta?.let { meta ->
                            INTERSTIAL_AD_ID = meta.interstitial
                            REWARDED_AD_ID = meta.rewarded
                            BANNER_AD_ID = meta.banner
                            NATIVE_AD_ID = meta.native
                            INTERSTIAL_COUNT = meta.interstitial_Count.toInt()
                            REWARDED_COUNT = meta.rewarded_Count.toInt()
                        }
                        // 1 * 4 * 1000 gives 4000 ms, so the Meta interstitial starts loading four
                        // seconds after the response arrives.
                        val adLoadDelayTime = 1 * 4 * 1000.toLong()
                        // The Handler is bound to the main looper, so the delayed load runs on the
                        // UI thread.
                        val handler = Handler(Looper.getMainLooper())
                        handler.postDelayed({
                            //meta interstial ad load.
                            MetainterstialAds.loadMetaInterstialAd(activity)
                        }, adLoadDelayTime)

                    } else if (response.body()?.unity != null) {
                        /**
                         * UNITY INTERSTIAL AND BANNER ADS SETUP
                         * **/
                        AD_TYPE = UNITY
                        response.body()?.unity?.let { unity ->
                            INTERSTIAL_AD_ID = unity.interstitial
                            BANNER_AD_ID = unity.banner
                            INTERSTIAL_COUNT = unity.interstitial_Count.toInt()
                            // The flag is stored globally for use by the Unity ad classes.
                            TEST_MODE = unity.test_Mode.toBoolean()
                        }
                        //unity interstial ad load.
                        UnityInterstitialAds.loadUnityFullAd(activity)
                    } else if (response.body()?.inMobi != null) {

                        /**
                         * INMOBI INTERSTIAL AND BANNER ADS SETUP
                         * **/
                        AD_TYPE = INMOBI
                        // Each InMobi id is stored as a Long in separate _INMOBI fields, which
                        // leaves the generic String ids from earlier providers unchanged.
                        response.body()?.inMobi?.let { inMobi ->
                            if (inMobi.interstitial != "disabled") {
                                // The literal "disabled" skips the assignment and keeps the prior
                                // id. Any other value loses its last character before parsing,
                                // e.g. "98765" becomes 9876. An empty string makes substring(0,
                                // -1) throw, and a non-digit in the remaining text makes toLong
                                // throw.
                                INTERSTIAL_AD_ID_INMOBI =
                                    inMobi.interstitial.substring(
                                        0,
                                        inMobi.interstitial.length - 1
                                    ).toLong()
                            }
                            // Follows the same "disabled" rule and last-character trim as the
                            // interstitial id.
                            if (inMobi.rewarded != "disabled") {
                                REWARDED_AD_ID_INMOBI = inMobi.rewarded.substring(
                                    0,
                                    inMobi.rewarded.length - 1
                                ).toLong()
                            }
                            // Follows the same rule again, for the banner id that InMobiBannerAd
                            // reads.
                            if (inMobi.banner != "disabled") {
                                BANNER_AD_ID_INMOBI = inMobi.banner.substring(
                                    0, inMobi.banner.length - 1
                                ).toLong()
                            }
                            // The counts are assigned even when the matching placement is
                            // "disabled".
                            INTERSTIAL_COUNT = inMobi.interstitial_Count.toInt()
                            REWARDED_COUNT = inMobi.rewarded_Count.toInt()
                        }
                        //inMobi interstial ad load.
                        InMobiInterstialAd.inMobiFullAd(activity)
                    }
                }

                // A network or parse failure is only printed. AD_TYPE stays as it was, so later
                // show calls use the earlier or default network.
                override fun onFailure(call: Call<AdsApiModal>, t: Throwable) {
                    println("cviengine.MainActivityEngine.onFailure ${t.message}")
                }
            })
        }

        /**
         * Returns a View for the caller to place in its layout. Greedy has no case of its own, so
         * it lands in else and gets an AdMob banner, as does any AD_TYPE that was never set.
         */
        fun showBannerAd(activity: Activity): View {
            return when (AD_TYPE) {
                ADMOB -> {
                    // The cast throws ClassCastException if showBanner returns something other
                    // than an AdView.
                    AdmobBannerAd.showBanner(activity) as AdView
                }
                METAAD -> {
                    MetaBannerAds.loadMetaBannerAd(activity)
                }
                INMOBI -> {
                    val params = RelativeLayout.LayoutParams(300, 50)
                    params.addRule(RelativeLayout.CENTER_HORIZONTAL)
                    // The banner comes from InMobiBannerAd, which reads BANNER_AD_ID_INMOBI set in
                    // loadAdsProvider.
                    InMobiBannerAd.inMobiBannerAd(activity)
                }
                UNITY -> {
                    UnityBannerAds.unityBannerAds(activity)
                }
                else -> {
                    // Covers GREEDY and any unrecognised AD_TYPE with the same AdMob banner as the
                    // ADMOB case.
                    AdmobBannerAd.showBanner(activity) as AdView
                }
            }
        }

        /**
         * The listener's toLaunchPageInAfterAd is how the caller continues. It is called directly
         * when no interstitial is shown; otherwise the network class receives the listener to call
         * later.
         */
        fun showFullAd(activity: Activity, onAdShownListener: OnAdShownListener) {
            // Runs before the comparisons below, so they see the LOCAL_AD_COUNT value it leaves.
            adCountLocal()
            // Logs the counter and network on every call, whether or not an ad is shown.
            println("cviengine.MainActivityEngine.showFullAd $LOCAL_AD_COUNT // $AD_TYPE")

            when (AD_TYPE) {
                ADMOB -> {
                    // This is an exact equality test, not >=. For example, with INTERSTIAL_COUNT 3
                    // an ad is attempted only when LOCAL_AD_COUNT is exactly 3, and whether it
                    // returns to 3 later depends on adCountLocal.
                    if (LOCAL_AD_COUNT == INTERSTIAL_COUNT) {
                        //ADMOB Interstial Ad Showing Logic
                        AdmobInterstitialAd.showInterstialADmobAd(activity, onAdShownListener)
                    } else {
                        // Continues immediately, with no ad, on every call where the counter does
                        // not match.
                        onAdShownListener.toLaunchPageInAfterAd()
                    }
                }
                METAAD -> {
                    // Uses the same counter gate; the Meta show call takes no activity, only the
                    // listener.
                    if (LOCAL_AD_COUNT == INTERSTIAL_COUNT) {
                        //META Interstial Ad Showing Logic
                        MetainterstialAds.showMetaInterstialAd(onAdShownListener)
                    } else {
                        onAdShownListener.toLaunchPageInAfterAd()
                    }
                }
                INMOBI -> {
                    // Uses the same gate; InMobi receives just the listener.
                    if (LOCAL_AD_COUNT == INTERSTIAL_COUNT) {
                        //InMobi Interstial Ad Showing Logic
                        InMobiInterstialAd.showInMobi(onAdShownListener)
                    } else {
                        onAdShownListener.toLaunchPageInAfterAd()
                    }
                }
                UNITY -> {
                    // Uses the same gate; Unity also receives the activity to present from.
                    if (LOCAL_AD_COUNT == INTERSTIAL_COUNT) {
                        //UNITY Interstial Ad Showing Logic
                        UnityInterstitialAds.showUnityInterstialAd(activity, onAdShownListener)
                    } else {
                        onAdShownListener.toLaunchPageInAfterAd()
                    }
                }
                GREEDY -> {
                    // Uses the same gate, but Greedy's INTERSTIAL_COUNT is not set by
                    // loadAdsProvider, so the previous or default value decides.
                    if (LOCAL_AD_COUNT == INTERSTIAL_COUNT) {
                        //GREEDY Interstial Ad Showing Logic
                        GreedyInterstialAd.showGreedyInterstialFullAd(onAdShownListener)
                    } else {
                        // Skips the ad and hands control straight back to the caller.
                        onAdShownListener.toLaunchPageInAfterAd()
                    }
                }
                else -> onAdShownListener.toLaunchPageInAfterAd()
            }
        }


    }

}

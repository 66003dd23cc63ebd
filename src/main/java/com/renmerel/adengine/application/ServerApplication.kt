/*
 * Sets up Firebase and then the ad SDKs of Google Mobile Ads, Audience Network, Unity Ads, InMobi
 * and GreedyGame, all in this application's onCreate, so each is initialized once per process
 * before any activity runs. The WebView directory step comes before the SDK calls because the
 * suffix can only be set before any WebView is created in the process.
 */
package com.renmerel.adengine.application

import android.app.Activity
import android.app.Application
import android.os.Build
import android.webkit.WebView

import androidx.multidex.MultiDexApplication

import com.renmerel.adengine.utils.EngineConstant
import com.facebook.ads.AdSettings
import com.facebook.ads.AudienceNetworkAds
import com.google.android.gms.ads.MobileAds
import com.google.firebase.FirebaseApp
import com.greedygame.core.AppConfig
import com.greedygame.core.GreedyGameAds
import com.inmobi.sdk.InMobiSdk
import com.unity3d.ads.UnityAds

import org.json.JSONException
import org.json.JSONObject

open class ServerApplication : MultiDexApplication() {
    private var currentActivity: Activity? = null
    override fun onCreate() {
        super.onCreate()
        FirebaseApp.initializeApp(this)

        // WebView data directories must differ between processes of the same app
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // On Android 9 and later, only a secondary process has a name that differs from the
            // package name, so only that process gets a separate WebView data directory, and the
            // main process keeps the default one.
            val processName = Application.getProcessName()
            if (packageName != processName) WebView.setDataDirectorySuffix(processName)
        }

        // The empty completion listener means nothing here waits for initialization to finish.
        MobileAds.initialize(this) {}
        AudienceNetworkAds.initialize(this)
        AdSettings.setTestMode(true)
        AdSettings.setIntegrationErrorMode(AdSettings.IntegrationErrorMode.INTEGRATION_ERROR_CRASH_DEBUG_MODE)

        val gameId = EngineConstant.UNITY_APP_ID
        println("cviengine.ServerApplication.onCreate ${EngineConstant.TEST_MODE}")
        // The same EngineConstant.TEST_MODE value that is printed above decides whether Unity runs
        // in test mode.
        UnityAds.initialize(this, gameId, EngineConstant.TEST_MODE)


        // The GDPR flags go to InMobi as a JSON object; if a put throws, the trace is printed and
        // InMobi is still initialized with whatever keys were added.
        val consent = JSONObject()
        try {
            consent.put("gdpr_consent_available", true)
            consent.put("gdpr", "0")
            consent.put("gdpr_consent", "<< consent in IAB format >> ")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        InMobiSdk.init(this, EngineConstant.INMOBI_APP_ID, consent) {}

        val appconfig = AppConfig.Builder(this)
            .withAppId(EngineConstant.GREEDY_APP_ID)
            .build()

        // A null listener means the outcome of GreedyGame initialization is not observed here.
        GreedyGameAds.initWith(appconfig, null)
    }
}

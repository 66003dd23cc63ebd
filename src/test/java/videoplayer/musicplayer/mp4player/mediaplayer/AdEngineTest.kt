/*
 * Robolectric tests of the ad engine library against a stub server that serves an ads.json file.
 * Each test writes the settings and starts the server through Online. It then asks
 * MainActivityEngine to load a provider and checks the ids and counts copied into EngineConstant's
 * static fields. The navigation checks count how often OnAdShownListener is called, because every
 * showFullAd must lead on exactly once, with or without an ad. Those static fields outlive a test,
 * so setUp resets the type and counters before it builds a splash activity to host every call.
 */
package videoplayer.musicplayer.mp4player.mediaplayer

import android.app.Activity
import android.os.Looper
import android.view.View
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.firebase.messaging.FirebaseMessaging
import com.renmerel.adengine.MainActivityEngine
import com.renmerel.adengine.admobpack.AdmobNativeAd
import com.renmerel.adengine.admobpack.AdmobNativeSmallAd
import com.renmerel.adengine.admobpack.AdmobRewardedAd
import com.renmerel.adengine.inmobipack.InMobiRewardedAds
import com.renmerel.adengine.unitypack.UnityRewardedAds
import com.renmerel.adengine.listeners.OnAdShownListener
import com.renmerel.adengine.utils.EngineConstant
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AdEngineTest {
    private var server: StubServer? = null
    private lateinit var activity: Activity

    @Before
    fun setUp() {
        // Left over from an earlier test, these would decide where the counts start and could end
        // loadProvider's wait too early.
        EngineConstant.AD_TYPE = ""
        EngineConstant.LOCAL_AD_COUNT = 0
        EngineConstant.INTERSTIAL_COUNT = 0
        activity = Robolectric.buildActivity(NewSplashActivity::class.java).setup().get()
    }

    @After
    fun tearDown() {
        // The server is only set by adServer, so the null-safe stop also covers a test that failed
        // before starting one.
        server?.stop()
    }

    /** The ad server answers with this ad settings file. */
    private fun adServer(settings: String?) {
        val dir = kotlin.io.path.createTempDirectory().toFile()
        // With null settings no ads.json is written, so the server has no settings to return and
        // the engine picks no network.
        if (settings != null) File(dir, "ads.json").writeText(settings)
        server = Online.startServer(dir)
    }

    private fun loadProvider(network: String) {
        MainActivityEngine.loadAdsProvider(activity)
        // The wait ends once AD_TYPE names the expected network, which is set only after the
        // server's answer has been read.
        Online.waitFor { EngineConstant.AD_TYPE == network }
        // Meta's interstitial starts loading 4 s after the answer
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
    }

    /**
     * Counts listener calls; each showFullAd must add exactly one, whether or not it shows an ad.
     */
    private var continued = 0
    private val listener = object : OnAdShownListener {
        override fun toLaunchPageInAfterAd() {
            continued++
        }
    }

    /** Every navigation continues; the configured one shows the ad, which starts the count again. */
    private fun assertShownEvery(count: Int, resets: Boolean) {
        // Both counters start from zero, so the count-th call is the one that reaches the
        // configured Interstitial_Count.
        EngineConstant.LOCAL_AD_COUNT = 0
        continued = 0
        repeat(count - 1) {
            MainActivityEngine.showFullAd(activity, listener)
            // Calls below the count lead on synchronously, so no looper idle is needed before
            // checking.
            assertEquals(it + 1, continued)
        }
        MainActivityEngine.showFullAd(activity, listener)
        // The idle lets the shown ad run and close, and that close is what calls the listener for
        // the last call.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(count, continued)
        // Example for count 2: after the first call continued is 1; after the second and an idle
        // it is 2, and LOCAL_AD_COUNT is 0 if the show resets it or stays 2 if not.
        assertEquals(if (resets) 0 else count, EngineConstant.LOCAL_AD_COUNT)
    }

    @Test
    fun eachNetworkSectionPicksItsProviderIdsAndCount() {
        // Ids and counts arrive as JSON strings; Interstitial_Count "2" becomes the threshold that
        // assertShownEvery(2, ...) checks.
        adServer("""{"Admob": {"Banner": "ab", "Interstitial": "ai", "Interstitial_Count": "2"}}""")
        loadProvider(EngineConstant.ADMOB)
        assertEquals("ai", EngineConstant.INTERSTIAL_AD_ID)
        assertEquals("ab", EngineConstant.BANNER_AD_ID)
        assertShownEvery(2, resets = true)
        // the count starts again after the ad
        repeat(2) { MainActivityEngine.showFullAd(activity, listener) }
        shadowOf(Looper.getMainLooper()).idle()
        // Two more calls reach the count a second time, so the counter is back at 0.
        assertEquals(0, EngineConstant.LOCAL_AD_COUNT)
        // setUp does not run between these sections, so each one stops the old server and relies
        // on AD_TYPE changing for loadProvider's wait.
        server!!.stop()

        adServer("""{"Meta": {"Interstitial": "mi", "Rewarded": "mr", "Banner": "mb", "Native": "mn",
            "Interstitial_Count": "3", "Rewarded_Count": "4"}}""")
        loadProvider(EngineConstant.METAAD)
        assertEquals("mr", EngineConstant.REWARDED_AD_ID)
        // Rewarded_Count "4" is parsed to the integer 4, separately from the interstitial count of
        // 3.
        assertEquals(4, EngineConstant.REWARDED_COUNT)
        assertShownEvery(3, resets = true)
        server!!.stop()

        adServer("""{"Unity": {"Interstitial": "ui", "Banner": "ub", "Interstitial_Count": "2", "Test_Mode": "true"}}""")
        loadProvider(EngineConstant.UNITY)
        assertTrue(EngineConstant.TEST_MODE)
        assertShownEvery(2, resets = true)
        server!!.stop()

        adServer("""{"InMobi": {"Interstitial": "1234x", "Rewarded": "disabled", "Banner": "5678x",
            "Interstitial_Count": "2", "Rewarded_Count": "1"}}""")
        // A preset rewarded id that the "disabled" entry below must leave unchanged.
        EngineConstant.REWARDED_AD_ID_INMOBI = 99
        loadProvider(EngineConstant.INMOBI)
        // InMobi placement ids are numbers: "1234x" must be read as 1234 and "5678x" as 5678,
        // without the trailing letter.
        assertEquals(1234L, EngineConstant.INTERSTIAL_AD_ID_INMOBI)
        assertEquals(99L, EngineConstant.REWARDED_AD_ID_INMOBI)
        assertEquals(5678L, EngineConstant.BANNER_AD_ID_INMOBI)
        server!!.stop()
        adServer("""{"InMobi": {"Interstitial": "1234x", "Rewarded": "disabled", "Banner": "disabled",
            "Interstitial_Count": "2", "Rewarded_Count": "1"}}""")
        // Both InMobi sections use the same type, so AD_TYPE is cleared or the wait would pass
        // before the new answer is read. The count is cleared so that the 2 checked below comes
        // from this answer.
        EngineConstant.AD_TYPE = ""
        EngineConstant.INTERSTIAL_COUNT = 0
        loadProvider(EngineConstant.INMOBI)
        // A disabled banner leaves the id from the previous InMobi answer, 5678, in place.
        assertEquals(5678L, EngineConstant.BANNER_AD_ID_INMOBI)
        assertEquals(2, EngineConstant.INTERSTIAL_COUNT)
        // Here the interstitial shows on the count, but the local counter is not reset afterwards
        // and stays at 2.
        assertShownEvery(2, resets = false)
        server!!.stop()

        adServer("""{"Greedy": {"Interstitial": "gi"}}""")
        loadProvider(EngineConstant.GREEDY)
        // A section with only an interstitial id and no count still shows on the second call,
        // without resetting the counter.
        assertShownEvery(2, resets = false)
    }

    @Test
    fun withoutANetworkSectionEveryNavigationGoesStraightOn() {
        adServer(null)
        MainActivityEngine.loadAdsProvider(activity)
        // There is no network to wait for here, so a short real-time pause gives the request time
        // to answer before the looper runs the result.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        // With no network section the type stays empty, and each of the three calls leads on at
        // once.
        assertEquals("", EngineConstant.AD_TYPE)
        repeat(3) { MainActivityEngine.showFullAd(activity, listener) }
        assertEquals(3, continued)
    }

    @Test
    fun dashboardNavigationsShowTheInterstitialOnTheCountAndGoOn() {
        adServer("""{"Unity": {"Interstitial": "ui", "Banner": "ub", "Interstitial_Count": "2", "Test_Mode": "false"}}""")
        loadProvider(EngineConstant.UNITY)
        val dashboard = Robolectric.buildActivity(DashBoradActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Any dialog the dashboard opened at start is dismissed, so the clicks below reach the
        // navigation views.
        ShadowDialog.getLatestDialog()?.dismiss()
        // The first navigation is below the count of 2, so the destination changes at once.
        dashboard.findViewById<View>(R.id.download).performClick()
        assertEquals(R.id.downloadFragment, dashboard.navController!!.currentDestination!!.id)
        dashboard.findViewById<View>(R.id.home).performClick()
        // the second navigation waits for the ad to close
        assertEquals(R.id.downloadFragment, dashboard.navController!!.currentDestination!!.id)
        // Idling lets the ad finish; its close then completes the held navigation to the main
        // fragment.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.mainFragment, dashboard.navController!!.currentDestination!!.id)
    }

    @Test
    fun fcmTokenIsSentToTheAdServer() {
        adServer(null)
        MainActivityEngine.getFCMToken()
        val token = FirebaseMessaging.getInstance().token.result
        // The wait ends when the server has recorded the same token the engine read from Firebase
        // Messaging.
        Online.waitFor { server!!.receivedTokens().contains(token) }
    }

    @Test
    fun bannerNativeAndRewardedHelpersRunOnTheStandIns() {
        // before any rewarded ad has loaded there is nothing to show
        AdmobRewardedAd.showRewardedAd(activity)
        // The empty type covers the case with no chosen network; every type must still return a
        // banner view.
        for (network in listOf(EngineConstant.ADMOB, EngineConstant.METAAD, EngineConstant.INMOBI, EngineConstant.UNITY, "")) {
            EngineConstant.AD_TYPE = network
            assertNotNull(MainActivityEngine.showBannerAd(activity))
        }
        val native: NativeAdView = AdmobNativeAd.loadAdMobNativeAD(activity)
        shadowOf(Looper.getMainLooper()).idle()
        // Neither native layout gets a call to action here, so its button stays invisible.
        assertEquals(View.INVISIBLE, native.findViewById<View>(com.renmerel.adengine.R.id.ad_call_to_action).visibility)
        val small: NativeAdView = AdmobNativeSmallAd.loadAdMobNativeAD(activity)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.INVISIBLE, small.findViewById<View>(com.renmerel.adengine.R.id.ad_call_to_action).visibility)
        AdmobRewardedAd.loadAdmobRewardedAd(activity)
        InMobiRewardedAds.inMobiRewardedAd(activity)
        UnityRewardedAds.loadUnityRewardedAd(activity)
        shadowOf(Looper.getMainLooper()).idle()
        // The same helpers run again after loading, once a rewarded ad may be ready, across all
        // three networks.
        AdmobRewardedAd.showRewardedAd(activity)
        InMobiRewardedAds.showInMobiRewardedad()
        UnityRewardedAds.showUnityRewardedAd(activity)
        shadowOf(Looper.getMainLooper()).idle()
    }
}

/*
 * Covers the entry points around the older SplashActivity. The push service raises a notification
 * from an incoming message. The installer check ends the splash. Past that check come the
 * permission request and the interstitial step, and the billing state is checked at start-up. Each
 * test builds its own service or activity with Robolectric and reads the outcome through shadows
 * of the application, the notification manager and the activity.
 */
package videoplayer.musicplayer.mp4player.mediaplayer

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import com.google.firebase.messaging.RemoteMessage
import billing.BillingHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import videoplayer.musicplayer.mp4player.mediaplayer.fcm.PushNotificationService
import videoplayer.musicplayer.mp4player.mediaplayer.gui.MainActivity
import videoplayer.musicplayer.mp4player.mediaplayer.permissions.PermissionUtils
import videoplayer.musicplayer.mp4player.mediaplayer.preferences.PreferenceStore
import videoplayer.musicplayer.mp4player.mediaplayer.proapp.AdManager

@RunWith(RobolectricTestRunner::class)
class SplashAndPushTest {
    /**
     * A getter, so every use reads the application of the test that is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun pushMessageRaisesANotificationWhoseTapOpensTheSplash() {
        // The manifest must declare exactly one service for the messaging action in this package;
        // single() fails on none or several.
        val service = app.packageManager.queryIntentServices(
            Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName), 0).single()
        assertEquals(PushNotificationService::class.java.name, service.serviceInfo.name)

        Robolectric.buildService(PushNotificationService::class.java).create().get().onMessageReceived(
            RemoteMessage("sender-1", RemoteMessage.Notification("New videos", "Five new clips", null, null)))
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("New videos", shadowOf(notification).contentTitle)
        assertEquals("Five new clips", shadowOf(notification).contentText)
        // The notification's channel id is expected to be the message's sender id.
        assertEquals("sender-1", notification.channelId)
        // Sending the content intent records the started activity on the application's shadow.
        notification.contentIntent.send()
        assertEquals(NewSplashActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)

        // a data-only message raises nothing
        Robolectric.buildService(PushNotificationService::class.java).create().get().onMessageReceived(RemoteMessage("sender-1", null))
        // A message without a notification part leaves the count at one.
        assertEquals(1, shadowOf(manager).allNotifications.size)
    }

    @Test
    fun olderSplashRefusesAnInstallNotFromTheStore() {
        // With every required permission granted the splash reaches the installer check, which the
        // test environment does not pass, so it finishes with the toast.
        shadowOf(app).grantPermissions(*PermissionUtils.getRequiredPermissions())
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertTrue(splash.isFinishing)
        assertEquals(" Please download it from playstore or try ReInstalling ", ShadowToast.getTextOfLatestToast())
        // Five seconds later still nothing has been started, so no delayed navigation survives the
        // refusal.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5))
        assertNull(shadowOf(splash).nextStartedActivity)
    }

    /** What lies behind the installer check, called as the splash calls it once the check has passed. */
    @Test
    fun behindTheCheckPermissionsThenTheInterstitialLeadToTheMediaScreen() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Set by hand, because this test calls past the installer check directly.
        splash.prefs = PreferenceStore(splash)
        var ready = 0
        splash.requestPermissionThen { ready++ }
        // 101 is the request code the splash uses for its permission request.
        assertEquals(101, shadowOf(splash).lastRequestedPermission.requestCode)
        assertEquals(0, ready)
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)
        // The results report the first permission granted and the second denied, so the callback
        // must not run.
        splash.onRequestPermissionsResult(101, PermissionUtils.getRequiredPermissions(),
            intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, ready)
        // a denied permission leads to the settings dialog, or ends the splash
        assertTrue(splash.isFinishing || started(splash).any { it.endsWith("AppSettingsDialogHolderActivity") })

        shadowOf(app).grantPermissions(*PermissionUtils.getRequiredPermissions())
        // With all permissions granted the callback runs at once, with no looper idling needed for
        // ready to reach 1.
        splash.requestPermissionThen { ready++ }
        assertEquals(1, ready)

        // first run: straight to the media screen
        started(splash)
        splash.openMainAfterAd()
        assertEquals(listOf(MainActivity::class.java.name), started(splash))

        // a returning user waits for the interstitial, which is shown over the media screen
        splash.prefs.setBoolean("FIRST_TIME_INTRO_2", false)
        splash.adManager = AdManager.getInstance()
        splash.openMainAfterAd()
        // With no interstitial loaded yet, nothing is started.
        assertEquals(emptyList<String>(), started(splash))
        splash.adManager.loadInterstitial()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(splash.adManager.interstitial.isLoaded)
        splash.openMainAfterAd()
        assertEquals(listOf(MainActivity::class.java.name), started(splash))
        // Showing the interstitial uses it up, so it no longer counts as loaded.
        assertFalse(splash.adManager.interstitial.isLoaded)
    }

    /** The activities the splash has started since the last call. */
    private fun started(splash: SplashActivity): List<String> =
        generateSequence { shadowOf(splash).nextStartedActivity }.map { it.component?.className ?: it.action!! }.toList()

    @Test
    fun billingAnswersUnpaid() {
        // AppConfig connected and queried the store when the app started
        shadowOf(Looper.getMainLooper()).idle()
        // The query runs again here, after the start-up connection the looper idle above let
        // finish.
        BillingHelper.queryPurchases()
        assertFalse(BillingHelper.isPurchased("videoplayer.musicplayer.mp4player.mediaplayer_pro"))
        assertFalse(PermissionUtils.isAdFree())
    }
}

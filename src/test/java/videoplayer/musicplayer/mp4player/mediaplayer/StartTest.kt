/*
 * Follows NewSplashActivity from launch. With media permissions granted, a first run goes to
 * IntroActivity, whose start button opens DashBoradActivity, while a later run goes straight to
 * the dashboard. A denied request shows a dialog whose negative button ends the splash. When only
 * audio is granted, the positive button opens the app's settings page, and returning from it asks
 * again. Five seconds of looper time cover the splash's delayed navigation.
 */
package videoplayer.musicplayer.mp4player.mediaplayer

import android.Manifest
import android.app.Activity
import android.provider.Settings
import org.junit.Assert.assertNotSame
import android.content.pm.PackageManager
import android.os.Looper
import android.widget.Button
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import videoplayer.musicplayer.mp4player.mediaplayer.intro.IntroActivity
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartTest {

    /**
     * Granting both media permissions before the splash is built lets it go on without a request.
     */
    private fun grantMedia() {
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO)
    }

    @Test
    fun firstRunShowsTheIntroAndItsButtonOpensTheDashboard() {
        grantMedia()
        val splash = Robolectric.buildActivity(NewSplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        val intro = shadowOf(splash).nextStartedActivity
        assertEquals(IntroActivity::class.java.name, intro.component?.className)
        assertTrue(splash.isFinishing)

        val introActivity = Robolectric.buildActivity(IntroActivity::class.java, intro).setup().get()
        introActivity.findViewById<Button>(R.id.intro_start).performClick()
        assertEquals(DashBoradActivity::class.java.name, shadowOf(introActivity).nextStartedActivity.component?.className)
    }

    @Test
    fun laterRunGoesThroughTheAdFlowToTheDashboard() {
        grantMedia()
        // A false value here marks a returning user, so the intro is skipped.
        AppConfig.getPreferenceManager().setBoolean("FIRST_TIME_INTRO_2_WXPD", false)
        val splash = Robolectric.buildActivity(NewSplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals(DashBoradActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
    }

    @Test
    fun deniedPermissionAsksAgainOrEndsTheTask() {
        val splash = Robolectric.buildActivity(NewSplashActivity::class.java).setup().get()
        val request = shadowOf(splash).lastRequestedPermission
        // 200 is the splash's request code; the results below give one entry per requested
        // permission.
        assertEquals(200, request.requestCode)
        splash.onRequestPermissionsResult(200, request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED))
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertNotNull(dialog)
        assertTrue(dialog.isShowing)
        // The negative button ends the splash once the looper has run.
        dialog.getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(splash.isFinishing)
    }

    @Test
    fun audioWithoutVideoSendsToTheSettingsPageAndTheWayBackAsksAgain() {
        val splash = Robolectric.buildActivity(NewSplashActivity::class.java).setup().get()
        val request = shadowOf(splash).lastRequestedPermission
        splash.onRequestPermissionsResult(200, request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED))
        ShadowAlertDialog.getLatestAlertDialog()!!.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val settings = shadowOf(splash).nextStartedActivityForResult
        // The settings page is started for a result, so the splash learns when the user comes
        // back.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.action)
        // Permissions are granted before the return, and the result code is ignored: a cancelled
        // result still triggers a new request, seen as a different request object.
        grantMedia()
        shadowOf(splash).receiveResult(settings.intent, Activity.RESULT_CANCELED, null)
        assertNotSame(request, shadowOf(splash).lastRequestedPermission)
    }
}

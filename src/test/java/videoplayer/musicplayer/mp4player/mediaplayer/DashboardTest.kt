/*
 * Drives the dashboard screen under Robolectric: the bottom tabs, the menu sheet and its theme
 * dialog, the launches of other screens, the connectivity banner, receiver clean-up and back
 * handling. Each interaction is followed by idling the main looper, so that posted work, fragment
 * transactions and navigation have finished before an assertion reads state. Online.setOnline sets
 * the network state the screen will see when the connectivity broadcast arrives.
 */
package videoplayer.musicplayer.mp4player.mediaplayer

import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import videoplayer.musicplayer.mp4player.mediaplayer.gui.MainActivity

@RunWith(RobolectricTestRunner::class)
class DashboardTest {

    /**
     * Runs the activity through its whole lifecycle to resumed, then drains the main looper so
     * that the navigation host has settled on its start destination before any test reads it.
     */
    private fun open(): DashBoradActivity {
        val activity = Robolectric.buildActivity(DashBoradActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /**
     * Clicks a view by id and then idles the looper, so that what the click posts (navigation,
     * dialogs, started activities) is visible to the next assertion.
     */
    private fun tap(activity: DashBoradActivity, id: Int) {
        activity.findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun homeAndDownloadTabsNavigate() {
        val activity = open()
        assertEquals(R.id.mainFragment, activity.navController!!.currentDestination!!.id)
        tap(activity, R.id.download)
        assertEquals(R.id.downloadFragment, activity.navController!!.currentDestination!!.id)
        tap(activity, R.id.home)
        assertEquals(R.id.mainFragment, activity.navController!!.currentDestination!!.id)
    }

    @Test
    fun menuTabOpensTheSheetAndItsThemeEntry() {
        val activity = open()
        tap(activity, R.id.menu)
        // The cast throws if no fragment carries this tag, so a sheet that failed to show fails
        // here rather than later.
        val sheet = activity.supportFragmentManager.findFragmentByTag("ModalBottomSheet") as DialogFragment
        assertTrue(sheet.dialog!!.isShowing)
        sheet.dialog!!.findViewById<View>(R.id.menu_theme).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val theme = activity.supportFragmentManager.findFragmentByTag("ThemeSelectionDialog") as DialogFragment
        assertTrue(theme.dialog!!.isShowing)
        // Checking the dark radio button and pressing OK must set night mode to YES and store 2
        // under KeyThemeSelection in PrefThemeSelection.
        theme.dialog!!.findViewById<android.widget.RadioButton>(R.id.radioButton_dark).isChecked = true
        theme.dialog!!.findViewById<View>(R.id.theme_selection_ok_textView).performClick()
        assertEquals(androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_YES, androidx.appcompat.app.AppCompatDelegate.getDefaultNightMode())
        assertEquals(2, activity.getSharedPreferences("PrefThemeSelection", 0).getInt("KeyThemeSelection", -1))
        // The default night mode is process-wide, so it is put back here, or later tests in the
        // same run would start in dark mode.
        androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode(androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        // the menu does not take over the selected tab
        assertEquals(R.id.home, activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId)
    }

    @Test
    fun mediaTabAndShortsButtonOpenTheirScreens() {
        val activity = open()
        tap(activity, R.id.media)
        // nextStartedActivity removes the intent it returns, so the read after the shorts tap sees
        // only the shorts launch.
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        tap(activity, R.id.shortvideo)
        val shorts = shadowOf(activity).nextStartedActivity
        assertEquals(YoutubeActivity::class.java.name, shorts.component?.className)
        assertEquals("https://www.youtube.com/shorts/", shorts.getStringExtra("url"))
    }

    @Test
    fun connectivityBannerShowsTheStateThenHides() {
        val activity = open()
        val banner = activity.findViewById<View>(R.id.no_internet_layout)
        val text = activity.findViewById<android.widget.TextView>(R.id.no_internet_text)
        Online.setOnline(false)
        // The banner reacts to the connectivity broadcast, not to setOnline by itself, and idling
        // the looper delivers that broadcast.
        activity.sendBroadcast(android.content.Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, banner.visibility)
        assertEquals("No Internet", text.text.toString())
        // The banner hides itself after a delay, and advancing the looper clock by three seconds
        // has to be enough for that hide to run.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3))
        assertEquals(View.GONE, banner.visibility)
    }

    @Test
    fun aClosedDashboardNoLongerHearsTheNetwork() {
        val screen = Robolectric.buildActivity(DashBoradActivity::class.java).setup()
        // Counts the registered receivers whose class name begins with the activity's name, which
        // also covers inner and anonymous receiver classes declared in it.
        val ours = { shadowOf(RuntimeEnvironment.getApplication()).registeredReceivers.count { it.broadcastReceiver.javaClass.name.startsWith(DashBoradActivity::class.java.name) } }
        assertEquals(1, ours())
        // Destroying the screen must unregister its receiver, so the count has to drop from 1 to
        // 0.
        screen.destroy()
        assertEquals(0, ours())
    }

    @Test
    fun backReturnsHomeFirstThenLeaves() {
        val activity = open()
        tap(activity, R.id.download)
        // The first back press from the download tab returns to mainFragment and leaves the
        // activity open. The second press, made at the start destination, finishes it.
        activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.mainFragment, activity.navController!!.currentDestination!!.id)
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}

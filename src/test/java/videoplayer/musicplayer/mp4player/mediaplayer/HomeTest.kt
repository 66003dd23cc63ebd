/*
 * Covers the dashboard's home page: catalogue rows from the stub server, recent downloads read
 * from storage, the card shortcuts, offline behaviour, an empty catalogue and the start-up dialog
 * with its two buttons. The catalogue and saved data live in FirebaseSingleton, which is shared by
 * every test in the process. Each test therefore fills or clears that state before it opens the
 * screen.
 */
package videoplayer.musicplayer.mp4player.mediaplayer

import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import videoplayer.musicplayer.mp4player.mediaplayer.firebase.FirebaseAnalytic
import videoplayer.musicplayer.mp4player.mediaplayer.firebase.FirebaseSingleton
import videoplayer.musicplayer.mp4player.mediaplayer.gui.MainActivity
import java.io.File

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = Online.startServer()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    private fun loadCatalogue() {
        FirebaseSingleton.getGameFromFirebase()
        // Both lists are filled off the main thread, so the wait covers six games and three
        // categories together.
        Online.waitFor { FirebaseSingleton.gameList.size == 6 && FirebaseSingleton.categoryList.size == 3 }
    }

    private fun openHome(): DashBoradActivity {
        val activity = Robolectric.buildActivity(DashBoradActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The start-up dialog is dismissed so that it does not cover the cards the tests click.
        ShadowDialog.getLatestDialog()?.dismiss()
        return activity
    }

    private fun click(activity: DashBoradActivity, id: Int) {
        activity.findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Lays the list out so that its holders exist and its adapter is bound before the test reads
     * them.
     */
    private fun list(activity: DashBoradActivity, id: Int): RecyclerView =
        activity.findViewById<RecyclerView>(id).apply { measure(0, 0); layout(0, 0, 1000, 1000) }

    @Test
    fun homeShowsCategoriesFirstFiveGamesAndRecentDownloads() {
        Online.setOnline(true)
        loadCatalogue()
        // Recent downloads are read from this folder under the public Downloads directory, so one
        // copied file there gives one recent row.
        val folder = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "CV Media Download")
        folder.mkdirs()
        File(Online.sampleData, "media/sample1-360p.mp4").copyTo(File(folder, "100.mp4"), true)
        val splash = Robolectric.buildActivity(NewSplashActivity::class.java).create().get()
        // getSaveData is called with the splash activity, which is created but never started.
        FirebaseSingleton.getSaveData(splash)

        val activity = openHome()
        assertEquals(3, list(activity, R.id.cate_recycle).adapter!!.itemCount)
        // The catalogue holds six games, yet the home row shows only the first five.
        assertEquals(5, list(activity, R.id.gamedash_recycle).adapter!!.itemCount)
        assertEquals(1, list(activity, R.id.download_recycle).adapter!!.itemCount)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.download_recycle).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.no_video).visibility)

        // a category opens its page after the ad flow
        list(activity, R.id.cate_recycle).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val page = shadowOf(activity).nextStartedActivity
        assertEquals(YoutubeActivity::class.java.name, page.component?.className)
        assertEquals("http://127.0.0.1:18765/files/category2.html", page.getStringExtra("url"))
        assertTrue(FirebaseAnalytics.getInstance(activity).loggedEvents.contains("Comedy"))
    }

    @Test
    fun cardsAndViewAllLinksOpenTheirScreens() {
        Online.setOnline(true)
        loadCatalogue()
        val activity = openHome()
        click(activity, R.id.youtube)
        assertEquals("https://www.youtube.com/", shadowOf(activity).nextStartedActivity.getStringExtra("url"))
        click(activity, R.id.localmedia)
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        click(activity, R.id.download_viewall)
        // The extra value is spelled donwload, exactly as the screen sets it.
        assertEquals("donwload", shadowOf(activity).nextStartedActivity.getStringExtra("bottomsheet"))
        click(activity, R.id.game)
        // The game card changes the destination inside the dashboard's navigation and does not
        // start a new activity.
        assertEquals(R.id.gameFragment, activity.navController!!.currentDestination!!.id)
        val events = FirebaseAnalytics.getInstance(activity).loggedEvents
        assertTrue(events.containsAll(listOf(FirebaseAnalytic.YOUTUBE_DASH, FirebaseAnalytic.MEDIA_DASH, FirebaseAnalytic.GAME_DASH)))
    }

    @Test
    fun offlineHomeSaysSoAndOpensNothingOnline() {
        Online.setOnline(false)
        // offline, nothing of the catalogue has been fetched
        FirebaseSingleton.gameList.clear()
        FirebaseSingleton.categoryList.clear()
        val activity = openHome()
        assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.no_internet_image).visibility)
        // The toast is reset so that the assertion after the tap proves the tap itself showed a
        // toast again.
        ShadowToast.reset()
        click(activity, R.id.youtube)
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun emptyCatalogueLeavesTheGameRowHidden() {
        server.stop()
        // The server is restarted over an empty temporary folder, so the catalogue fetch finds
        // nothing.
        server = Online.startServer(kotlin.io.path.createTempDirectory().toFile())
        Online.setOnline(true)
        FirebaseSingleton.getGameFromFirebase()
        // An empty result gives nothing to poll for, so the test sleeps and idles ten times, about
        // 300 ms, to let the fetch finish.
        repeat(10) { Thread.sleep(30); shadowOf(Looper.getMainLooper()).idle() }
        assertTrue(FirebaseSingleton.gameList.isEmpty() && FirebaseSingleton.categoryList.isEmpty())
        val activity = openHome()
        // With no games, the placeholder is shown, and the game row, its view-all link and the
        // categories are all hidden.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.no_internet_game).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.gamedash_recycle).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.game_viewall).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.cate_recycle).visibility)
    }

    @Test
    fun fitMeDialogClosesOrOpensTheStore() {
        val activity = Robolectric.buildActivity(DashBoradActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Without a dismiss, the start-up dialog is showing as soon as the screen opens.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.close_btn).performClick()
        assertFalse(dialog.isShowing)

        // The screen is recreated so that the dialog shows again and its other button can be
        // tested.
        activity.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val again = ShadowDialog.getLatestDialog()
        again.findViewById<View>(R.id.download_fitme).performClick()
        // The store button closes the dialog and starts a view intent on the store address.
        assertFalse(again.isShowing)
        val store = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=fitme.health.fitness.homeworkouts.equipment", store.dataString)
    }
}

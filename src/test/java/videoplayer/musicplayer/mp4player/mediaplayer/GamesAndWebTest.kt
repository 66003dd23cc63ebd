/*
 * Checks the games lists and the web screen. setUp starts the stub server, goes online and loads
 * the catalogue into FirebaseSingleton, then waits for six games. Both the dashboard's game row
 * and the games page read that shared list. The web test builds the web screen straight from an
 * intent and drives its chrome client by hand.
 */
package videoplayer.musicplayer.mp4player.mediaplayer

import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowProgressDialog
import stubserver.StubServer
import videoplayer.musicplayer.mp4player.mediaplayer.firebase.FirebaseAnalytic
import videoplayer.musicplayer.mp4player.mediaplayer.firebase.FirebaseSingleton

@RunWith(RobolectricTestRunner::class)
class GamesAndWebTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = Online.startServer()
        Online.setOnline(true)
        FirebaseSingleton.getGameFromFirebase()
        // gameList is shared process state that is filled off the main thread, so the test has to
        // wait before opening any screen.
        Online.waitFor { FirebaseSingleton.gameList.size == 6 }
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * A RecyclerView creates view holders only after measure and layout. A 1000 by 2000 layout is
     * tall enough to bind position 5, and without it the holder lookup returns null and the !!
     * throws.
     */
    private fun row(list: RecyclerView, position: Int): View {
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(R.id.game_ic)
    }

    @Test
    fun gamesPageListsEveryGameAndATapOpensItsUrl() {
        val activity = Robolectric.buildActivity(DashBoradActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        ShadowDialog.getLatestDialog()?.dismiss()
        // a game on the home row opens after the ad flow
        row(activity.findViewById(R.id.gamedash_recycle), 0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // A tap on the first game of the home row has to lead to a started activity carrying the
        // first game's page.
        assertEquals("http://127.0.0.1:18765/files/game1.html", shadowOf(activity).nextStartedActivity.getStringExtra("url"))

        activity.findViewById<View>(R.id.game_viewall).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val games = activity.findViewById<RecyclerView>(R.id.game_recycleview)
        // The games page lists all six games from the shared list, not a shortened row.
        assertEquals(6, games.adapter!!.itemCount)
        row(games, 5).performClick()
        val game = shadowOf(activity).nextStartedActivity
        assertEquals(YoutubeActivity::class.java.name, game.component?.className)
        assertEquals("http://127.0.0.1:18765/files/game6.html", game.getStringExtra("url"))
        val events = FirebaseAnalytics.getInstance(activity).loggedEvents
        // Both the home-row tap and the games-page tap must have logged their own event.
        assertTrue(events.containsAll(listOf(FirebaseAnalytic.GAME_PLAY_DASH, FirebaseAnalytic.GAME_PLAY_GAMEPAGE)))
    }

    @Test
    fun webViewLoadsTheUrlBehindAProgressDialog() {
        val intent = Intent().putExtra("url", "http://127.0.0.1:18765/files/game2.html")
        val activity = Robolectric.buildActivity(YoutubeActivity::class.java, intent).setup().get()
        // The WebView is expected as the first child of the content root, and the cast fails if
        // the layout differs.
        val web = activity.window.decorView.findViewById<View>(android.R.id.content).let { (it as android.view.ViewGroup).getChildAt(0) as WebView }
        assertEquals("http://127.0.0.1:18765/files/game2.html", shadowOf(web).lastLoadedUrl)
        val chrome = shadowOf(web).webChromeClient
        // A progress of 40 shows the progress dialog, and reaching 100 dismisses that same dialog.
        chrome.onProgressChanged(web, 40)
        val dialog = ShadowProgressDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        chrome.onProgressChanged(web, 100)
        assertFalse(dialog.isShowing)
    }
}

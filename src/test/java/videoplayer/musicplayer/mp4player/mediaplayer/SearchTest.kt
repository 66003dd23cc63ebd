/*
 * Exercises the search screen opened from MainActivity's toolbar in both of its modes. Local mode
 * filters the scanned videos. Online mode queries the stub server for results, hot keys and recent
 * searches kept in RecentDatabase. setUp writes two videos and a song to external storage and the
 * JSON files the server reads, marks the device online and empties the recent table. Tests that
 * need the server start it themselves, and tearDown stops it. Every wait goes through
 * Online.waitFor, because the library scan, HTTP calls and database writes finish off the main
 * thread.
 */
package videoplayer.musicplayer.mp4player.mediaplayer

import android.os.Environment
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.runBlocking
import media.MediaLibrary
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import prefs.AppPrefs
import stubserver.StubServer
import videoplayer.musicplayer.mp4player.mediaplayer.firebase.FirebaseAnalytic
import videoplayer.musicplayer.mp4player.mediaplayer.gui.MainActivity
import videoplayer.musicplayer.mp4player.mediaplayer.gui.video.VideoPlayerActivity
import videoplayer.musicplayer.mp4player.mediaplayer.youtube.activity.BrowseVideosActivity
import videoplayer.musicplayer.mp4player.mediaplayer.youtube.activity.YourPlayerActivity
import videoplayer.musicplayer.mp4player.mediaplayer.youtube.db.RecentDatabase
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SearchTest {
    @get:Rule
    val tmp = TemporaryFolder()
    /**
     * Stays null in tests that run without the server, and tearDown then has nothing to stop.
     */
    private var server: StubServer? = null
    /**
     * With the song written beside them this gives three media items, two of them videos, which is
     * what openSearch and the local counts rely on.
     */
    private val movies = File(Environment.getExternalStorageDirectory(), "Movies")
    private lateinit var data: File

    @Before
    fun setUp() {
        movies.mkdirs()
        File(movies, "Trip.mp4").writeText("trip")
        File(movies, "party.mp4").writeText("party")
        // This audio file also contains "trip". The "tRI" query still yields one row, which shows
        // that the local list holds only videos.
        File(Environment.getExternalStorageDirectory(), "trip song.mp3").writeText("a song")
        // thirteen matches: more than one page of ten
        data = tmp.newFolder()
        // Builds one JSON array of entries v1 to v13, titled "Guitar lesson 1" to "Guitar lesson
        // 13".
        File(data, "youtube.json").writeText((1..13).joinToString(",", "[", "]") {
            """{"videoId": "v$it", "title": "Guitar lesson $it", "channelTitle": "School"}"""
        })
        // The single hot key matches only title 13, so tapping it later is expected to give
        // exactly one result.
        File(data, "hotsearch.json").writeText("""["guitar lesson 13"]""")
        Online.setOnline(true)
        // Clearing the table first means the recent list holds only what each test adds.
        runBlocking { recentDao().deleteAll() }
    }

    @After
    fun tearDown() {
        server?.stop()
    }

    private fun recentDao() = RecentDatabase.getInstance(RuntimeEnvironment.getApplication()).recentDao()

    /** Opens the search screen from the media screen's toolbar, once the library has been scanned. */
    private fun openSearch(): BrowseVideosActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The menu is clicked only once the scan has stopped with all three files, so the search
        // screen sees the whole library.
        Online.waitFor { !MediaLibrary.getInstance().isLoading && MediaLibrary.getInstance().mediaItems.size == 3 }
        shadowOf(main).clickMenuItem(R.id.ml_menu_search)
        val search = Robolectric.buildActivity(BrowseVideosActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // An adapter on the local list marks the screen as ready to filter.
        Online.waitFor { search.binding.rvSearchLocal.adapter != null }
        return search
    }

    private fun goOnline(search: BrowseVideosActivity) {
        search.binding.toggleButton.performClick()
        // One hot key in the list shows that the online mode has fetched hotsearch.json, not
        // merely that the toggle flipped.
        Online.waitFor { (search.binding.rvHotSearch.adapter?.itemCount ?: 0) == 1 }
    }

    /**
     * A missing adapter counts as zero, so waits can poll before the list exists.
     */
    private fun results(search: BrowseVideosActivity) = search.binding.rvSearch.adapter?.itemCount ?: 0

    @Test
    fun localSearchFiltersTheVideosIgnoresShortQueriesAndATapPlaysOne() {
        val search = openSearch()
        val local = search.binding.rvSearchLocal
        assertEquals(2, local.adapter!!.itemCount)
        // "ar" matches party.mp4 only, yet the count stays at 2, so a two-letter query leaves the
        // list unfiltered.
        search.binding.svSearch.setQuery("ar", false)
        assertEquals(2, local.adapter!!.itemCount)

        // Matching ignores case: "tRI" finds Trip.mp4.
        search.binding.svSearch.setQuery("tRI", false)
        assertEquals(1, local.adapter!!.itemCount)
        // The fixed layout makes the list create its view holders; without it, position 0 would
        // have no holder to click.
        Online.laidOut(local).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val player = shadowOf(search).nextStartedActivity
        assertEquals(VideoPlayerActivity::class.java.name, player.component?.className)

        search.binding.svSearch.setQuery("zzz", false)
        // A query matching nothing hides the list and shows both empty-state texts in its place.
        assertEquals(View.GONE, local.visibility)
        assertEquals(View.VISIBLE, search.binding.emptyTitleText.visibility)
        assertEquals(View.VISIBLE, search.binding.emptyDescText.visibility)
        // clearing the box lists every video again
        search.binding.svSearch.setQuery("", false)
        assertEquals(View.VISIBLE, local.visibility)
        assertEquals(2, local.adapter!!.itemCount)
    }

    @Test
    fun anOnlineQueryIsKeptAndListedPageByPageAndATapOpensThePlayer() {
        server = Online.startServer(data)
        val search = openSearch()
        goOnline(search)
        assertEquals("Online search is activated!", ShadowToast.getTextOfLatestToast())
        assertEquals(View.VISIBLE, search.binding.rvSearch.visibility)

        // the server answers ten at a time: the thirteen come from a second page, as the list is shown
        search.binding.svSearch.setQuery("guitar", true)
        // Ten results from the first page plus three from the second give the 13 awaited here.
        Online.waitFor { results(search) == 13 }
        // The submitted query is stored as the only recent search.
        assertEquals(listOf("guitar"), runBlocking { recentDao().getAll() }.map { it.recent })

        // Position 2 is the third row, so the player is expected to get id v3.
        Online.laidOut(search.binding.rvSearch).findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        val player = shadowOf(search).nextStartedActivity
        assertEquals(YourPlayerActivity::class.java.name, player.component?.className)
        assertEquals("v3", player.getStringExtra("video_id"))
    }

    @Test
    fun hotAndRecentKeysSearchWhenTappedAndTheDeleteIconClearsTheRecentOnes() {
        server = Online.startServer(data)
        // "lesson 1" matches lessons 1 and 10 to 13, which gives the five results awaited further
        // down.
        runBlocking { recentDao().insert(videoplayer.musicplayer.mp4player.mediaplayer.youtube.model.RecentSearch(0, "lesson 1")) }
        val search = openSearch()
        goOnline(search)
        Online.waitFor { (search.binding.rvHistory.adapter?.itemCount ?: 0) == 1 }

        Online.laidOut(search.binding.rvHotSearch).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Tapping the hot key puts its text in the search box and submits it.
        Online.waitFor { results(search) == 1 }
        assertEquals("guitar lesson 13", search.binding.svSearch.query.toString())

        Online.laidOut(search.binding.rvHistory).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        Online.waitFor { results(search) == 5 }

        // The delete icon empties the table and hides both the recent list and its heading.
        search.binding.imgDelete.performClick()
        Online.waitFor { runBlocking { recentDao().getAll() }.isEmpty() }
        assertEquals(View.GONE, search.binding.rvHistory.visibility)
        assertEquals(View.GONE, search.binding.tvRecent.visibility)
    }

    @Test
    fun aFailedSearchOffersRetryWhichSearchesAgain() {
        val search = openSearch()
        // With no server the hot list cannot fill, so this helper waits on the mode flag alone.
        goOnlineWithoutServer(search)
        search.binding.svSearch.setQuery("guitar", true)
        // The snackbar's action button shows up once the request has failed, and by then the
        // progress bar is hidden.
        Online.waitFor { search.findViewById<View>(com.google.android.material.R.id.snackbar_action) != null }
        assertEquals(View.GONE, search.binding.pbSearch.visibility)

        // The server starts only after the failure, so the 13 results can only come from the
        // retry.
        server = Online.startServer(data)
        search.findViewById<View>(com.google.android.material.R.id.snackbar_action).performClick()
        Online.waitFor { results(search) == 13 }
    }

    private fun goOnlineWithoutServer(search: BrowseVideosActivity) {
        search.binding.toggleButton.performClick()
        Online.waitFor { search.isOnlineSearchActive }
    }

    @Test
    fun theFourthToggleShowsAnInterstitialFirstAndTurningOffReturnsToLocalSearch() {
        server = Online.startServer(data)
        val search = openSearch()
        val ads = FirebaseAnalytics.getInstance(search)
        // Counting from the events already logged keeps the check independent of anything recorded
        // before this point.
        val shown = ads.loggedEvents.count { it == FirebaseAnalytic.INTERSTIAL_AD_WATCH }
        // At 3 the next toggle raises the count to 4 and logs one interstitial watch. The toggle
        // after it raises the count to 5 without another.
        AppPrefs.setAdsCount(3)
        goOnline(search)
        assertEquals(4, AppPrefs.getAdsCount())
        assertEquals(shown + 1, ads.loggedEvents.count { it == FirebaseAnalytic.INTERSTIAL_AD_WATCH })
        assertTrue(search.isOnlineSearchActive)

        search.binding.toggleButton.performClick()
        assertEquals(5, AppPrefs.getAdsCount())
        assertEquals(shown + 1, ads.loggedEvents.count { it == FirebaseAnalytic.INTERSTIAL_AD_WATCH })
        assertEquals(false, search.isOnlineSearchActive)
        // Turning online off shows the local list again and hides both online lists.
        assertEquals(View.VISIBLE, search.binding.rvSearchLocal.visibility)
        assertEquals(View.GONE, search.binding.rvSearch.visibility)
        assertEquals(View.GONE, search.binding.rvHotSearch.visibility)
    }
}

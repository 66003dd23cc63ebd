/*
 * Robolectric tests of the audio screens, the video player's option dialogs and the stream panel,
 * run over a small fake media library. setUp writes three mp3 files into external Music and tags
 * Berry with album Red and the others with Blue through the shadow metadata retriever. It also
 * registers DeviceMediaStore as the MediaStore provider. mediaScreen starts MainActivity and waits
 * until MediaLibrary holds those three songs. The tests reach private menu handlers and the swipe
 * callback by reflection and idle the main looper so posted work has finished before each check.
 * Playback and playlist state live in the getInstance objects AudioServiceController, MediaLibrary
 * and LibraryManager, and in PlayerHolder.
 */
package videoplayer.musicplayer.mp4player.mediaplayer

import android.app.AlarmManager
import android.content.Context
import android.media.MediaMetadataRetriever
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.view.Menu
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.audiolist.AudioListFragment
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import app.audiolist2.AlbumsSongsFragment
import app.audiolist2.AudioPlayListFragment
import app.audiolist2.PlayListFragment
import app.audiolist2.PlaylistAdapter
import app.navigation.MediaEvent
import app.navigation.RecentMarker
import app.mrl.ui.MrlPanelFragment
import app.playback.options.AdvancedOptionsFragment
import app.playback.options.AudioDelayFragment
import app.playback.options.JumpToTimeFragment
import library.LibraryManager
import app.util.PlayerHolder
import media.MediaLibrary
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowToast
import videoplayer.musicplayer.mp4player.mediaplayer.audio.AudioService
import videoplayer.musicplayer.mp4player.mediaplayer.audio.AudioServiceController
import videoplayer.musicplayer.mp4player.mediaplayer.gui.MainActivity
import videoplayer.musicplayer.mp4player.mediaplayer.gui.audio.AlbumSongsFragment
import videoplayer.musicplayer.mp4player.mediaplayer.gui.audio.AlbumsFragment
import videoplayer.musicplayer.mp4player.mediaplayer.gui.audio.AudioBrowserAdapter
import videoplayer.musicplayer.mp4player.mediaplayer.gui.video.VideoPlayerActivity
import java.io.File
import java.time.Duration
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class AudioScreensTest {
    private val music = File(Environment.getExternalStorageDirectory(), "Music")
    /**
     * The order matters to the tests: songs[0] is Apple, songs[1] Berry and songs[2] Cherry.
     */
    private val songs = listOf("Apple", "Berry", "Cherry").map { File(music, "$it.mp3") }

    @Before
    fun setUp() {
        music.mkdirs()
        songs.forEachIndexed { i, file ->
            file.writeText(file.name)
            // Index 1 makes two albums: Blue holds Apple and Cherry, Red holds Berry.
            ShadowMediaMetadataRetriever.addMetadata(file.path, MediaMetadataRetriever.METADATA_KEY_ALBUM, if (i == 1) "Red" else "Blue")
        }
        // Registered under MediaStore's authority so that the app's media queries reach
        // DeviceMediaStore.
        Robolectric.setupContentProvider(DeviceMediaStore::class.java, MediaStore.AUTHORITY)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The media screen, once the library holds the three songs. */
    private fun mediaScreen(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The wait needs both conditions, because a scan still in progress can hold fewer than
        // three items.
        Online.waitFor { !MediaLibrary.getInstance().isLoading && MediaLibrary.getInstance().audioItems.size == 3 }
        return main
    }

    private fun albumsAndSongs(main: MainActivity): AlbumsSongsFragment {
        val browser = AlbumsSongsFragment()
        // The library's list is copied into a new ArrayList before it is given to the fragment.
        browser.setTracks(ArrayList(MediaLibrary.getInstance().audioItems), "Music", 1)
        main.supportFragmentManager.beginTransaction().replace(R.id.fragment_placeholder, browser).commitNow()
        // The fragment fills its song list after it starts, so the test waits for all three rows.
        Online.waitFor { (browser.requireView().findViewById<ListView>(R.id.songs).adapter?.count ?: 0) == 3 }
        return browser
    }

    @Test
    fun theSongsTabListsTheSongsAndAnAlbumOpensItsSongs() {
        val main = mediaScreen()
        val browser = albumsAndSongs(main)
        val songList = browser.requireView().findViewById<ListView>(R.id.songs)
        // Berry comes last even though it sorts between the other two, so the song list is not in
        // plain alphabetical order.
        assertEquals(listOf("Apple", "Cherry", "Berry"), (0 until 3).map { songList.adapter.getView(it, null, songList).findViewById<TextView>(R.id.title).text.toString() })

        val albums = browser.requireView().findViewById<ListView>(R.id.albums)
        // The metadata from setUp gives two albums.
        assertEquals(2, albums.adapter.count)
        // The album list is on the pager's second page, so that page is shown before a row is
        // clicked.
        browser.requireView().findViewById<ViewPager>(R.id.pager).currentItem = 1
        val blue = albums.adapter.getView(0, null, albums)
        assertEquals("Blue", blue.findViewById<TextView>(R.id.title).text.toString())
        albums.performItemClick(blue, 0, 0)
        idle()
        val album = main.supportFragmentManager.findFragmentById(R.id.fragment_placeholder) as AlbumsFragment
        // Clicking Blue opens an album page with its two songs, Apple and Cherry.
        assertEquals(2, album.requireView().findViewById<RecyclerView>(R.id.songs).adapter!!.itemCount)
    }

    @Test
    fun aSongsMenuPlaysThatSongRefusesToDeleteItWhilePlayingAndDeletesAnotherAfterConfirming() {
        val main = mediaScreen()
        val browser = albumsAndSongs(main)
        val songList = browser.requireView().findViewById<ListView>(R.id.songs)
        // Only the position changes between calls; every call passes the list's first child as the
        // row view.
        fun menu(position: Int, id: Int) = browser.onContextItemSelected(object : RoboMenuItem(id) {
            override fun getMenuInfo() = AdapterView.AdapterContextMenuInfo(songList.getChildAt(0), position, 0)
        })
        // Row 2 in the shown order is Berry, so Berry becomes the current song.
        menu(2, R.id.audio_list_browser_play)
        assertEquals(songs[1].path, AudioServiceController.getInstance().currentMediaLocation)

        val pager = browser.requireView().findViewById<ViewPager>(R.id.pager)
        // Each pair is a pager page and a row that reaches the playing Berry; each delete is
        // refused with a toast and opens no dialog.
        for ((page, row) in listOf(0 to 2, 1 to 1)) {
            pager.currentItem = page
            menu(row, R.id.audio_list_browser_delete)
            assertEquals(main.getString(R.string.can_delete), ShadowToast.getTextOfLatestToast())
            assertNull(ShadowDialog.getLatestDialog())
        }
        pager.currentItem = 0
        // Row 0 is Apple, which is not playing, so a confirm dialog opens and its positive button
        // deletes it.
        menu(0, R.id.audio_list_browser_delete)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(2, songList.adapter.count)
        // The delete removes Apple from the list shown and from MediaLibrary.
        assertFalse(MediaLibrary.getInstance().mediaItems.any { it.path == songs[0].path })
    }

    @Test
    fun theQueuePlaysATappedSongRemovesASwipedOneUnlessUndoneAndMovesADraggedOne() {
        val main = mediaScreen()
        val queue = AudioServiceController.getInstance()
        // A two-song queue is loaded before the screen exists.
        queue.load(songs.take(2).map { it.path }, 0)
        val screen = AudioPlayListFragment()
        main.supportFragmentManager.beginTransaction().replace(R.id.fragment_placeholder, screen).commitNow()
        // Held at STARTED, the screen does not pick up the three-song queue loaded next; it shows
        // 2 rows until it is resumed.
        main.supportFragmentManager.beginTransaction().setMaxLifecycle(screen, Lifecycle.State.STARTED).commitNow()
        queue.load(songs.map { it.path }, 0)
        assertEquals(2, main.findViewById<RecyclerView>(R.id.songs_list).adapter!!.itemCount)
        main.supportFragmentManager.beginTransaction().setMaxLifecycle(screen, Lifecycle.State.RESUMED).commitNow()
        val list = Online.laidOut(main.findViewById<RecyclerView>(R.id.songs_list))
        assertEquals(3, list.adapter!!.itemCount)

        // Tapping row 2 plays Cherry.
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        assertEquals(songs[2].path, queue.currentMediaLocation)

        val touch = (0 until list.itemDecorationCount).map { list.getItemDecorationAt(it) }.first { it is ItemTouchHelper }
        // ItemTouchHelper keeps its callback in a private field; reading it by reflection lets the
        // test drive swipes and moves without touch events.
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(touch) as ItemTouchHelper.Callback
        Online.laidOut(list)
        // A left swipe does not remove the row at once: it shows a Removed message with an undo
        // area.
        callback.onSwiped(list.findViewHolderForAdapterPosition(0)!!, ItemTouchHelper.LEFT)
        Online.laidOut(list)
        val swiped = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Removed", swiped.findViewById<TextView>(R.id.swiped_text).text.toString())
        swiped.findViewById<View>(R.id.swipe_result_content).performClick()
        // After the undo and two seconds, no song has been removed from the queue.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(3, queue.mediaLocations.size)

        // This time the swipe is not undone, so after two seconds Apple leaves the queue, leaving
        // Berry and Cherry.
        callback.onSwiped(list.findViewHolderForAdapterPosition(0)!!, ItemTouchHelper.LEFT)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(songs.drop(1).map { it.path }, queue.mediaLocations)

        Online.laidOut(list)
        val first = list.findViewHolderForAdapterPosition(0)!!
        // Dragging Berry at row 0 onto row 1 and ending the drag gives Cherry then Berry, and
        // Cherry stays the current song.
        callback.onMove(list, first, list.findViewHolderForAdapterPosition(1)!!)
        callback.clearView(list, first)
        assertEquals(listOf(songs[2].path, songs[1].path), queue.mediaLocations)
        assertEquals(songs[2].path, queue.currentMediaLocation)
    }

    @Test
    fun aPlaylistSavedFromTheAudioBrowserReachesThePlaylistsOnceShownAndPlays() {
        val main = mediaScreen()
        // Opens the songs list, whose rows carry the add-to-playlist menu.
        main.findViewById<View>(R.id.song_linearlayout).performClick()
        Online.waitFor { (main.findViewById<RecyclerView>(R.id.songs_list)?.adapter?.itemCount ?: 0) == 3 }
        val audio = main.supportFragmentManager.fragments.first { it is AudioListFragment }
        // Adds Apple and then Berry to the same playlist, Road; each wait checks that the playlist
        // has grown to position + 1 tracks.
        for (position in 0..1) {
            val row = Online.laidOut(main.findViewById<RecyclerView>(R.id.songs_list)).findViewHolderForAdapterPosition(position)!!.itemView
            audio.onContextItemSelected(object : RoboMenuItem(R.id.audio_view_add_playlist) {
                override fun getMenuInfo() = AdapterView.AdapterContextMenuInfo(row, position, 0)
            })
            idle()
            // The save dialog is a fragment, found by its tag, with a name field and a save
            // button.
            val dialog = main.supportFragmentManager.findFragmentByTag("fragment_save_playlist")!!.requireView()
            dialog.findViewById<EditText>(R.id.dialog_playlist_name).setText("Road")
            dialog.findViewById<View>(R.id.dialog_playlist_save).performClick()
            Online.waitFor { LibraryManager.getInstance().getPlaylistTracks("Road")?.size == position + 1 }
        }
        // Saving leaves a sticky RecentMarker; showing the playlists screen takes it away, so it
        // is checked to be gone afterwards.
        Online.waitFor { EventBus.getDefault().getStickyEvent(RecentMarker::class.java) != null }

        val playlists = PlayListFragment()
        main.supportFragmentManager.beginTransaction().replace(R.id.fragment_placeholder, playlists).commitNow()
        Online.waitFor { (main.findViewById<RecyclerView>(R.id.playlists_list)?.adapter?.itemCount ?: 0) > 0 }
        assertNull(EventBus.getDefault().getStickyEvent(RecentMarker::class.java))
        val rows = main.findViewById<RecyclerView>(R.id.playlists_list).adapter as PlaylistAdapter
        // The Road row is found by its section title rather than a fixed position.
        val road = (0 until rows.itemCount).first { rows.getSectionTitle(it) == "Road" }
        // the row's popup menu hands its item to this handler
        PlayListFragment::class.java.getDeclaredMethod("handleContextItem", android.view.MenuItem::class.java, Int::class.java)
            .apply { isAccessible = true }.invoke(playlists, RoboMenuItem(R.id.audio_list_browser_play), road)
        // Playing Road loads its tracks into the queue in the order they were added.
        assertEquals(listOf(songs[0].path, songs[1].path), AudioServiceController.getInstance().mediaLocations)
    }

    @Test
    fun songsDeletedInTurnFromAPlaylistsPageLeaveItsOthers() {
        val main = mediaScreen()
        val tracks = songs.map { song -> MediaLibrary.getInstance().audioItems.first { it.path == song.path } }
        // Mix gets all three songs at indexes 0 to 2.
        tracks.forEachIndexed { i, track -> LibraryManager.getInstance().addTrack("Mix", i, track) }
        main.showAlbumsWithName(ArrayList(tracks), "Mix", 4, 0, "Mix")
        idle()
        val page = main.supportFragmentManager.findFragmentById(R.id.fragment_placeholder) as AlbumsFragment
        val menu = AlbumsFragment::class.java.getDeclaredMethod("handleMenuItem", android.view.MenuItem::class.java, Int::class.java).apply { isAccessible = true }
        // Row 1 is deleted twice: first Berry goes, then Cherry moves up to row 1 and goes, which
        // leaves only Apple.
        repeat(2) {
            menu.invoke(page, RoboMenuItem(R.id.audio_list_browser_delete), 1)
            (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(DialogAction.POSITIVE).performClick()
            idle()
        }
        assertEquals(listOf(songs[0].path), LibraryManager.getInstance().getPlaylistTracks("Mix").map { it.path })

        // the other version's page opens on an empty playlist too
        val empty = AlbumSongsFragment().apply {
            setData(ArrayList(), "New", 4, 0, "")
            // The name is also passed as an argument, the way the page is opened elsewhere.
            arguments = android.os.Bundle().apply { putString("name", "New") }
        }
        main.supportFragmentManager.beginTransaction().replace(R.id.fragment_placeholder, empty).commitNow()
        assertEquals(0, empty.requireView().findViewById<RecyclerView>(R.id.songs).adapter!!.itemCount)
    }

    @Test
    fun theAudioListReloadsOnAMediaEvent() {
        val main = mediaScreen()
        main.findViewById<View>(R.id.song_linearlayout).performClick()
        Online.waitFor { (main.findViewById<RecyclerView>(R.id.songs_list)?.adapter?.itemCount ?: 0) == 3 }
        // The song is removed from the library directly. Two MediaEvents posted one after the
        // other must still settle on a list of two songs.
        MediaLibrary.getInstance().mediaItems.removeIf { it.path == songs[0].path }
        EventBus.getDefault().post(MediaEvent())
        EventBus.getDefault().post(MediaEvent())
        val list = main.findViewById<RecyclerView>(R.id.songs_list)
        Online.waitFor { list.adapter!!.itemCount == 2 }
        val paths = ArrayList<String>()
        (list.adapter as AudioBrowserAdapter).collectPaths(paths, 0)
        assertEquals(listOf(songs[1].path, songs[2].path), paths)
    }

    private fun videoPlayer(): VideoPlayerActivity {
        val app = RuntimeEnvironment.getApplication()
        // start only sends the intent; the shadow application's next started activity passes that
        // intent to buildActivity.
        VideoPlayerActivity.start(app, "file:///sdcard/Movies/trip.mp4")
        return Robolectric.buildActivity(VideoPlayerActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }

    @Test
    fun thePlayersOptionsOpenFromItsMenuAndPlayAsAudioGoesOnInTheQueue() {
        val player = videoPlayer()
        // Menu.FIRST is the player's options item, which opens the advanced options under the tag
        // read below.
        shadowOf(player).clickMenuItem(Menu.FIRST)
        idle()
        val options = player.supportFragmentManager.findFragmentByTag("advanced_options") as AdvancedOptionsFragment
        // The option whose view id is 0 hands the video to the audio queue and finishes the
        // player, as the checks below show.
        Online.laidOut(options.requireView()).findViewById<View>(0).performClick()
        assertEquals("file:///sdcard/Movies/trip.mp4", AudioServiceController.getInstance().currentMediaLocation)
        assertTrue(player.isFinishing)
    }

    @Test
    fun theSleepTimersAlarmStopsTheAudioServiceAndThePlayer() {
        val app = RuntimeEnvironment.getApplication()
        val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        fun sleep() {
            // Schedules the sleep 30 minutes ahead, then sends the alarm's PendingIntent at once
            // instead of waiting.
            AdvancedOptionsFragment.scheduleSleep(app, Calendar.getInstance().apply { add(Calendar.MINUTE, 30) })
            alarms.peekNextScheduledAlarm()!!.operation!!.send()
            idle()
        }
        // The audio service must exist for the queue to start playing before the alarm fires.
        Robolectric.buildService(AudioService::class.java).create()
        AudioServiceController.getInstance().load(listOf(songs[0].path), 0)
        assertTrue(PlayerHolder.getMediaPlayer().isPlaying)
        sleep()
        assertFalse(PlayerHolder.getMediaPlayer().isPlaying)

        val player = videoPlayer()
        // With the video player open, the same alarm finishes the player.
        sleep()
        assertTrue(player.isFinishing)
    }

    @Test
    fun jumpToTimeSeeksToItsMinutesAndSecondsAndTheAudioDelaysMillisButtonsStep() {
        val player = videoPlayer()
        JumpToTimeFragment().show(player.supportFragmentManager, "jump")
        idle()
        val jump = player.supportFragmentManager.findFragmentByTag("jump")!!.requireView()
        jump.findViewById<EditText>(R.id.jump_minutes).setText("01")
        jump.findViewById<EditText>(R.id.jump_seconds).setText("30")
        jump.findViewById<View>(R.id.jump_go).performClick()
        // Minutes 01 and seconds 30 seek to 1 × 60 000 + 30 × 1000 = 90 000 ms.
        assertEquals(90_000L, PlayerHolder.getMediaPlayer().time)

        AudioDelayFragment().show(player.supportFragmentManager, "delay")
        idle()
        player.supportFragmentManager.findFragmentByTag("delay")!!.requireView().findViewById<View>(R.id.jump_millis_up).performClick()
        // One tap of the up button, starting from zero, sets the player's audioDelay to 50 000.
        assertEquals(50_000L, PlayerHolder.getMediaPlayer().audioDelay)
    }

    @Test
    fun theStreamPanelListsTheStoredStreams() {
        // The stream is stored before the screen starts, so the panel has an entry and shows its
        // list.
        LibraryManager.getInstance().addMrl("http://127.0.0.1:18765/media/sample1-360p.mp4")
        val main = mediaScreen()
        main.supportFragmentManager.beginTransaction().replace(R.id.fragment_placeholder, MrlPanelFragment()).commitNow()
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.mrl_list).visibility)
    }
}

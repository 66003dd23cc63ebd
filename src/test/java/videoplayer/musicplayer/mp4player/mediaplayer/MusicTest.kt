/*
 * Covers the music side of the media screen: the online tracks list and song count, the local
 * audio browser fed by files in the storage Music folder, playlists, favourites, deletion, the
 * audio service with media keys, and pull-to-refresh. setUp loads three online tracks into
 * FirebaseSingleton, writes two audio files and one text file, and registers DeviceMediaStore
 * under the media-store authority. Library and player state live in singletons (LibraryManager,
 * MediaLibrary, PlayerHolder, AudioServiceController), which the assertions read directly.
 */
package videoplayer.musicplayer.mp4player.mediaplayer

import android.content.Intent
import android.provider.MediaStore
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

import android.widget.EditText
import android.widget.AdapterView
import android.widget.Button
import android.view.KeyEvent
import media.MediaLibrary
import org.robolectric.RuntimeEnvironment
import videoplayer.musicplayer.mp4player.mediaplayer.audio.AudioService
import videoplayer.musicplayer.mp4player.mediaplayer.audio.AudioServiceController
import app.audiolist.AudioListFragment
import app.util.PlayerHolder
import library.LibraryManager
import org.junit.Assert.assertFalse
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import stubserver.StubServer
import videoplayer.musicplayer.mp4player.mediaplayer.firebase.FirebaseSingleton
import videoplayer.musicplayer.mp4player.mediaplayer.gui.MainActivity
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MusicTest {
    private lateinit var server: StubServer
    /**
     * The Music folder sits under the storage root, and setUp creates it and writes the test files
     * into it.
     */
    private val music = File(Environment.getExternalStorageDirectory(), "Music")

    @Before
    fun setUp() {
        server = Online.startServer()
        Online.setOnline(true)
        FirebaseSingleton.getGameFromFirebase()
        Online.waitFor { FirebaseSingleton.audioList.size == 3 }
        music.mkdirs()
        File(music, "b song.mp3").writeText("b")
        File(music, "A song.ogg").writeText("a")
        // This text file must be left out, so the song counts stay at two.
        File(music, "notes.txt").writeText("not audio")
        // The provider is registered before any activity opens, so the screen's first media query
        // already reaches it.
        Robolectric.setupContentProvider(DeviceMediaStore::class.java, MediaStore.AUTHORITY)
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun musicScreenListsTheTracksOpensOneInACustomTabAndCountsTheSongs() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The song count view appears only after the screen finishes its setup off the main
        // thread, so the test polls for it.
        Online.waitFor { activity.findViewById<TextView>(R.id.song_no) != null }
        // The count comes from the mp3 and the ogg file, since the text file is excluded.
        assertEquals("2 Songs", activity.findViewById<TextView>(R.id.song_no).text.toString())
        val tracks = Online.laidOut(activity.findViewById<RecyclerView>(R.id.online_audio_recycle))
        assertEquals(3, tracks.adapter!!.itemCount)
        // Position 1 is the second online track. Tapping it opens a view intent on that track's
        // music_url.
        val row = tracks.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("Evening Calm", row.findViewById<TextView>(R.id.txt_audioname).text.toString())
        row.performClick()
        val tab = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, tab.action)
        assertEquals(FirebaseSingleton.audioList[1].music_url, tab.dataString)

        activity.findViewById<View>(R.id.song_linearlayout).performClick()
        // The browser reaches two rows only after the library scan has run, so the wait also
        // proves the scan ended.
        Online.waitFor { (activity.findViewById<RecyclerView>(R.id.songs_list)?.adapter?.itemCount ?: 0) == 2 }
        val browser = activity.supportFragmentManager.findFragmentById(R.id.fragment_placeholder)
        assertTrue(browser is MediaFragment)
        val songs = Online.laidOut(activity.findViewById<RecyclerView>(R.id.songs_list))
        val a = songs.findViewHolderForAdapterPosition(0)!!.itemView
        // The title shows the file name without its extension.
        assertEquals("A song", a.findViewById<TextView>(R.id.title).text.toString())
        songs.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.layout_item).performClick()
        // Tapping row 1 plays b song.mp3, puts it first in the audio history, shows the bottom bar
        // and sets its title to the file name.
        assertEquals(File(music, "b song.mp3").toURI().path, PlayerHolder.getMediaPlayer().media.uri.path)
        assertEquals(File(music, "b song.mp3").path, LibraryManager.getInstance().audioHistory[0].path)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.ll_Bottom).visibility)
        assertEquals("b song.mp3", activity.findViewById<TextView>(R.id.player_title).text.toString())
    }

    /** Opens the audio browser of a media screen whose library holds the two songs. */
    private fun openBrowser(): Pair<MainActivity, RecyclerView> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Online.waitFor { activity.findViewById<View>(R.id.song_linearlayout) != null }
        activity.findViewById<View>(R.id.song_linearlayout).performClick()
        Online.waitFor { (activity.findViewById<RecyclerView>(R.id.songs_list)?.adapter?.itemCount ?: 0) == 2 }
        return activity to Online.laidOut(activity.findViewById<RecyclerView>(R.id.songs_list))
    }

    /** Picks an item of the song's long-press menu. */
    private fun menuAction(activity: MainActivity, songs: RecyclerView, position: Int, itemId: Int) {
        // The row's view and position go into the menu info that the fragment reads to know which
        // song was picked.
        val row = songs.findViewHolderForAdapterPosition(position)!!.itemView
        val item = object : RoboMenuItem(itemId) {
            override fun getMenuInfo() = AdapterView.AdapterContextMenuInfo(row, position, 0)
        }
        // The fragment's context-item handler is called directly instead of opening a real
        // long-press menu.
        activity.supportFragmentManager.fragments.first { it is AudioListFragment }.onContextItemSelected(item)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun songsGoIntoANamedPlaylistAndTheHeartTogglesTheFavourite() {
        val (activity, songs) = openBrowser()
        // Position 0 is A song.ogg, so the playlist saved under the name Morning must hold exactly
        // that one track.
        menuAction(activity, songs, 0, R.id.audio_view_add_playlist)
        val dialog = activity.supportFragmentManager.findFragmentByTag("fragment_save_playlist")!!.requireView()
        dialog.findViewById<EditText>(R.id.dialog_playlist_name).setText("Morning")
        dialog.findViewById<View>(R.id.dialog_playlist_save).performClick()
        // The playlist is saved off the main thread, so the test polls until the track shows up.
        Online.waitFor { LibraryManager.getInstance().getPlaylistTracks("Morning")?.size == 1 }
        assertEquals(File(music, "A song.ogg").path, LibraryManager.getInstance().getPlaylistTracks("Morning")[0].path)

        val heart = songs.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.iv_Fav1)
        val path = File(music, "b song.mp3").path
        heart.performClick()
        // isFavorite answers 1 or 0, and each tap on the heart flips it.
        assertEquals(1, LibraryManager.getInstance().isFavorite(path))
        heart.performClick()
        assertEquals(0, LibraryManager.getInstance().isFavorite(path))
    }

    @Test
    fun thePlayingSongIsNotDeletedAndAnotherIsAfterConfirming() {
        val (activity, songs) = openBrowser()
        // Song 0 is started first, so the delete that follows targets the song now playing and
        // must be refused with the can_delete toast.
        songs.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.layout_item).performClick()
        menuAction(activity, songs, 0, R.id.audio_list_browser_delete)
        assertEquals(activity.getString(R.string.can_delete), ShadowToast.getTextOfLatestToast())

        menuAction(activity, songs, 1, R.id.audio_list_browser_delete)
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        Online.waitFor { !File(music, "b song.mp3").exists() }
        assertTrue(File(music, "A song.ogg").exists())
        Online.waitFor { songs.adapter!!.itemCount == 1 }
        // After the deletion, both the list and MediaLibrary hold only A song.ogg.
        assertEquals(1, MediaLibrary.getInstance().audioItems.size)
    }

    @Test
    fun aSongPlayedFromTheBrowserRunsTheServiceWhoseMediaKeysTheSmallPlayerFollows() {
        val (activity, songs) = openBrowser()
        songs.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.layout_item).performClick()
        val app = RuntimeEnvironment.getApplication()
        // Playing a song only queues a service start. The test builds the service from that intent
        // and calls startCommand, after which the foreground notification must name the first
        // song.
        val start = shadowOf(app).nextStartedService
        assertEquals(AudioService::class.java.name, start.component?.className)
        val service = Robolectric.buildService(AudioService::class.java, start).create().startCommand(0, 1).get()
        assertEquals("A song.ogg", shadowOf(service).lastForegroundNotification.extras.getString("android.title"))

        // Sends a key-down media button intent straight to the receiver, then idles so the small
        // player's updates are applied.
        fun press(keyCode: Int) {
            val button = Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT, KeyEvent(KeyEvent.ACTION_DOWN, keyCode))
            RemoteControlClientReceiver().onReceive(app, button)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // NEXT moves playback to b song.mp3 and the button shows the pause text. PAUSE then stops
        // the player and the button shows the play text.
        press(KeyEvent.KEYCODE_MEDIA_NEXT)
        assertEquals(File(music, "b song.mp3").path, AudioServiceController.getInstance().currentMediaLocation)
        assertEquals(activity.getString(R.string.pause), activity.findViewById<Button>(R.id.player_play_pause).text.toString())
        press(KeyEvent.KEYCODE_MEDIA_PAUSE)
        assertFalse(PlayerHolder.getMediaPlayer().isPlaying)
        assertEquals(activity.getString(R.string.play), activity.findViewById<Button>(R.id.player_play_pause).text.toString())
    }

    @Test
    fun pullingTheSongsDownRescansAndListsANewFile() {
        val (activity, songs) = openBrowser()
        // The new file is written after the browser has opened, so only a rescan can list it.
        File(music, "c song.mp3").writeText("c")
        val refresh = songs.parent as androidx.swiperefreshlayout.widget.SwipeRefreshLayout
        // Sets the spinner on as a swipe would, then calls the fragment's refresh handler
        // directly. The wait ends only when three rows are listed and the spinner is off again.
        refresh.isRefreshing = true
        (activity.supportFragmentManager.fragments.first { it is AudioListFragment } as AudioListFragment).onRefresh()
        Online.waitFor { songs.adapter!!.itemCount == 3 && !refresh.isRefreshing }
    }
}

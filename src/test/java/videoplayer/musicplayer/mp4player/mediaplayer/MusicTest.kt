package videoplayer.musicplayer.mp4player.mediaplayer

import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.audiolist.AudioListFragment
import app.util.PlayerHolder
import media.MediaLibrary
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import videoplayer.musicplayer.mp4player.mediaplayer.firebase.FirebaseSingleton
import videoplayer.musicplayer.mp4player.mediaplayer.gui.MainActivity
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MusicTest {
    private lateinit var server: StubServer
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
        File(music, "notes.txt").writeText("not audio")
    }

    @After
    fun tearDown() {
        server.stop()
    }

    private fun laidOut(list: RecyclerView): RecyclerView {
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        return list
    }

    @Test
    fun musicScreenListsTheTracksOpensOneInACustomTabAndCountsTheSongs() {
        val first = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Online.waitFor { MediaLibrary.getInstance().isLoaded }
        first.finish()

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("2 Songs", activity.findViewById<TextView>(R.id.song_no).text.toString())
        val tracks = laidOut(activity.findViewById(R.id.online_audio_recycle))
        assertEquals(3, tracks.adapter!!.itemCount)
        val row = tracks.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("Evening Calm", row.findViewById<TextView>(R.id.txt_audioname).text.toString())
        row.performClick()
        val tab = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, tab.action)
        assertEquals(FirebaseSingleton.audioList[1].music_url, tab.dataString)

        activity.findViewById<View>(R.id.song_linearlayout).performClick()
        Online.waitFor { (activity.findViewById<RecyclerView>(R.id.songs_list)?.adapter?.itemCount ?: 0) == 2 }
        val browser = activity.supportFragmentManager.findFragmentById(R.id.fragment_placeholder)
        assertTrue(browser is AudioListFragment)
        val songs = laidOut(activity.findViewById(R.id.songs_list))
        val a = songs.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("A song", a.findViewById<TextView>(R.id.title).text.toString())
        songs.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.layout_item).performClick()
        assertEquals(File(music, "b song.mp3").toURI().path, PlayerHolder.getMediaPlayer().media.uri.path)
    }
}

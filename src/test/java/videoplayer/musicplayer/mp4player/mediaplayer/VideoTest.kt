package videoplayer.musicplayer.mp4player.mediaplayer

import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.GridView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.util.PlayerHolder
import library.LibraryManager
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import videoplayer.musicplayer.mp4player.mediaplayer.gui.MainActivity
import videoplayer.musicplayer.mp4player.mediaplayer.gui.video.VideoPlayerActivity
import java.io.File

@RunWith(RobolectricTestRunner::class)
class VideoTest {
    private val movies = File(Environment.getExternalStorageDirectory(), "Movies")

    @Before
    fun setUp() {
        movies.mkdirs()
        File(movies, "trip.mp4").writeText("trip")
        File(movies, "party.mp4").writeText("party")
        File(movies, "poster.jpg").writeText("not a video")
        Robolectric.setupContentProvider(DeviceMediaStore::class.java, MediaStore.AUTHORITY)
    }

    private fun laidOut(view: View): View {
        view.measure(0, 0)
        view.layout(0, 0, 1000, 2000)
        return view
    }

    @Test
    fun aFolderOfTheVideosTabListsItsVideosAndATapPlaysOneAndKeepsItInTheHistory() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Online.waitFor { activity.findViewById<View>(R.id.song_linearlayout) != null }
        activity.findViewById<View>(R.id.song_linearlayout).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<ViewPager2>(R.id.view_pager).setCurrentItem(1, false)
        Online.waitFor { (activity.findViewById<GridView>(R.id.video_folders)?.adapter?.count ?: 0) == 1 }
        val folders = laidOut(activity.findViewById(R.id.video_folders)) as GridView
        val folder = folders.adapter.getView(0, null, folders)
        assertEquals("Movies", folder.findViewById<TextView>(R.id.ml_item_title).text.toString())
        assertEquals("2 videos", folder.findViewById<TextView>(R.id.ml_item_resolution).text.toString())

        folders.performItemClick(folder, 0, 0)
        Online.waitFor { (activity.findViewById<RecyclerView>(R.id.video_list_recyclerView)?.adapter?.itemCount ?: 0) == 2 }
        val videos = laidOut(activity.findViewById(R.id.video_list_recyclerView)) as RecyclerView
        videos.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.ll_Layout).performClick()
        val player = shadowOf(activity).nextStartedActivity
        assertEquals(VideoPlayerActivity::class.java.name, player.component?.className)
        Robolectric.buildActivity(VideoPlayerActivity::class.java, player).setup()
        assertEquals(File(movies, "trip.mp4").path, PlayerHolder.getMediaPlayer().media.uri.path)
        assertEquals(File(movies, "trip.mp4").path, LibraryManager.getInstance().videoHistory[0].path)
    }
}

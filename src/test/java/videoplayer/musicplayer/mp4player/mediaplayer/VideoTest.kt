/*
 * Robolectric tests that drive the app's video screens over files written to emulated external
 * storage: the folder grid and play history, sorting and delete prompts, deleting several selected
 * videos, and the downloads list opened by a launch extra. setUp fills Movies and registers
 * DeviceMediaStore before any activity is built. Each test then waits through Online for views or
 * adapter counts and asserts on the text of rows.
 */
package videoplayer.musicplayer.mp4player.mediaplayer

import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.GridView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import app.util.PlayerHolder
import media.MediaItem
import org.robolectric.shadows.ShadowDialog
import videoplayer.musicplayer.mp4player.mediaplayer.firebase.FirebaseSingleton
import videoplayer.musicplayer.mp4player.mediaplayer.videolist.VideoListFragment
import library.LibraryManager
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import videoplayer.musicplayer.mp4player.mediaplayer.gui.MainActivity
import videoplayer.musicplayer.mp4player.mediaplayer.gui.video.VideoPlayerActivity
import java.io.File

@RunWith(RobolectricTestRunner::class)
class VideoTest {
    private val movies = File(Environment.getExternalStorageDirectory(), "Movies")

    @Before
    fun setUp() {
        // writeText throws when the parent directory is missing, so the folder is created first.
        movies.mkdirs()
        // The files are written as trip, party, beach. The times set below give trip
        // 1_600_000_000_000 ms, beach 86_400_000 ms (a day) later and party two days later. By
        // name they sort beach, party, trip, so the write, date and name orders all differ.
        File(movies, "trip.mp4").writeText("trip")
        File(movies, "party.mp4").writeText("party")
        File(movies, "beach.mp4").writeText("beach")
        // oldest to newest: trip, beach, party
        listOf("trip", "beach", "party").forEachIndexed { i, name -> File(movies, "$name.mp4").setLastModified(1_600_000_000_000L + i * 86_400_000L) }
        // The "3 videos" count below expects this non-video file to be left out.
        File(movies, "poster.jpg").writeText("not a video")
        // Content-resolver calls on the MediaStore authority now reach DeviceMediaStore.
        Robolectric.setupContentProvider(DeviceMediaStore::class.java, MediaStore.AUTHORITY)
    }

    @Test
    fun aFolderOfTheVideosTabListsItsVideosAndATapPlaysOneAndKeepsItInTheHistory() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Online.waitFor { activity.findViewById<View>(R.id.song_linearlayout) != null }
        activity.findViewById<View>(R.id.song_linearlayout).performClick()
        // Runs what the click posted to the main looper before the pager is switched.
        shadowOf(Looper.getMainLooper()).idle()
        // Jumps to page 1 without smooth scrolling.
        activity.findViewById<ViewPager2>(R.id.view_pager).setCurrentItem(1, false)
        // The safe calls and ?: 0 read a missing grid or adapter as zero, so the wait keeps
        // polling instead of throwing.
        Online.waitFor { (activity.findViewById<GridView>(R.id.video_folders)?.adapter?.count ?: 0) == 1 }
        val folders = Online.laidOut(activity.findViewById<GridView>(R.id.video_folders))
        val folder = folders.adapter.getView(0, null, folders)
        assertEquals("Movies", folder.findViewById<TextView>(R.id.ml_item_title).text.toString())
        assertEquals("3 videos", folder.findViewById<TextView>(R.id.ml_item_resolution).text.toString())

        folders.performItemClick(folder, 0, 0)
        Online.waitFor { (activity.findViewById<RecyclerView>(R.id.video_list_recyclerView)?.adapter?.itemCount ?: 0) == 3 }
        val videos = Online.laidOut(activity.findViewById<RecyclerView>(R.id.video_list_recyclerView))
        // Position 2 is expected to be trip.mp4, the oldest of the three.
        videos.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.ll_Layout).performClick()
        // Robolectric only records the started intent, so the player is built from it by hand.
        val player = shadowOf(activity).nextStartedActivity
        assertEquals(VideoPlayerActivity::class.java.name, player.component?.className)
        Robolectric.buildActivity(VideoPlayerActivity::class.java, player).setup()
        assertEquals(File(movies, "trip.mp4").path, PlayerHolder.getMediaPlayer().media.uri.path)
        assertEquals(File(movies, "trip.mp4").path, LibraryManager.getInstance().videoHistory[0].path)
    }

    /**
     * laidOut runs before each lookup, and !! fails the test if a position has no bound holder.
     */
    private fun titles(videos: RecyclerView) = (0 until videos.adapter!!.itemCount).map {
        Online.laidOut(videos).findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.ml_item_title).text.toString()
    }

    /** The list of one folder's videos, once it holds count of them. */
    private fun folderList(folder: File, count: Int): Pair<MainActivity, VideoListFragment> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Online.waitFor { activity.findViewById<View>(R.id.song_linearlayout) != null }
        val list = VideoListFragment().apply { arguments = android.os.Bundle().apply { putString("folder_path", folder.path) } }
        // commitNow applies the replace at once, before the wait starts.
        activity.supportFragmentManager.beginTransaction().replace(R.id.fragment_placeholder, list).commitNow()
        Online.waitFor { (activity.findViewById<RecyclerView>(R.id.video_list_recyclerView)?.adapter?.itemCount ?: 0) == count }
        return activity to list
    }

    @Test
    fun theVideoListSortsAsItsMenuSaysAndAsksBeforeDeletingOnALineOfItsOwn() {
        // a folder of the same name elsewhere is not part of this one
        File(Environment.getExternalStorageDirectory(), "Old/Movies").apply { mkdirs() }.resolve("old.mp4").writeText("old")
        // The wait needs exactly 3 rows, so old.mp4 in Old/Movies must not count.
        val (activity, list) = folderList(movies, 3)
        val videos = activity.findViewById<RecyclerView>(R.id.video_list_recyclerView)
        shadowOf(activity).clickMenuItem(R.id.ml_menu_sortby_date)
        assertEquals(listOf("trip", "beach", "party"), titles(videos))
        shadowOf(activity).clickMenuItem(R.id.ml_menu_sortby_name)
        assertEquals(listOf("beach", "party", "trip"), titles(videos))

        // Reflection reaches the private confirmDelete, passing the trip item at position 2.
        VideoListFragment::class.java.getDeclaredMethod("confirmDelete", MediaItem::class.java, Int::class.java)
            .apply { isAccessible = true }.invoke(list, MediaItem(File(movies, "trip.mp4").path), 2)
        val message = (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<TextView>(android.R.id.message)!!.text
        assertEquals(activity.getString(R.string.delete_following) + "\ntrip.mp4", message.toString())
    }

    @Test
    fun severalSelectedVideosAreNamedAndDeletedTogether() {
        val clips = File(Environment.getExternalStorageDirectory(), "Clips").apply { mkdirs() }
        (0..10).forEach { File(clips, "c%02d.mp4".format(it)).writeText("clip") }
        val (activity, list) = folderList(clips, 11)
        val videos = Online.laidOut(activity.findViewById<RecyclerView>(R.id.video_list_recyclerView))
        // Rows that are not laid out have no holder, so the list scrolls to the end and lays out
        // again before rows 9 and 10 are used.
        videos.scrollToPosition(10)
        Online.laidOut(videos)
        videos.findViewHolderForAdapterPosition(9)!!.itemView.performLongClick()
        videos.findViewHolderForAdapterPosition(10)!!.itemView.performLongClick()
        VideoListFragment::class.java.getDeclaredMethod("showDeleteDialog").apply { isAccessible = true }.invoke(list)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The message is the path, a newline, then the names without extension joined by ", " and
        // a newline.
        assertEquals(clips.path + "\nc09, \nc10", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // 11 minus the 2 deleted leaves 9 rows, c00 to c08.
        Online.waitFor { videos.adapter!!.itemCount == 9 }
        assertEquals((0..8).map { "c%02d".format(it) }, titles(videos))
    }

    @Test
    fun theHomesViewAllOfDownloadsListsTheDownloadFolder() {
        val downloads = FirebaseSingleton.getDownloadDir().apply { mkdirs() }
        File(downloads, "saved.mp4").writeText("saved")
        // The test expects this extra to open the downloads list at launch.
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("bottomsheet", "donwload")
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        Online.waitFor { (activity.findViewById<RecyclerView>(R.id.video_list_recyclerView)?.adapter?.itemCount ?: 0) == 1 }
        assertEquals(listOf("saved"), titles(activity.findViewById(R.id.video_list_recyclerView)))
    }
}

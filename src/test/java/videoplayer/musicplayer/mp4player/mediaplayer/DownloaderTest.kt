/*
 * Exercises the download tab end to end against the local stub server. Links are pasted or typed
 * and resolved through the server, then enqueued on the DownloadManager. Completion or removal is
 * then simulated through Robolectric's download-manager shadow. setUp starts the server, goes
 * online, opens the dashboard, dismisses any start-up dialog and switches to the download tab, and
 * tearDown stops the server. Online.waitFor polls until work done off the main thread becomes
 * visible.
 */
package videoplayer.musicplayer.mp4player.mediaplayer

import android.app.DownloadManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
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
import org.robolectric.shadows.ShadowDownloadManager
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowVideoView
import stubserver.StubServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DownloaderTest {
    private lateinit var server: StubServer
    private lateinit var activity: DashBoradActivity

    @Before
    fun setUp() {
        // The server must be running before the screen opens, because resolving a link calls it.
        server = Online.startServer()
        Online.setOnline(true)
        activity = Robolectric.buildActivity(DashBoradActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The ?. lets setUp go on when no start-up dialog was shown, and dismissing one that was
        // keeps it from covering the tab.
        ShadowDialog.getLatestDialog()?.dismiss()
        activity.findViewById<View>(R.id.download).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * Idling after the click means that refusals made on the spot, such as toasts, can be asserted
     * straight away.
     */
    private fun download(link: String) {
        activity.findViewById<EditText>(R.id.url_link).setText(link)
        activity.findViewById<View>(R.id.download_video).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * These are getters and not vals, because activity is assigned only in setUp, after the test
     * class is constructed.
     */
    private val manager get() = activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    private val downloads get() = shadowOf(manager)

    /** The requests in the order they were enqueued. */
    private fun request(n: Int): ShadowDownloadManager.ShadowRequest {
        // Download ids grow with each enqueue, so sorting them restores enqueue order, and an n at
        // or past the request count throws.
        val ids = ArrayList<Long>()
        manager.query(DownloadManager.Query()).use { while (it.moveToNext()) ids.add(it.getLong(it.getColumnIndexOrThrow(DownloadManager.COLUMN_ID))) }
        return shadowOf(downloads.getRequest(ids.sorted()[n]))
    }

    @Test
    fun pastedYoutubeLinkIsResolvedDownloadedShownAndPlayed() {
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("link", "https://www.youtube.com/watch?v=sample1"))
        activity.findViewById<View>(R.id.paste_btn).performClick()
        val box = activity.findViewById<EditText>(R.id.url_link)
        assertEquals("https://www.youtube.com/watch?v=sample1", box.text.toString())

        activity.findViewById<View>(R.id.download_video).performClick()
        // The request is enqueued only after the link has been resolved off the main thread, so
        // the test polls for it.
        Online.waitFor { downloads.requestCount == 1 }
        val request = request(0)
        assertEquals("http://127.0.0.1:18765/media/sample1-720p.mp4", request.uri.toString())
        val target = File(request.destination.path!!)
        assertEquals("CV Media Download", target.parentFile!!.name)

        // the download manager writes the file and reports it complete, beside older downloads
        // that came after the panel was shown empty
        target.parentFile!!.mkdirs()
        (1..4).forEach { File(target.parentFile, "older$it.mp4").apply { writeText("old") }.setLastModified(1_600_000_000_000L + it) }
        File(Online.sampleData, "media/sample1-720p.mp4").copyTo(target, true)
        // Setting the total size and the bytes so far to the same value makes the shadow report
        // the download complete, which drives the success toast and the recent-video panel.
        request.totalSize = target.length()
        request.bytesSoFar = target.length()
        Online.waitFor { ShadowToast.getTextOfLatestToast() == "Download Successfully" }
        Online.waitFor { activity.findViewById<TextView>(R.id.video_name).text.toString() == target.name }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.video_name).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.date).visibility)

        activity.findViewById<View>(R.id.recent_v).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The player screen is then built from this exact intent, so the path extra is what
        // reaches its VideoView.
        val play = shadowOf(activity).nextStartedActivity
        assertEquals(DownloaadVideoPlayActivity::class.java.name, play.component?.className)
        assertEquals(target.absolutePath, play.getStringExtra("video_path"))
        val player = Robolectric.buildActivity(DownloaadVideoPlayActivity::class.java, play).setup().get()
        val video = shadowOf(player.findViewById<android.widget.VideoView>(R.id.videoView))
        assertEquals(target.absolutePath, video.videoURIString)
        // START means the player called start on the view after setting its path.
        assertEquals(ShadowVideoView.START, video.currentVideoState)
    }

    @Test
    fun instagramTakesTheFirstLinkAndFacebookTheSecond() {
        download("https://www.instagram.com/reel/sample1/")
        Online.waitFor { downloads.requestCount == 1 }
        // For the same sample, the Instagram link resolves to the 360p file and the Facebook link
        // to the 720p file.
        assertEquals("http://127.0.0.1:18765/media/sample1-360p.mp4", request(0).uri.toString())
        download("https://fb.watch/sample1/")
        Online.waitFor { downloads.requestCount == 2 }
        assertEquals("http://127.0.0.1:18765/media/sample1-720p.mp4", request(1).uri.toString())
    }

    @Test
    fun unresolvableReelCaptionAndEmptyLinksAreRefused() {
        download("https://www.youtube.com/watch?v=nothing-here")
        Online.waitFor { ShadowToast.getTextOfLatestToast() == "Invalid Url, Please use the Video Url Only" }
        // A link followed by caption text is refused on the spot with a toast, before any network
        // call.
        download("https://www.instagram.com/reel/sample1/ ▶️ Watch this reel")
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("PLease remove"))
        download("")
        assertEquals("Please Paste url it can't empty..", ShadowToast.getTextOfLatestToast())
        download("https://vimeo.com/sample1")
        assertEquals("Invalid Url, Please use the Video Url Only", ShadowToast.getTextOfLatestToast())
        // After all four refusals, no progress dialog is left showing and nothing has been
        // enqueued.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(0, downloads.requestCount)
    }

    @Test
    fun aDownloadFinishesAfterTheScreenIsLeftAndARemovedOneEndsAsFailed() {
        download("https://www.instagram.com/reel/sample1/")
        Online.waitFor { downloads.requestCount == 1 }
        val request = request(0)
        // The screen is left before the download completes, yet the success toast must still
        // appear, so completion handling does not depend on the download tab being shown.
        activity.findViewById<View>(R.id.home).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val target = File(request.destination.path!!)
        target.parentFile!!.mkdirs()
        target.writeText("video")
        request.totalSize = target.length()
        request.bytesSoFar = target.length()
        Online.waitFor { ShadowToast.getTextOfLatestToast() == "Download Successfully" }

        activity.findViewById<View>(R.id.download).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        download("https://www.instagram.com/reel/sample1/")
        Online.waitFor { downloads.requestCount == 2 }
        // Removing every queued download has to end in the failure toast, not in silence.
        manager.query(DownloadManager.Query()).use { while (it.moveToNext()) manager.remove(it.getLong(it.getColumnIndexOrThrow(DownloadManager.COLUMN_ID))) }
        Online.waitFor { ShadowToast.getTextOfLatestToast() == "Download failed, Please try again.." }
    }
}

/*
 * Sends media-button broadcasts to RemoteControlClientReceiver and checks their effect on the
 * shared player from PlayerHolder. A two-file queue is loaded and paused. A play/pause press must
 * then start AudioService, which the test builds from that intent so that playback resumes and a
 * foreground notification is posted. The next and pause keys act on the player without another
 * service start.
 */
package videoplayer.musicplayer.mp4player.mediaplayer

import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import app.util.PlayerHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import videoplayer.musicplayer.mp4player.mediaplayer.audio.AudioService
import videoplayer.musicplayer.mp4player.mediaplayer.audio.AudioServiceController
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RemoteControlTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Builds a one-key event with the given action. Idling the looper afterwards runs whatever the
     * receiver posted before the caller checks the player.
     */
    private fun press(keyCode: Int, action: Int) {
        val button = Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT, KeyEvent(action, keyCode))
        RemoteControlClientReceiver().onReceive(app, button)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun headsetButtonsResumeSkipAndPauseTheQueueThroughTheService() {
        AudioServiceController.getInstance().load(listOf("/sdcard/Music/a.mp3", "/sdcard/Music/b.mp3"), 0)
        // the queue started the service as it began to play; this test starts it from the key
        shadowOf(app).clearStartedServices()
        PlayerHolder.getMediaPlayer().pause()
        // Advancing five seconds lets any delayed work the pause posted finish before the keys are
        // pressed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))

        // a short press of play/pause while paused starts the service with "Play"
        press(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE, KeyEvent.ACTION_DOWN)
        // The release completes the short press; the service start is looked for only after it.
        press(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE, KeyEvent.ACTION_UP)
        val play = shadowOf(app).nextStartedService
        assertEquals(AudioService::class.java.name, play.component?.className)
        // Flags 0 and start id 1, as for a first start of the service.
        val service = Robolectric.buildService(AudioService::class.java, play).create().startCommand(0, 1).get()
        assertTrue(PlayerHolder.getMediaPlayer().isPlaying)
        // "android.title" is the extra a notification keeps its title under; the file name of the
        // first queue item is expected there.
        assertEquals("a.mp3", shadowOf(service).lastForegroundNotification.extras.getString("android.title"))

        press(KeyEvent.KEYCODE_MEDIA_NEXT, KeyEvent.ACTION_DOWN)
        // The next key moves the queue to the second file at once, with no service round trip.
        assertEquals("/sdcard/Music/b.mp3", PlayerHolder.getMediaPlayer().media.uri.path)
        press(KeyEvent.KEYCODE_MEDIA_PAUSE, KeyEvent.ACTION_DOWN)
        assertFalse(PlayerHolder.getMediaPlayer().isPlaying)
    }
}

/*
 * Checks the cast options that the manifest names. It reads the options-provider class name from
 * the application meta-data, builds that class by reflection and asks it for options. It then
 * asserts on the receiver id and the expanded-controls screen. Last, it probes the image picker
 * with metadata holding no image, one image and two images.
 */
package videoplayer.musicplayer.mp4player.mediaplayer

import android.content.pm.PackageManager
import android.net.Uri
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.framework.OptionsProvider
import com.google.android.gms.cast.framework.media.ImageHints
import com.google.android.gms.common.images.WebImage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import videoplayer.musicplayer.mp4player.mediaplayer.videolist.ExpandedControlsActivity

@RunWith(RobolectricTestRunner::class)
class CastOptionsTest {
    @Test
    fun castOptionsFromTheManifestPickTheRightArtwork() {
        val app = RuntimeEnvironment.getApplication()
        // GET_META_DATA has to be passed, or metaData comes back null and the lookup on the next
        // line fails.
        val meta = app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA).metaData
        // The provider class must have a no-argument constructor, and a missing meta-data key
        // makes the !! throw before any assertion runs.
        val provider = Class.forName(meta.getString("com.google.android.gms.cast.framework.OPTIONS_PROVIDER_CLASS_NAME")!!)
            .getDeclaredConstructor().newInstance() as OptionsProvider
        val options = provider.getCastOptions(app)
        assertEquals("CC1AD845", options.receiverApplicationId)
        assertEquals(ExpandedControlsActivity::class.java.name, options.castMediaOptions.expandedControllerActivityClassName)

        val picker = options.castMediaOptions.imagePicker
        val first = WebImage(Uri.parse("http://127.0.0.1/1.png"))
        val second = WebImage(Uri.parse("http://127.0.0.1/2.png"))
        val none = MediaMetadata()
        // With no images in the metadata, the picker answers null and does not throw.
        assertNull(picker.onPickImage(none, ImageHints(1)))
        val one = MediaMetadata().apply { addImage(first) }
        // With a single image, hint type 1 still gets that image, because there is no second one
        // to prefer.
        assertEquals(first, picker.onPickImage(one, ImageHints(1)))
        val two = MediaMetadata().apply { addImage(first); addImage(second) }
        // With two images, hint type 0 picks the first (index 0) and hint type 1 picks the second
        // (index 1).
        assertEquals(first, picker.onPickImage(two, ImageHints(0)))
        assertEquals(second, picker.onPickImage(two, ImageHints(1)))
    }
}

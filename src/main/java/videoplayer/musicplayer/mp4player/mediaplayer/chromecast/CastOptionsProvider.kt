/*
 * Supplies the Cast framework with its session configuration, which the framework requests through
 * this OptionsProvider. getCastOptions ties three builders together. It combines the receiver
 * application id from string resources, launch options that relaunch a running receiver, and media
 * options. The media options cover a notification and an expanded controller, both pointing at
 * ExpandedControlsActivity, plus a private image picker. No extra session providers are added.
 */
package videoplayer.musicplayer.mp4player.mediaplayer.chromecast

import android.content.Context
import com.google.android.gms.cast.LaunchOptions
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.OptionsProvider
import com.google.android.gms.cast.framework.SessionProvider
import com.google.android.gms.cast.framework.media.CastMediaOptions
import com.google.android.gms.cast.framework.media.ImageHints
import com.google.android.gms.cast.framework.media.ImagePicker
import com.google.android.gms.cast.framework.media.MediaIntentReceiver
import com.google.android.gms.cast.framework.media.NotificationOptions
import com.google.android.gms.common.images.WebImage
import videoplayer.musicplayer.mp4player.mediaplayer.R
import videoplayer.musicplayer.mp4player.mediaplayer.videolist.ExpandedControlsActivity

class CastOptionsProvider : OptionsProvider {

    override fun getCastOptions(context: Context): CastOptions {
        // The int array lists indices into the three actions for the compact notification view, so
        // only toggle playback (1) and stop casting (2) appear there.
        val notificationOptions: NotificationOptions = NotificationOptions.Builder()
            .setActions(listOf(MediaIntentReceiver.ACTION_SKIP_NEXT, MediaIntentReceiver.ACTION_TOGGLE_PLAYBACK, MediaIntentReceiver.ACTION_STOP_CASTING), intArrayOf(1, 2))
            .setTargetActivityClassName(ExpandedControlsActivity::class.java.name)
            .build()
        val mediaOptions: CastMediaOptions = CastMediaOptions.Builder()
            .setImagePicker(WebImagePicker())
            .setNotificationOptions(notificationOptions)
            .setExpandedControllerActivityClassName(ExpandedControlsActivity::class.java.name)
            .build()
        // The receiver app is relaunched even when it is already running on the device.
        val launchOptions = LaunchOptions.Builder().setRelaunchIfRunning(true).build()
        return CastOptions.Builder()
            .setLaunchOptions(launchOptions)
            .setReceiverApplicationId(context.getString(R.string.app_id))
            .setCastMediaOptions(mediaOptions)
            .build()
    }

    /**
     * Returning null means only the default Cast session provider is used.
     */
    override fun getAdditionalSessionProviders(context: Context): List<SessionProvider>? {
        return null
    }

    private class WebImagePicker() : ImagePicker() {
        // Uses the first image for type 0 or when only one exists, otherwise the second one
        override fun onPickImage(mediaMetadata: MediaMetadata, hints: ImageHints): WebImage? {
            val imageType: Int = hints.type
            // Metadata with no images yields null, so no artwork is shown.
            if (!mediaMetadata.hasImages()) {
                return null
            }
            val images = mediaMetadata.images
            // Example: with two images and a non-zero hint type, images[1] is returned; with
            // exactly one image, images[0] is returned whatever the hint.
            return if (images.size == 1) {
                images[0]
            } else {
                if (imageType != 0) {
                    images[1]
                } else images[0]
            }
        }
    }
}

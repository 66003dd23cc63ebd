package utils

import android.app.Activity
import android.view.View

/**
 * Makes an activity full screen: the status and navigation bars hide and come back with a swipe.
 */
class FullScreenHelper(private val activity: Activity) {
    @Suppress("DEPRECATION")
    fun enable() {
        activity.window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION)
    }
}

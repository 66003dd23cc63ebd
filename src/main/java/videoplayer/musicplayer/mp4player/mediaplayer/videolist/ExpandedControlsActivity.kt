package videoplayer.musicplayer.mp4player.mediaplayer.videolist

import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity

/**
 * The expanded cast controls that the cast notification opens.
 */
class ExpandedControlsActivity : ExpandedControllerActivity()

/*
 * Wraps the fragment changes of MainActivity's media screen so that callers need only the
 * activity.
 */
package app.navigation;

import videoplayer.musicplayer.mp4player.mediaplayer.MediaFragment;
import videoplayer.musicplayer.mp4player.mediaplayer.R;
import videoplayer.musicplayer.mp4player.mediaplayer.gui.MainActivity;

/**
 * Moves the media screen between its sections.
 */
public class NavigationController {
    private final MainActivity activity;

    public NavigationController(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Shows the media on the device, the songs' tab first and the videos' beside it; Back returns
     * to the previous section.
     */
    public void showAudioBrowser() {
        // replace removes whatever fragment is in fragment_placeholder, and the back-stack entry
        // lets Back undo that. commit runs the change later on the main thread rather than at
        // once.
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_placeholder, new MediaFragment())
                .addToBackStack(null)
                .commit();
    }
}

package app.navigation;

import app.audiolist.AudioListFragment;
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

    /** Shows the songs on the device; Back returns to the previous section. */
    public void showAudioBrowser() {
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_placeholder, new AudioListFragment())
                .addToBackStack(null)
                .commit();
    }
}

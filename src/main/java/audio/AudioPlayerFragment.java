/*
 * Drives a mini player from the audio controller. The fragment registers as a listener when its
 * view is made and unregisters when the view goes. Every update reads the current media location
 * and the shared player's state to show or hide the host's bottom bar, set the title and choose
 * the button label.
 */
package audio;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.videolan.libvlc.MediaPlayer;

import app.util.PlayerHolder;
import videoplayer.musicplayer.mp4player.mediaplayer.R;
import videoplayer.musicplayer.mp4player.mediaplayer.audio.AudioServiceController;
import videoplayer.musicplayer.mp4player.mediaplayer.interfaces.AudioPlayerListener;

/**
 * The small player at the bottom of the media screen: the song playing and a play/pause button.
 * Its bottom container shows only while the queue has a song.
 */
public class AudioPlayerFragment extends Fragment implements AudioPlayerListener {
    /**
     * Given by the host through the setter; it may stay null, and then update leaves visibility
     * alone.
     */
    private LinearLayout bottomContainer;
    private TextView titleView;
    private Button playPauseButton;

    public void setBottomContainer(LinearLayout bottomContainer) {
        this.bottomContainer = bottomContainer;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.audio_player_mini, container, false);
        titleView = view.findViewById(R.id.player_title);
        playPauseButton = view.findViewById(R.id.player_play_pause);
        // The shared player is fetched on each click rather than kept, so the button always acts
        // on the current player.
        playPauseButton.setOnClickListener(v -> {
            MediaPlayer player = PlayerHolder.getMediaPlayer();
            if (player.isPlaying()) player.pause();
            else player.play();
            // Refreshes the label at once instead of waiting for the controller's next update.
            update();
        });
        // Registering here makes the controller call update and updateProgress while the view
        // exists.
        AudioServiceController.getInstance().addAudioPlayer(this);
        // Syncs the new views with whatever is already playing before the first controller
        // callback.
        update();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unregisters before the views go, so the controller never updates a destroyed view.
        AudioServiceController.getInstance().removeAudioPlayer(this);
        super.onDestroyView();
    }

    @Override
    public void update() {
        // A null location means the queue is empty, which hides the bar and clears the title.
        String location = AudioServiceController.getInstance().getCurrentMediaLocation();
        if (bottomContainer != null)
            bottomContainer.setVisibility(location != null ? View.VISIBLE : View.GONE);
        titleView.setText(location != null ? Uri.parse(location).getLastPathSegment() : null);
        // The label names the action that a tap will take: pause while playing, play otherwise.
        playPauseButton.setText(PlayerHolder.getMediaPlayer().isPlaying() ? R.string.pause : R.string.play);
    }

    /** The small player shows no progress. */
    @Override
    public void updateProgress() {
    }
}

/*
 * Shows a seek bar and label for the shared player's playback rate. The bar starts at the player's
 * current rate, and each move sets the rate on the player and updates the label.
 */
package app.video.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import org.videolan.libvlc.MediaPlayer;

import app.util.FormatUtils;
import app.util.PlayerHolder;
import videoplayer.musicplayer.mp4player.mediaplayer.R;

/**
 * Sets the player's speed, from 0.25x to 4x in quarter steps.
 */
public class PlaybackSpeedFragment extends DialogFragment {
    private static final float STEP = 0.25f;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.playback_speed, container, false);
        TextView value = view.findViewById(R.id.speed_value);
        SeekBar seek = view.findViewById(R.id.speed_seek);
        MediaPlayer player = PlayerHolder.getMediaPlayer();
        // Sixteen positions, 0 to 15, map to rate (position + 1) * 0.25: position 0 gives 0.25x
        // and position 15 gives 4x.
        seek.setMax(15);
        // This reverses that mapping: rate 1.0 gives round(4) - 1 = 3. A rate between steps, such
        // as 1.1, rounds to the nearest position, and SeekBar clamps values outside 0 to 15.
        seek.setProgress(Math.round(player.getRate() / STEP) - 1);
        // The label shows the player's actual rate, which can differ from the step that the bar
        // shows.
        value.setText(FormatUtils.formatSpeed(player.getRate()));
        // The listener is attached after the first setProgress, so opening the dialog never
        // changes the rate.
        seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // fromUser is not checked, so any progress change sets the rate.
                float rate = (progress + 1) * STEP;
                player.setRate(rate);
                value.setText(FormatUtils.formatSpeed(rate));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        return view;
    }
}

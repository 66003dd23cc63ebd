/*
 * Edits the player's audio delay with the jump dialog's time fields, showing the milliseconds row
 * and the sign view and hiding the hours row. Field edits are passed to the player through
 * applyChange. The bottom button is relabelled as cancel and resets the delay to zero.
 */
package app.playback.options;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import videoplayer.musicplayer.mp4player.mediaplayer.R;

public class AudioDelayFragment extends AbstractJumpDialog {

    @Override
    protected int getTitleRes() {
        return R.string.audio_delay;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        v.findViewById(R.id.jump_millis_container).setVisibility(View.VISIBLE);
        v.findViewById(R.id.jump_millis_text).setVisibility(View.VISIBLE);
        v.findViewById(R.id.jump_hours_text).setVisibility(View.GONE);
        v.findViewById(R.id.jump_hours_container).setVisibility(View.GONE);
        v.findViewById(R.id.jump_millis_up).setOnClickListener(this);
        v.findViewById(R.id.jump_millis_down).setOnClickListener(this);
        // Gives the milliseconds field the same focus and editor-action handling as the other
        // fields.
        millisField.setOnFocusChangeListener(this);
        millisField.setOnEditorActionListener(this);
        minutesField.setNextFocusLeftId(R.id.jump_go);
        goButton.setNextFocusLeftId(R.id.jump_millis);
        signView.setNextFocusRightId(R.id.jump_minutes);
        signView.setVisibility(View.VISIBLE);
        goButton.setText(android.R.string.cancel);
        long currentAudioDelay = mediaPlayer.getAudioDelay();
        // The fields are filled only for a nonzero delay; otherwise they keep the base dialog's
        // starting values.
        if (currentAudioDelay != 0) {
            setTimeFields(currentAudioDelay);
        }
        return v;
    }

    @Override
    protected void applyChange() {
        mediaPlayer.setAudioDelay(currentValueMs());
    }

    @Override
    protected void onConfirm() {
        // The fields are zeroed first, so currentValueMs reads 0 when applyChange runs.
        setTimeFields(0);
        applyChange();
    }


}

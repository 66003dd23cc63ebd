/*
 * Subtitle delay editor built on AbstractJumpDialog: each change sends the signed field value to
 * setSpuDelay. The millisecond fields and the sign are shown and hours are hidden. The go button
 * becomes cancel, which resets the delay to zero.
 */
package app.playback.options;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import videoplayer.musicplayer.mp4player.mediaplayer.R;

public class SpuDelayDialog extends AbstractJumpDialog {

    @Override
    protected void applyChange() {
        mediaPlayer.setSpuDelay(currentValueMs());
    }

    @Override
    protected int getTitleRes() {
        return R.string.spu_delay;
    }

    @Override
    protected void onConfirm() {
        setTimeFields(0);
        applyChange();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The base class leaves the millisecond controls and the sign unwired, so their listeners
        // are added here.
        view.findViewById(R.id.jump_millis_container).setVisibility(View.VISIBLE);
        view.findViewById(R.id.jump_millis_text).setVisibility(View.VISIBLE);
        view.findViewById(R.id.jump_hours_text).setVisibility(View.GONE);
        view.findViewById(R.id.jump_hours_container).setVisibility(View.GONE);
        view.findViewById(R.id.jump_millis_up).setOnClickListener(this);
        view.findViewById(R.id.jump_millis_down).setOnClickListener(this);
        millisField.setOnFocusChangeListener(this);
        millisField.setOnEditorActionListener(this);
        signView.setVisibility(View.VISIBLE);
        signView.setOnClickListener(this);
        goButton.setText(android.R.string.cancel);
        // D-pad left moves from minutes to the button, and from the button to milliseconds.
        minutesField.setNextFocusLeftId(R.id.jump_go);
        goButton.setNextFocusLeftId(R.id.jump_millis);

        long currentDelay = mediaPlayer.getSpuDelay();
        // A zero delay leaves the fields as the layout inflates them.
        if (currentDelay != 0)
            setTimeFields(currentDelay);
        return view;
    }
}

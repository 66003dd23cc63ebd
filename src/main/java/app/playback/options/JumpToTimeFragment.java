package app.playback.options;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import videoplayer.musicplayer.mp4player.mediaplayer.R;

/**
 * Seeks playback to the entered time. Changes apply only on confirm, because mAutoApply is false.
 */
public class JumpToTimeFragment extends AbstractJumpDialog {

    public JumpToTimeFragment() {
        super();
        mAutoApply = false;
        // mediaPlayer must already be non-null when this constructor runs.
        mMaxTimeMs = mediaPlayer.getLength() * 1000L;
    }

    @Override
    protected int getTitleRes() {
        return R.string.jump_to_time;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Hours controls are wired only for media longer than hourUnit (the length is in ms).
        // Otherwise they are hidden, and empty hours count as zero.
        if (mediaPlayer.getLength() * 1000L > hourUnit) // Increase only if duration > 1 hour
        {
            hoursField.setOnFocusChangeListener(this);
            hoursField.setOnEditorActionListener(this);
            v.findViewById(R.id.jump_hours_up).setOnClickListener(this);
            v.findViewById(R.id.jump_hours_down).setOnClickListener(this);
        } else {
            v.findViewById(R.id.jump_hours_text).setVisibility(View.GONE);
            v.findViewById(R.id.jump_hours_container).setVisibility(View.GONE);
        }
        minutesField.setNextFocusLeftId(R.id.jump_go);
        secondsField.setNextFocusRightId(R.id.jump_go);
        // The fields work in units 1000 times the player's: a time of 90 is given as 90000. The
        // 1000L keeps the product in long.
        setTimeFields(mediaPlayer.getTime() * 1000L);
        return v;
    }

    @Override
    protected void applyChange() {
        long time = 0;
        // Empty fields count as 0. Non-numeric text makes Long.parseLong throw
        // NumberFormatException.
        if (hoursField != null && !TextUtils.isEmpty(hoursField.getText().toString()))
            time += Long.parseLong(hoursField.getText().toString()) * hourUnit;
        time += TextUtils.isEmpty(minutesField.getText().toString()) ? 0
                : Long.parseLong(minutesField.getText().toString()) * minuteUnit;
        time += TextUtils.isEmpty(secondsField.getText().toString()) ? 0
                : Long.parseLong(secondsField.getText().toString()) * secondUnit;
        // Converts back to player units: a field total of 90000 seeks to 90.
        mediaPlayer.setTime(time / 1000);
        dismiss();

    }

    @Override
    protected void onConfirm() {
        applyChange();
    }

}

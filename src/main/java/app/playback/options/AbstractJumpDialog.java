/*
 * Edits a signed time offset in minutes, seconds and milliseconds and leaves its use to
 * subclasses. Values travel as one long built by currentValueMs, where a millisecond is 1000
 * units, so a minute is 60,000,000. Up/down buttons, D-pad arrows and the sign toggle all go
 * through jumpBy or toggleSign. Those rewrite the fields through setTimeFields and then call the
 * subclass's applyChange, while editor actions apply the typed text directly. onCreateView must
 * run before any of these, since it binds the views they read.
 */
package app.playback.options;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.util.AttrResolver;
import app.util.PlayerHolder;

import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.MediaPlayer;

import videoplayer.musicplayer.mp4player.mediaplayer.R;

public abstract class AbstractJumpDialog extends DialogFragment implements DialogInterface.OnKeyListener, View.OnClickListener, View.OnFocusChangeListener, TextView.OnEditorActionListener {

    protected TextView signView;
    protected EditText minutesField;
    protected EditText hoursField;
    protected EditText secondsField;
    protected EditText millisField;
    protected Button goButton;
    protected MediaPlayer mediaPlayer;
    protected LibVLC libVlc = null;
    protected int defaultTextColor;
    /**
     * Units per field, with one millisecond equal to 1000 units. Every value passed between
     * currentValueMs, setTimeFields and jumpBy uses this scale.
     */
    protected static long hourUnit = 60L * 60 * 1000 * 1000;
    protected static long minuteUnit = 60L * 1000 * 1000;
    protected static long secondUnit = 1000 * 1000;
    protected static long millisUnit = 1000;
    /**
     * When true, each step from the buttons or arrow keys is applied at once through applyChange.
     */
    protected boolean mAutoApply = true;
    /**
     * Upper bound in the same units as currentValueMs, where -1 means no bound.
     */
    protected long mMaxTimeMs = -1;

    abstract protected void applyChange();

    abstract protected int getTitleRes();

    abstract protected void onConfirm();

    /**
     * The player and LibVLC instance are taken from PlayerHolder when the dialog object is
     * constructed.
     */
    public AbstractJumpDialog() {
        libVlc = PlayerHolder.getLibVlc();
        mediaPlayer = PlayerHolder.getMediaPlayer();
    }

    private void toggleSign() {
        boolean isNeg = signView.getText().equals("+");
        signView.setText(isNeg ? "-" : "+");
    }

    /**
     * Adds ms counts of the given field's unit to the current value. Example: at 01:00.000 a
     * seconds step of 1 adds 1,000,000 units for 61,000,000, shown as 01:01.000. An unknown field
     * id adds nothing and just rewrites the fields with their own value.
     */
    private void jumpBy(long ms, int field) {
        long fieldInc = 0;
        switch (field) {
            case R.id.jump_hours:
                fieldInc = ms * hourUnit;
                break;
            case R.id.jump_minutes:
                fieldInc = ms * minuteUnit;
                break;
            case R.id.jump_seconds:
                fieldInc = ms * secondUnit;
                break;
            case R.id.jump_millis:
                fieldInc = ms * millisUnit;
                break;
        }
        long increasedMs = fieldInc + currentValueMs();
        // A step past the bound leaves the fields unchanged, but applyChange below still runs with
        // the old value.
        if (mMaxTimeMs == -1 || increasedMs <= mMaxTimeMs) {
            setTimeFields(increasedMs);
        }
        if (mAutoApply) {
            applyChange();
        }
    }

    /**
     * Maps D-pad up to +1 and down to -1 on whichever field has focus, and milliseconds move in
     * steps of 50. With no field focused the id stays 0, so jumpBy adds nothing.
     */
    private void onArrowKey(int key) {
        int direction = key == KeyEvent.KEYCODE_DPAD_UP ? 1 : -1;
        int focusedId = 0;
        long ms = direction;
        if (millisField.hasFocus()) {
            focusedId = millisField.getId();
            ms = direction * 50;
        } else if (secondsField.hasFocus()) {
            focusedId = secondsField.getId();
        } else if (minutesField.hasFocus()) {
            focusedId = minutesField.getId();
        } else if (hoursField.hasFocus()) {
            focusedId = hoursField.getId();
        }
        jumpBy(ms, focusedId);
    }

    /**
     * Sums the minute, second and millisecond fields, with hours not read, then applies the sign.
     * An empty field counts as zero, and other non-numeric text makes Long.parseLong throw
     * NumberFormatException. Example: "-", "01", "15", "250" gives -(60,000,000 + 15,000,000 +
     * 250,000) = -75,250,000.
     */
    protected long currentValueMs() {
        long time = 0;
        time += TextUtils.isEmpty(minutesField.getText().toString()) ? 0 : minuteUnit * Long.parseLong(minutesField.getText().toString());
        time += TextUtils.isEmpty(secondsField.getText().toString()) ? 0 : secondUnit * Long.parseLong(secondsField.getText().toString());
        time += TextUtils.isEmpty(millisField.getText().toString()) ? 0 : millisUnit * Long.parseLong(millisField.getText().toString());
        time *= signView.getText().equals("-") ? -1 : 1;
        return time;
    }

    /**
     * @param time time to set; a negative time is shown with a minus sign when the sign is visible,
     *             otherwise the fields are reset to zero
     */
    protected void setTimeFields(long time) {
        // A negative value keeps its magnitude only when the sign label is visible; with the label
        // hidden it is clamped to zero.
        if (time >= 0) {
            signView.setText("+");
        } else if (signView.getVisibility() == View.VISIBLE) {
            time = -time;
            signView.setText("-");
        } else {
            time = 0;
        }
        long fMin, fSec, fMillis;
        fMin = fSec = fMillis = 0;
        // Everything is folded into minutes, so 75,250,000 splits into 1 minute, 15 seconds and
        // 250 ms, and an hour step shows as 60 minutes. Minutes above 99 print with more than two
        // digits.
        if (time != 0) {
            fMin = time / minuteUnit;
            fSec = (time - minuteUnit * fMin) / secondUnit;
            fMillis = (time - minuteUnit * fMin - secondUnit * fSec) / millisUnit;
        }
        minutesField.setText(String.format("%02d", fMin));
        secondsField.setText(String.format("%02d", fSec));
        millisField.setText(String.format("%03d", fMillis));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        View view = inflater.inflate(R.layout.jump_to_time, container);

        TextView title = (TextView) view.findViewById(R.id.jump_dialog_title);
        title.setText(getTitleRes());

        hoursField = (EditText) view.findViewById(R.id.jump_hours);
        minutesField = (EditText) view.findViewById(R.id.jump_minutes);
        secondsField = (EditText) view.findViewById(R.id.jump_seconds);
        millisField = (EditText) view.findViewById(R.id.jump_millis);
        goButton = (Button) view.findViewById(R.id.jump_go);
        signView = (TextView) view.findViewById(R.id.jump_sign);

        // Only the minute and second fields and their buttons are wired here. A subclass wires the
        // millisecond controls and the sign if it uses them.
        minutesField.setOnFocusChangeListener(this);
        secondsField.setOnFocusChangeListener(this);
        minutesField.setOnEditorActionListener(this);
        secondsField.setOnEditorActionListener(this);

        goButton.setOnClickListener(this);
        goButton.setOnFocusChangeListener(this);

        // The text colour is captured before any focus change so that onFocusChange can restore
        // it.
        defaultTextColor = minutesField.getCurrentTextColor();

        view.findViewById(R.id.jump_minutes_up).setOnClickListener(this);
        view.findViewById(R.id.jump_minutes_down).setOnClickListener(this);
        view.findViewById(R.id.jump_seconds_up).setOnClickListener(this);
        view.findViewById(R.id.jump_seconds_down).setOnClickListener(this);

        // The dialog already exists when onCreateView runs, so its key listener, cancel rules and
        // window can be set here.
        getDialog().setOnKeyListener(this);
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);

        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(AttrResolver.resolve(getActivity(), R.attr.rounded_bg));
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        return view;
    }

    /*
     * input listeners
     */

    @Override
    public void onClick(View v) {
        // Dispatches by view id, and only views given this listener reach here. The sign toggle
        // applies at once even when mAutoApply is false, and the go button hands off to the
        // subclass's onConfirm.
        switch (v.getId()) {
            case R.id.jump_sign:
                toggleSign();
                applyChange();
                break;
            case R.id.jump_hours_up:
                jumpBy(1, R.id.jump_hours);
                break;
            case R.id.jump_minutes_up:
               jumpBy(1, R.id.jump_minutes);
                break;
            case R.id.jump_seconds_up:
                jumpBy(1, R.id.jump_seconds);
                break;
            case R.id.jump_millis_up:
                jumpBy(50, R.id.jump_millis);
                break;
            case R.id.jump_hours_down:
               jumpBy(-1, R.id.jump_hours);
                break;
            case R.id.jump_minutes_down:
               jumpBy(-1, R.id.jump_minutes);
                break;
            case R.id.jump_seconds_down:
               jumpBy(-1, R.id.jump_seconds);
                break;
            case R.id.jump_millis_down:
               jumpBy(-50, R.id.jump_millis);
                break;
            case R.id.jump_go:
                onConfirm();
                break;
        }
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        int color = hasFocus ? getResources().getColor(R.color.grey500) : defaultTextColor;
        ((TextView) view).setTextColor(color);
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Only key-down events are handled, so each press steps once. Returning true for up and
        // down keeps those keys from the dialog's default handling.
        if (event.getAction() != KeyEvent.ACTION_DOWN)
            return false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_UP:
            case KeyEvent.KEYCODE_DPAD_DOWN:
                onArrowKey(keyCode);
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean onEditorAction(TextView textView, int keyCode, KeyEvent event) {
        // Any editor action applies the typed value, whatever its id, and returning true consumes
        // it.
        applyChange();
        return true;
    }
}

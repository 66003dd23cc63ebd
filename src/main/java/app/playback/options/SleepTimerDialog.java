/*
 * Shows a time picker whose result depends on the "action" argument. Action 0 schedules
 * ListScheduler at the picked wall-clock time, and action 1 seeks the player to the picked hours
 * and minutes as an offset. Other values do nothing.
 */
package app.playback.options;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.widget.TimePicker;

import androidx.fragment.app.DialogFragment;

import app.util.PlayerHolder;

import java.util.Calendar;

import org.videolan.libvlc.MediaPlayer;

import app.video.list.ListScheduler;
import videoplayer.musicplayer.mp4player.mediaplayer.AppConfig;
import videoplayer.musicplayer.mp4player.mediaplayer.PlaybackSettings;
import videoplayer.musicplayer.mp4player.mediaplayer.R;

public class SleepTimerDialog extends DialogFragment implements TimePickerDialog.OnTimeSetListener{

    /**
     * Set once from PlaybackSettings when the instance is created. While false, the next onTimeSet
     * is ignored and the flag turns true, so only a later selection acts.
     */
    boolean skipNextSet = !PlaybackSettings.isSkipAllowed() || PlaybackSettings.isSkipLocked();
    int action = -1;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        setStyle(STYLE_NO_FRAME, R.attr.advanced_options_style);

        Bundle args = getArguments();
        // Arguments must be set, or getArguments() returns null here, and a missing key reads as
        // 0.
        action = args.getInt("action");
        Calendar calendar = null;
        int hour = 0, minute = 0;
        boolean is24hour = true;
        if (action == 0) {
            // start from the saved time, or the current time if none
            calendar = AppConfig.calendar;
            if (calendar == null)
                calendar = Calendar.getInstance();
            hour = calendar.get(Calendar.HOUR_OF_DAY);
            minute = calendar.get(Calendar.MINUTE);
            is24hour = android.text.format.DateFormat.is24HourFormat(getActivity());
        }

        // For actions other than 0 the picker opens at 00:00 in 24-hour mode.
        return new TimePickerDialog(getActivity(), this, hour, minute, is24hour);
    }

    @Override
    public void onStart() {
        super.onStart();
        getDialog().setCancelable(true);
    }

    @Override
    public void onTimeSet(TimePicker view, int hour, int minute) {
        if (!skipNextSet) {
            skipNextSet = true;
            return;
        }
        Calendar current = Calendar.getInstance();
        Calendar selected = Calendar.getInstance();
        selected.set(Calendar.HOUR_OF_DAY, hour);
        selected.set(Calendar.MINUTE, minute);
        // Milliseconds stay those of the current instant. Example: at 22:10:30, picking 22:10
        // counts as past and moves to tomorrow.
        selected.set(Calendar.SECOND, 0);
        switch (action) {
            case 0:
                // A time already past today moves to the same time tomorrow, into the next month
                // when today is the last day of one.
                if (selected.before(current))
                    selected.add(Calendar.DAY_OF_MONTH, 1);
                ListScheduler.scheduleAt(view.getContext(), selected);
                break;
            case 1:
                MediaPlayer mp = PlayerHolder.getMediaPlayer();
                // Example: 01:30 gives (60 + 30) × 60,000 = 5,400,000 ms, and the largest, 23:59,
                // gives 86,340,000.
                long time = (60 * hour + minute) * 60000L;
                mp.setTime(time);
                break;
            default:
                break;
        }
    }
}

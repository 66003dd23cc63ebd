/*
 * Passes a sleep time unchanged to the advanced options screen's scheduler, so list screens can
 * set it without holding that fragment.
 */
package app.video.list;

import android.content.Context;

import java.util.Calendar;

import app.playback.options.AdvancedOptionsFragment;

/**
 * Sets the sleep alarm.
 */
public class ListScheduler {
    public static void scheduleAt(Context context, Calendar calendar) {
        AdvancedOptionsFragment.scheduleSleep(context, calendar);
    }
}

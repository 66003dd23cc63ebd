/*
 * Decides when to offer a rate-the-app dialog and stores the answer in the "CV_rating"
 * preferences. onAppLaunch counts launches and records the first launch time. checkAndShowRate
 * reads those values through shouldShowRate, or defers to a ShowCondition when one is set. The
 * dialog's buttons call rateApp, remindLater or neverRemind, which set flags or reset the counters
 * used by the next check.
 */
package app.util;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import java.util.Date;

import videoplayer.musicplayer.mp4player.mediaplayer.R;

public class RateManager {

    Context context;
    SharedPreferences prefs;
    /**
     * When non-null, checkAndShowRate uses this instead of shouldShowRate, so the rated and
     * never-remind flags are not consulted.
     */
    ShowCondition condition;
    Dialog dialog;

    public interface ShowCondition {
        boolean shouldShow();
    }

    public RateManager(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences(
                "CV_rating", 0);
    }

    private Dialog createRateDialog(Context context) {
                return new AlertDialog.Builder(context, R.style.AlertDialogStyle)
                .setTitle(R.string.rate_title)
                .setMessage(R.string.rate_message)
                .setNegativeButton(R.string.erd_no_thanks, (dialog, which) -> neverRemind())
                .setNeutralButton(R.string.erd_remind_me_later, (dialog, which) -> remindLater())
                .setPositiveButton(R.string.erd_rate_now, (dialog, which) -> rateApp())
                .setOnCancelListener(dialog -> remindLater())
                .create();
    }

    private void saveLaunchTimes(int timeTimes) {
        prefs.edit()
                .putInt("Cv_KEY_LAUNCH_TIMES", Math.min(timeTimes, Integer.MAX_VALUE)).apply();
    }

    private void saveFirstHitDate() {
        Date date = new Date();
        prefs.edit()
                .putLong("Cv_KEY_FIRST_HIT_DATE", date.getTime()).apply();
    }

    /**
     * Integer division drops partial days, e.g. 47 hours counts as 1 day.
     */
    private long daysBetween(long start, long end) {
        final long MILLISECONDS_IN_DAY = 86400000L;
        return (end - start) / MILLISECONDS_IN_DAY;
    }

    private boolean shouldShowRate() {
        if (isNeverRemind()) {
            return false;
        }

        if (isRated()) {
            return false;
        }

        int launchTimes = prefs.getInt("Cv_KEY_LAUNCH_TIMES", 0);
        // A missing first date defaults to now, so the day test sees 0 days and only the launch
        // count can trigger.
        long firstHitData = prefs.getLong("Cv_KEY_FIRST_HIT_DATE", new Date().getTime());
        long now = new Date().getTime();

        int minLaunchTimes = context.getResources().getInteger(R.integer.erd_launch_times);
        int maxDaysAfter = context.getResources().getInteger(R.integer.erd_max_days_after);

        // Both limits are strict and either one is enough: with erd_launch_times at 5, the sixth
        // counted launch qualifies.
        return daysBetween(firstHitData, now) > maxDaysAfter || launchTimes > minLaunchTimes;
    }

    public boolean isNeverRemind() {
        return prefs.getBoolean("CV_KEY_NEVER_REMINDER", false);
    }

    public boolean isRated() {
        return prefs.getBoolean("CV_KEY_WAS_RATED", false);
    }

    private void showRateDialog(Context context) {
        // Prevents a second dialog from stacking on one that is still showing; errors from show
        // are logged, not thrown.
        if (isDialogShowing()) {
            return;
        }
        try {
            dialog = null;
            dialog = createRateDialog(context);
            dialog.show();
        } catch (Exception e) {
            Log.e(getClass().getSimpleName(), e.getMessage());
        }
    }

    public boolean isDialogShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void neverRemind() {
        // commit writes synchronously, unlike the apply used for the counters.
        prefs.edit().putBoolean("CV_KEY_NEVER_REMINDER", true).commit();
    }

    public void onAppLaunch() {
        if (isRated()) {
            return;
        }

        if (isNeverRemind()) {
            return;
        }

        int launchTimes = prefs.getInt("Cv_KEY_LAUNCH_TIMES", 0);
        long firstHitDate = prefs.getLong("Cv_KEY_FIRST_HIT_DATE", -1);
        // The first time is stored only once, at the first counted launch, until remindLater
        // overwrites it.
        if (firstHitDate == -1) {
            saveFirstHitDate();
        }
        launchTimes++;
        saveLaunchTimes(launchTimes);
    }

    public void rateApp() {
        String appPackageName = context.getPackageName(); // getPackageName() from Context or Activity object
        // FLAG_ACTIVITY_NEW_TASK allows starting from a context that is not an Activity. The rated
        // flag is set once the store page is opened, without knowing whether a rating was given.
        context.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));

        prefs.edit().putBoolean("CV_KEY_WAS_RATED", true).commit();
    }


    public void remindLater() {
        // Restarts both thresholds, so the dialog waits for new launches or days; cancelling the
        // dialog also leads here.
        saveLaunchTimes(0);
        saveFirstHitDate();
    }


    public void checkAndShowRate() {
        if(condition != null){
            if(condition.shouldShow()){
                showRateDialog(context);
            }
        }else {
            if (shouldShowRate()) {
                showRateDialog(context);
            }
        }
    }

}

/*
 * Shows the player's advanced options as a frameless dialog holding a single-column list: playback
 * speed and sleep timer, plus either play-as-audio and popup rows or a save-playlist row,
 * depending on the "mode" argument. Each row's view id is set to its option id, so onClick can
 * dispatch on the id. Most actions open another dialog and then dismiss this one. The sleep time
 * lives in the static AppConfig.calendar, shared with scheduleSleep and the row label. A static
 * handler attaches a dismiss listener to the time picker after it is shown.
 */
package app.playback.options;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources.Theme;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Calendar;

import videoplayer.musicplayer.mp4player.mediaplayer.AppConfig;
import videoplayer.musicplayer.mp4player.mediaplayer.R;
import videoplayer.musicplayer.mp4player.mediaplayer.audio.AudioServiceController;
import videoplayer.musicplayer.mp4player.mediaplayer.gui.video.VideoPlayerActivity;
import videoplayer.musicplayer.mp4player.mediaplayer.view.AutoFitRecyclerView;

import app.navigation.UiConstants;
import app.video.list.PlaybackSpeedFragment;
import preferences.PreferenceHelper;

public class AdvancedOptionsFragment extends DialogFragment implements View.OnClickListener, View.OnFocusChangeListener, DialogInterface.OnKeyListener {

    /**
     * When false, mode 0 leaves out the popup row; only the one-argument constructor sets it, so
     * the no-argument constructor keeps true.
     */
    private boolean popupEnabled = true;

    /**
     * Set in onCreate to the most recently created fragment.
     */
    private static AdvancedOptionsFragment instance;
    AutoFitRecyclerView optionsView;
    /**
     * Stays -1 until onCreate reads the "mode" argument, and becomes 0 when the argument is
     * absent; 0 builds the video-player rows, and any other value builds the save-playlist row.
     */
    private int mode = -1;
    private OptionsAdapter optionsAdapter;
    /**
     * These label fields are assigned in bindOptionView as each row is bound, so each one stays
     * null until its row has been bound once.
     */
    private TextView musicLabel;
    private TextView popupLabel;
    private TextView sleepLabel;
    private TextView loopLabel;

    /**
     * Read from the theme in onCreateView and used by onFocusChange as the colour for unfocused
     * rows.
     */
    private int textColor;

    /**
     * loopLabel holds the speed row (option 6), so this sets that row's icon.
     */
    public void updateLoopLabel() {
        loopLabel.setCompoundDrawablesWithIntrinsicBounds(R.drawable.lb_ic_playback_loop, 0, 0, 0);

    }

    private DialogInterface.OnDismissListener dismissListener;

    public AdvancedOptionsFragment() {
    }

    public AdvancedOptionsFragment(boolean popupEnabled) {
        this.popupEnabled = popupEnabled;
    }

    private void updateMusicLabel() {
        musicLabel.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_music, 0, 0, 0);
    }
    private void updatePopupLabel() {
        popupLabel.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_popup_video, 0, 0, 0);
    }
    private void updateSleepLabel() {
        // With no sleep time the row shows its title; otherwise it shows the alarm time in the
        // device's 12- or 24-hour format, such as 23:30 or 11:30 PM.
        if (AppConfig.calendar == null) {
            sleepLabel.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_action_add_alarm, 0, 0, 0);
            sleepLabel.setText(getString(R.string.sleep_title));
        } else {
            sleepLabel.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_action_add_alarm, 0, 0, 0);
            String time = DateFormat.getTimeFormat(getContext()).format(AppConfig.calendar.getTime());
            sleepLabel.setText(time);
        }
    }

    /**
     * Sizes the dialog window to fit every row exactly, and does nothing if the dialog does not
     * exist yet.
     */
    private void resizeWindow(int headers) {
        Dialog dialog = getDialog();
        if (dialog == null)
            return;
        int width = getResources().getDimensionPixelSize(R.dimen.option_width) + optionsView.getPaddingLeft() + optionsView.getPaddingRight();
        int nbColumns = 1;
        // This is a round-up division of the rows into columns; with one column and 4 options,
        // headers becomes 0 + (4 - 0 + 0) / 1 = 4, so the height is 4 row heights plus the
        // vertical padding.
        headers = headers + (optionsAdapter.getItemCount() - headers + (nbColumns - 1)) / nbColumns;
        int height = getResources().getDimensionPixelSize(R.dimen.option_height) * headers + optionsView.getPaddingBottom() + optionsView.getPaddingTop();
        dialog.getWindow().setLayout(width, height);
    }

    /**
     * The handler is static, so every instance of the fragment shares it and its retryAllowed
     * flag.
     */
    private final static Handler handler = new SleepHandler();
    static class SleepHandler extends Handler {
        public boolean retryAllowed = true;
        @Override
        public void handleMessage(Message msg) {
            // Messages 1 and 2 are accepted but do nothing; 3 carries the time-picker fragment in
            // obj, and 4 re-arms the retry.
            switch (msg.what) {
                case 1: // no action
                    break;
                case 2: // no action
                    break;
                case 3: // set on-dismiss listener for sleep
                    DialogFragment timePickerDialog = (DialogFragment) msg.obj;
                    // If the picker does not show as a dialog yet, the message is sent again once
                    // after 300 ms; retryAllowed stops a second retry until message 4 arrives.
                    if (timePickerDialog.getShowsDialog())
                        timePickerDialog.getDialog().setOnDismissListener(new DismissRelay());
                    else if (retryAllowed) {
                        retryAllowed = false;
                        // The message being handled is still in use, so a copy is queued
                        sendMessageDelayed(Message.obtain(msg), 300);
                    }
                    break;
                case 4: // allow one more retry for setting the on-dismiss listener
                    retryAllowed = true;
                    break;
            }

        }

        /**
         * Posts message 2 when the time picker closes, and the handler treats that message as a
         * no-op.
         */
        class DismissRelay implements DialogInterface.OnDismissListener {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                handler.obtainMessage(2).sendToTarget();
            }
        }
    }

    /**
     * Sets or cancels the sleep alarm: a non-null calendar sets an RTC_WAKEUP alarm for that time,
     * while null cancels it. The calendar is then stored as the current sleep time.
     */
    public static void scheduleSleep(Context context, Calendar calendar) {
        PendingIntent pIntent;
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The action and request code 0 are the same on both paths, so a later cancel matches
            // the PendingIntent of an earlier set; FLAG_IMMUTABLE exists only from API 23, hence
            // the version check.
            pIntent = PendingIntent.getBroadcast(AppConfig.instance, 0, new Intent("videoplayer.musicplayer.mp4player.mediaplayer.SleepIntent"), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            pIntent = PendingIntent.getBroadcast(AppConfig.instance, 0, new Intent("videoplayer.musicplayer.mp4player.mediaplayer.SleepIntent"), PendingIntent.FLAG_UPDATE_CURRENT);
        }
        if (calendar != null)
            alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pIntent);
        else
            alarmManager.cancel(pIntent);
        AppConfig.calendar = calendar;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        instance = this;
        // A sleep time already in the past is cleared, so the row shows its title and a click
        // opens the picker instead of cancelling.
        if (AppConfig.calendar != null && AppConfig.calendar.before(Calendar.getInstance()))
            AppConfig.calendar = null;

        if (getArguments() != null && getArguments().containsKey("mode"))
            mode = getArguments().getInt("mode");
        else {
            mode = 0;
        }

        // STYLE_NO_FRAME with theme 0 drops the dialog frame and keeps the default theme.
        setStyle(DialogFragment.STYLE_NO_FRAME, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);
        optionsView = (AutoFitRecyclerView) inflater.inflate(R.layout.fragment_advanced_option, container, false);
        optionsView.setNumColumns(1);
        optionsView.setSpanSizeLookup(spanLookup);
        optionsView.setColumnWidth(getResources().getDimensionPixelSize(R.dimen.option_width));

        optionsAdapter = new OptionsAdapter();

        // The order of the addOption calls is the row order, and each optionId must match a case
        // in onClick and bindOptionView.
        optionsAdapter.clear();
        optionsAdapter.addOption(new OptionItem(6, R.attr.ic_speed_normal_style, getString(R.string.playback_speed)));
        optionsAdapter.addOption(new OptionItem(1, R.attr.ic_sleep_normal_style, getString(R.string.sleep_title)));

        if (mode == 0) {
            optionsAdapter.addOption(new OptionItem(0, R.attr.ic_playasaudio_on, getString(R.string.play_as_audio)));
            if (popupEnabled)
                optionsAdapter.addOption(new OptionItem(9, R.attr.ic_popup_dim, getString(R.string.popup_playback_title)));
        } else {
            optionsAdapter.addOption(new OptionItem(8, R.attr.ic_save, getString(R.string.playlist_save)));
        }
        // This runs after every row is added and reads the adapter's count, so the window height
        // already covers all the rows.
        resizeWindow(0);
        optionsView.setAdapter(optionsAdapter);

        final int[] colorAttr = new int[]{android.R.attr.textColorSecondary};
        Theme theme = getActivity().getTheme();

        // The list theme's secondary text colour is resolved here, falling back to light grey;
        // recycle returns the TypedArray once the colour has been read.
        TypedArray textColorStyle =
                theme.obtainStyledAttributes(R.style.Theme_VLC_List, colorAttr);

        textColor = textColorStyle.getColor(0, Color.LTGRAY);
        textColorStyle.recycle();

        return optionsView;
    }

    public void onDismiss(DialogInterface dialog) {
        // The listener from setDismissListener is told after the fragment's own dismissal
        // handling.
        super.onDismiss(dialog);
        if (dismissListener != null)
            dismissListener.onDismiss(dialog);
    }

    @Override
    public void onClick(View view) {
        // View ids are the option ids set in onBindViewHolder, for example 1 for sleep and 8 for
        // save.
        switch (view.getId()) {
            case 1:
                // The sleep row toggles: with no sleep time it opens the picker, and with one set
                // it cancels the alarm and restores the title.
                if (AppConfig.calendar == null)
                    openTimePicker(0);
                else {
                    scheduleSleep(AppConfig.instance, null);
                    updateSleepLabel();
                }
                break;
            case 0:
                ((VideoPlayerActivity) getActivity()).switchToAudioMode(true);
                break;
            case 9:
                ((VideoPlayerActivity) getActivity()).switchToPopupMode();
                break;
            case 6:
                openSpeedDialog(6);
                break;
            // Save row: the queue's tracks go to the save-playlist dialog.
            case 8:
                SavePlaylistDialog saveDialog = new SavePlaylistDialog();
                Bundle args = new Bundle();
                // putParcelableArrayList needs an ArrayList, so the controller's media list is
                // copied into one.
                args.putParcelableArrayList("PLAYLIST_TRACKS", new ArrayList<>(AudioServiceController.getInstance().getMedias()));
                saveDialog.setArguments(args);
                saveDialog.show(getActivity().getSupportFragmentManager(), "fragment_save_playlist");
                dismiss();
                break;
        }
    }

    private void openSpeedDialog(int itemId) {
        // Only id 6 opens the speed dialog; any other id does nothing.
        if (itemId == 6) {
            PlaybackSpeedFragment fragment = new PlaybackSpeedFragment();
            fragment.show(getActivity().getSupportFragmentManager(), "playback_speed");
            dismiss();
        }

    }

    private void openTimePicker(int id) {
        DialogFragment newFragment = new SleepTimerDialog(); // Show the Time Picker dialog
        Bundle args = new Bundle();
        args.putInt("action", id);
        newFragment.setArguments(args);
        newFragment.show(getActivity().getSupportFragmentManager(), "timePicker");
        // Message 4 is queued before the delayed message 3, so retryAllowed is reset before the
        // listener is attached and the single 300 ms retry is available.
        handler.sendEmptyMessage(4);
        handler.sendMessageDelayed(handler.obtainMessage(3, newFragment), 100);
        dismiss();
    }

    GridLayoutManager.SpanSizeLookup spanLookup = new GridLayoutManager.SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
            optionsAdapter.getItemViewType(position);
            return 1;
        }
    };

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Returning false leaves every key to the dialog's default handling.
        return false;
    }

    public void setDismissListener(DialogInterface.OnDismissListener listener) {
        dismissListener = listener;
    }

    private static class OptionItem {
        int optionId;
        String title;
        int iconAttr;

        OptionItem(int optionId, int iconAttr, String title) {
            this.optionId = optionId;
            this.iconAttr = iconAttr;
            this.title = title;
        }

    }

    /// OPTIONS ADAPTER
    private class OptionsAdapter extends RecyclerView.Adapter<OptionsAdapter.OptionViewHolder> {

        private final ArrayList<OptionItem> options = new ArrayList<>();
        /**
         * The row at this position requests focus when it is bound, so the first row gets focus.
         */
        private int focusIndex = 0;

        OptionsAdapter() {
            final SharedPreferences prefs = PreferenceHelper.getPreferences(getContext());
            if (!prefs.getBoolean("enable_volume_gesture", false) && !prefs.getBoolean("enable_volume_gesture", false)) {
                focusIndex = 0;
            }
        }

        /**
         * Appends to the end and announces the insert at the last index.
         */
        void addOption(OptionItem option) {
            options.add(option);
            notifyItemInserted(options.size() - 1);
        }

        class OptionViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener {

            public OptionViewHolder(View itemView) {
                super(itemView);
                itemView.setOnLongClickListener(this);

            }

            @Override
            public boolean onLongClick(View v) {
                // A long press shows the row's title in a toast at the top of the screen;
                // returning true consumes the press.
                Toast msg = Toast.makeText(AppConfig.instance, options.get(getLayoutPosition()).title, Toast.LENGTH_SHORT);
                msg.setGravity(Gravity.TOP, 0, 0);
                msg.show();
                return true;
            }
        }

        @Override
        public void onBindViewHolder(OptionViewHolder holder, int position) {
            final OptionItem item = options.get(position);
            final TextView tv = (TextView) holder.itemView;
            // Focus is requested before the id and text are set, and onFocusChange then recolours
            // the row.
            if (focusIndex == position)
                tv.requestFocus();
            // onClick relies on this id to tell the rows apart.
            tv.setId(item.optionId);
            tv.setText(item.title);
            bindOptionView(item.optionId, tv);
        }

        private void bindOptionView(int optionId, TextView tv) {
            switch (optionId) {
                case 0:
                    musicLabel = tv;
                    updateMusicLabel();
                    break;
                case 6:
                    // The speed row is stored in loopLabel and receives the loop icon.
                    loopLabel = tv;
                    updateLoopLabel();
                    break;
                case 9:
                    popupLabel = tv;
                    updatePopupLabel();
                    break;
                case 1:
                    sleepLabel = tv;
                    updateSleepLabel();
                    break;
                default:
                    break;
            }
        }

        @Override
        public OptionViewHolder onCreateViewHolder(ViewGroup parent, int itemType) {
            // Every row uses the same layout and shares this fragment's click and focus listeners,
            // so itemType is not used here.
            OptionViewHolder holder = new OptionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adv_option_item, parent, false));
            holder.itemView.setOnClickListener(AdvancedOptionsFragment.this);
            holder.itemView.setOnFocusChangeListener(AdvancedOptionsFragment.this);
            return holder;
        }

        /**
         * Return the size of the dataset (invoked by the layout manager)
         */
        @Override
        public int getItemCount() {
            return options.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Each option id is its own view type, and spanLookup asks for it.
            return options.get(position).optionId;
        }

        public void clear() {
            // Empties the list without notifying; onCreateView calls it before the adapter is
            // attached.
            options.clear();
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (v instanceof TextView) {
            // A focused row turns light blue, and any other row takes the theme colour read in
            // onCreateView.
            int color = v.hasFocus() ? UiConstants.lightBlueColor : textColor;
            ((TextView) v).setTextColor(color);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The dialog is dismissed whenever the fragment pauses, so it does not survive the host
        // going to the background.
        dismiss();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registers onKey so key events reach the dialog's default handling.
        getDialog().setOnKeyListener(this);
    }
}

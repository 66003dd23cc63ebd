/*
 * Shows a dialog that lets the user pick a light, dark or system-default theme and applies the
 * choice. onAttach must run first, since it stores the host activity and opens the theme
 * preferences that onCreateDialog reads to pre-select a radio button. Pressing OK stores the
 * chosen night mode in one preferences file and a black-theme flag in another, then sets
 * AppCompatDelegate's default night mode; Cancel only dismisses.
 */
package app.themeselection;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;

import videoplayer.musicplayer.mp4player.mediaplayer.DashBoradActivity;
import videoplayer.musicplayer.mp4player.mediaplayer.R;

public class ThemeSelectionDialogFragment extends DialogFragment {
    private DashBoradActivity activity;
    private SharedPreferences themePreferences;
    private AlertDialog dialog;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        View view = activity.getLayoutInflater().inflate(R.layout.custom_theme_selection_dialog, null);
        builder.setView(view);

        builder.setCancelable(true);


        TextView okTextView = (AppCompatTextView) view.findViewById(R.id.theme_selection_ok_textView);
        TextView cancelTextView = (AppCompatTextView) view.findViewById(R.id.theme_selection_cancel_textView);

        RadioGroup radioGroup = view.findViewById(R.id.theme_selection_radio_group);

        // With nothing stored, getThemeSelection returns MODE_NIGHT_FOLLOW_SYSTEM, so the
        // system-default button is checked; any stored value other than NO or YES is treated the
        // same way.
        int selectedTheme = getThemeSelection();
        if (selectedTheme == AppCompatDelegate.MODE_NIGHT_NO) {
            radioGroup.check(R.id.radioButton_light);
        } else if (selectedTheme == AppCompatDelegate.MODE_NIGHT_YES) {
            radioGroup.check(R.id.radioButton_dark);
        } else {
            radioGroup.check(R.id.radioButton_system_default);
        }

        // The listeners read the dialog field, which is assigned below; they only run on a click,
        // after create has returned.
        cancelTextView.setOnClickListener(view1 -> dialog.dismiss());

        okTextView.setOnClickListener(v -> {

            int selectedRadioButtonId = radioGroup.getCheckedRadioButtonId();
            dialog.dismiss();
            // If no button is checked, the id matches no case and nothing is saved. Only the dark
            // choice sets the black-theme flag to true.
            switch (selectedRadioButtonId) {
                case R.id.radioButton_light: {
                    setBlackThemeEnabled(false);
                    saveThemeSelection(AppCompatDelegate.MODE_NIGHT_NO);
                    break;
                }
                case R.id.radioButton_dark: {
                    setBlackThemeEnabled(true);
                    saveThemeSelection(AppCompatDelegate.MODE_NIGHT_YES);
                    break;
                }
                case R.id.radioButton_system_default: {
                    setBlackThemeEnabled(false);
                    saveThemeSelection(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                    break;
                }
            }
        });

        dialog = builder.create();


        return dialog;


    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host is not a DashBoradActivity.
        activity = (DashBoradActivity) context;
        themePreferences = activity.getSharedPreferences("PrefThemeSelection", Context.MODE_PRIVATE);
    }

    /**
     * Writes the flag to the separate "darkTheme" preferences file; commit writes synchronously
     * before returning.
     */
    public void setBlackThemeEnabled(Boolean enabled) {
        SharedPreferences prefs = activity.getSharedPreferences("darkTheme", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("enable_black_theme", enabled);
        editor.commit();
    }

    public int getThemeSelection() {
        SharedPreferences preferences = themePreferences;
        return preferences.getInt("KeyThemeSelection", AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    /**
     * Saves the mode, then applies it app-wide; any value other than MODE_NIGHT_NO or
     * MODE_NIGHT_YES is applied as follow-system.
     */
    public void saveThemeSelection(int themeSelection) {
        SharedPreferences.Editor editor = themePreferences.edit();
        editor.putInt("KeyThemeSelection", themeSelection);
        editor.commit();

        if (themeSelection == AppCompatDelegate.MODE_NIGHT_NO) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        } else if (themeSelection == AppCompatDelegate.MODE_NIGHT_YES) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        }

    }
}

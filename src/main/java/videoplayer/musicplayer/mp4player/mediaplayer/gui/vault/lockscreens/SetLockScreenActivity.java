/*
 * First step of adding the safe-folder lock: collects a four-digit pin and hands it to
 * ConfirmLockScreenActivity as the "NewPasswordKey" extra without storing anything itself. Digit
 * buttons feed appendDigit, onButtonClick moves on once four digits are typed, and
 * updatePinDisplay keeps the four mask views matching enteredPin. Backing out clears the
 * "lock_safe_folder" flag, so an abandoned setup leaves the folder unlocked.
 */
package videoplayer.musicplayer.mp4player.mediaplayer.gui.vault.lockscreens;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.util.AttrResolver;

import java.util.ArrayList;
import java.util.List;

import videoplayer.musicplayer.mp4player.mediaplayer.R;

public class SetLockScreenActivity extends AppCompatActivity {
    /**
     * Never persisted here; it only travels in the intent to the confirm screen.
     */
    private String enteredPin = "";
    private List<TextView> passViews;

    /**
     * Non-digit ids fall through to default and add nothing.
     */
    private void appendDigit(int i) {
        switch (i) {
            case R.id.lockScreen_button_0:
                this.enteredPin += "0";
                return;
            case R.id.lockScreen_button_1:
                this.enteredPin += "1";
                return;
            case R.id.lockScreen_button_2:
                this.enteredPin += "2";
                return;
            case R.id.lockScreen_button_3:
                this.enteredPin += "3";
                return;
            case R.id.lockScreen_button_4:
                this.enteredPin += "4";
                return;
            case R.id.lockScreen_button_5:
                this.enteredPin += "5";
                return;
            case R.id.lockScreen_button_6:
                this.enteredPin += "6";
                return;
            case R.id.lockScreen_button_7:
                this.enteredPin += "7";
                return;
            case R.id.lockScreen_button_8:
                this.enteredPin += "8";
                return;
            case R.id.lockScreen_button_9:
                this.enteredPin += "9";
                return;
            default:
                return;
        }
    }

    private String removeLastChar(String str) {
        return (str == null || str.length() == 0) ? str : str.substring(0, str.length() - 1);
    }

    /**
     * With four digits every view shows "*" and the clearing loop is skipped.
     */
    private void updatePinDisplay() {
        for (int i = 0; i < this.enteredPin.length(); i++) {
            this.passViews.get(i).setText("*");
        }
        if (this.enteredPin.length() < 4) {
            for (int i = this.enteredPin.length(); i < 4; i++) {
                this.passViews.get(i).setText("");
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Reset no matter how far entry got, so the flag stays off until the confirm screen saves
        // a matching pin.
        SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(this).edit();
        edit.putBoolean("lock_safe_folder", false);
        AttrResolver.applyEditor( edit);
    }

    public void onButtonClick(View view) {
        appendDigit( view.getId());
        if (this.enteredPin.length() == 4) {
            // No "which_screen" extra is sent, so the confirm screen takes its set path and
            // compares against this pin.
            Intent intent = new Intent( this, ConfirmLockScreenActivity.class);
            intent.putExtra( "NewPasswordKey", this.enteredPin);
            startActivity( intent);
            // Because this screen finishes, backing out of the confirm screen skips past it rather
            // than returning here.
            finish();
        }
        updatePinDisplay();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView( R.layout.activity_lock_screen);
        ((TextView) findViewById( R.id.lockScreen_textView_enter)).setText("Set New Pin");
        this.passViews = new ArrayList<>();
        this.passViews.add((TextView) findViewById( R.id.lockscreen_textView_pass_1));
        this.passViews.add((TextView) findViewById( R.id.lockscreen_textView_pass_2));
        this.passViews.add((TextView) findViewById( R.id.lockscreen_textView_pass_3));
        this.passViews.add((TextView) findViewById( R.id.lockscreen_textView_pass_4));
    }

    /**
     * Deletes the last digit only when one exists, then refreshes the masks.
     */
    public void onDeleteButtonClick(View view) {
        if (this.enteredPin.length() > 0) {
            this.enteredPin = removeLastChar( this.enteredPin);
            updatePinDisplay();
        }
    }
}

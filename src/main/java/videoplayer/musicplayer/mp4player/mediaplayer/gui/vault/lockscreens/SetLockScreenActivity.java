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
    private String enteredPin = "";
    private List<TextView> passViews;

    private void appendDigit(int i) {
        switch (i) {
            case R.id.lockScreen_button_0:
                StringBuilder sb = new StringBuilder();
                sb.append(this.enteredPin);
                sb.append("0");
                this.enteredPin = sb.toString();
                return;
            case R.id.lockScreen_button_1:
                StringBuilder sb2 = new StringBuilder();
                sb2.append(this.enteredPin);
                sb2.append("1");
                this.enteredPin = sb2.toString();
                return;
            case R.id.lockScreen_button_2:
                StringBuilder sb3 = new StringBuilder();
                sb3.append(this.enteredPin);
                sb3.append("2");
                this.enteredPin = sb3.toString();
                return;
            case R.id.lockScreen_button_3:
                StringBuilder sb4 = new StringBuilder();
                sb4.append(this.enteredPin);
                sb4.append("3");
                this.enteredPin = sb4.toString();
                return;
            case R.id.lockScreen_button_4:
                StringBuilder sb5 = new StringBuilder();
                sb5.append(this.enteredPin);
                sb5.append("4");
                this.enteredPin = sb5.toString();
                return;
            case R.id.lockScreen_button_5:
                StringBuilder sb6 = new StringBuilder();
                sb6.append(this.enteredPin);
                sb6.append("5");
                this.enteredPin = sb6.toString();
                return;
            case R.id.lockScreen_button_6:
                StringBuilder sb7 = new StringBuilder();
                sb7.append(this.enteredPin);
                sb7.append("6");
                this.enteredPin = sb7.toString();
                return;
            case R.id.lockScreen_button_7:
                StringBuilder sb8 = new StringBuilder();
                sb8.append(this.enteredPin);
                sb8.append("7");
                this.enteredPin = sb8.toString();
                return;
            case R.id.lockScreen_button_8:
                StringBuilder sb9 = new StringBuilder();
                sb9.append(this.enteredPin);
                sb9.append("8");
                this.enteredPin = sb9.toString();
                return;
            case R.id.lockScreen_button_9:
                StringBuilder sb10 = new StringBuilder();
                sb10.append(this.enteredPin);
                sb10.append("9");
                this.enteredPin = sb10.toString();
                return;
            default:
                return;
        }
    }

    private String removeLastChar(String str) {
        return (str == null || str.length() == 0) ? str : str.substring(0, str.length() - 1);
    }

    private void updatePinDisplay() {
        for (int i = 0; i < this.enteredPin.length(); i++) {
            this.passViews.get(i).setText("*");
        }
        if (this.enteredPin.length() < 4) {
            for (int length = this.enteredPin.length(); length < 4; length++) {
                this.passViews.get(length).setText("");
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(this).edit();
        edit.putBoolean("lock_safe_folder", false);
        AttrResolver.applyEditor( edit);
    }

    public void onButtonClick(View view) {
        appendDigit( view.getId());
        if (this.enteredPin.length() == 4) {
            Intent intent = new Intent( this, ConfirmLockScreenActivity.class);
            intent.putExtra( "NewPasswordKey", this.enteredPin);
            startActivity( intent);
            finish();
        }
        updatePinDisplay();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView( R.layout.activity_lock_screen);
        ((TextView) findViewById( R.id.lockScreen_textView_enter)).setText("Set New Pin");
        ArrayList<TextView> arrayList = new ArrayList<>();
        this.passViews = arrayList;
        arrayList.add((TextView) findViewById( R.id.lockscreen_textView_pass_1));
        this.passViews.add((TextView) findViewById( R.id.lockscreen_textView_pass_2));
        this.passViews.add((TextView) findViewById( R.id.lockscreen_textView_pass_3));
        this.passViews.add((TextView) findViewById( R.id.lockscreen_textView_pass_4));
    }

    public void onDeleteButtonClick(View view) {
        if (this.enteredPin.length() > 0) {
            this.enteredPin = removeLastChar( this.enteredPin);
            updatePinDisplay();
        }
    }
}

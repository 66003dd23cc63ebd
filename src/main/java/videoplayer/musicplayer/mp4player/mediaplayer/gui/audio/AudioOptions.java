/*
 * Registers a saved sound in MediaStore as a ringtone entry when the screen opens, then lets the
 * user make it the default ringtone, notification or alarm sound. The path and title come from the
 * launching intent's "Uri" and "title" extras. Any existing row for that path is deleted before
 * the new row is inserted, and the Done button applies the inserted row's URI. Cancel only closes
 * the screen and leaves the inserted row in place.
 */
package videoplayer.musicplayer.mp4player.mediaplayer.gui.audio;

import android.app.Activity;
import android.content.ContentValues;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Toast;

import videoplayer.musicplayer.mp4player.mediaplayer.R;

public class AudioOptions extends Activity {
    Button cancelButton;
    CheckBox alarmCheckBox;
    CheckBox ringtoneCheckBox;
    CheckBox notificationCheckBox;
    Button doneButton;
    LinearLayout animContainer;
    LinearLayout checkContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Feature 1 is Window.FEATURE_NO_TITLE, which has to be requested before setContentView.
        requestWindowFeature(1);
        setContentView(R.layout.optionaftersave);
        this.animContainer = (LinearLayout) findViewById(R.id.lnr_anim);
        this.checkContainer = (LinearLayout) findViewById(R.id.lnr_checkcontainer);
        this.ringtoneCheckBox = (CheckBox) findViewById(R.id.chk_ring);
        this.alarmCheckBox = (CheckBox) findViewById(R.id.chk_alarm);
        this.notificationCheckBox = (CheckBox) findViewById(R.id.chk_notification);
        this.cancelButton = (Button) findViewById(R.id.btn_cancel);
        this.doneButton = (Button) findViewById(R.id.btn_done);
        if (getIntent() != null) {
            Bundle data = getIntent().getExtras();
            ContentValues values = new ContentValues();
            // A missing or empty "Uri" extra stores an empty path; otherwise the path is read from
            // the extras bundle.
            if (getIntent().getStringExtra("Uri") == null || getIntent().getStringExtra("Uri").isEmpty() || getIntent().getStringExtra("Uri").equals("")) {
                values.put("_data", "");
            } else {
                values.put("_data", data.getString("Uri"));
            }
            values.put("title", data.getString("title"));
            values.put("mime_type", "audio/mp3");
            values.put("artist", getString(R.string.app_name));
            values.put("is_ringtone", Boolean.TRUE);
            values.put("is_notification", Boolean.FALSE);
            values.put("is_alarm", Boolean.FALSE);
            values.put("is_music", Boolean.FALSE);
            // Deleting rows that share the same _data first keeps repeated saves of one file from
            // leaving duplicate entries.
            Uri newSoundUri = MediaStore.Audio.Media.getContentUriForPath(values.getAsString("_data"));
            getContentResolver().delete(newSoundUri, "_data=?", new String[]{values.getAsString("_data")});
            // The inserted row's content URI is captured for the Done handler; the flags mark it
            // as a ringtone only, whichever boxes are checked later.
            final Uri uri = getContentResolver().insert(newSoundUri, values);
            this.cancelButton.setOnClickListener(new CancelClickListener());
            this.doneButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The type codes are RingtoneManager.TYPE_ALARM (4), TYPE_NOTIFICATION (2) and
                    // TYPE_RINGTONE (1); each checked box sets its default on its own, and with
                    // none checked the screen still shows done and closes.
                    if (AudioOptions.this.alarmCheckBox.isChecked()) {
                        RingtoneManager.setActualDefaultRingtoneUri(AudioOptions.this, 4, uri);
                    }
                    if (AudioOptions.this.notificationCheckBox.isChecked()) {
                        RingtoneManager.setActualDefaultRingtoneUri(AudioOptions.this, 2, uri);
                    }
                    if (AudioOptions.this.ringtoneCheckBox.isChecked()) {
                        RingtoneManager.setActualDefaultRingtoneUri(AudioOptions.this, 1, uri);
                    }
                    Toast.makeText(AudioOptions.this.getApplicationContext(), R.string.done, Toast.LENGTH_SHORT).show();
                    AudioOptions.this.finish();
                }
            });
        }
    }

    class CancelClickListener implements View.OnClickListener {
        CancelClickListener() {
        }

        @Override
        public void onClick(View v) {
            AudioOptions.this.finish();
        }
    }
}

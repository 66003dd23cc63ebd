/*
 * Turns media-button broadcasts and a PlayPause action into player commands. Play requests start
 * AudioService directly, in the foreground from Android O on, and the PlayPause action starts it
 * with startService; the remaining commands are re-broadcast as remote action intents. The
 * headset-hook and play/pause keys are timed across their down and up events: a hold of at least
 * 1000 ms sends Backward, and a release within 500 ms of the previous counted release sends
 * Forward. Otherwise the shared player's state chooses between Play and Pause.
 */
package videoplayer.musicplayer.mp4player.mediaplayer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;
import android.view.KeyEvent;

import org.videolan.libvlc.MediaPlayer;

import app.util.PlayerHolder;
import videoplayer.musicplayer.mp4player.mediaplayer.audio.AudioService;

public class RemoteControlClientReceiver extends BroadcastReceiver {
    /**
     * Uptime of the initial press of the hook or play/pause key. It is static so the value set by
     * the down event is still there when the separate up broadcast arrives, even on a new receiver
     * instance.
     */
    private static long lastKeyDownTime = 0;
    /**
     * Uptime of the last counted release. It is reset to 0 after a long hold, so the next short
     * press is measured against zero, giving the full uptime, and cannot look like a double click.
     */
    private static long lastKeyUpTime = 0;

    @Override
    public void onReceive(Context context, Intent intent) {

        if (intent != null) {
            try {
                String action = intent.getAction();
                MediaPlayer listener = PlayerHolder.getMediaPlayer();
                if (action.equalsIgnoreCase(Intent.ACTION_MEDIA_BUTTON)) {
                    KeyEvent event = (KeyEvent) intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);

                    // Returns when the event is null, or when another key arrives on anything but
                    // ACTION_DOWN. For example, a MEDIA_NEXT ACTION_UP returns here, so each of
                    // those keys acts once per press, while hook and play/pause pass on both down
                    // and up.
                    if ((event == null)
                            || ((event.getKeyCode() != KeyEvent.KEYCODE_HEADSETHOOK) && (event.getKeyCode() != KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE)
                            && event.getAction() != KeyEvent.ACTION_DOWN)) {
                        return;
                    }

                    Intent serviceIntent = null;

                    switch (event.getKeyCode()) {
                        case KeyEvent.KEYCODE_HEADSETHOOK:
                        case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                            final long eventTime = SystemClock.uptimeMillis();
                            int keyCode = event.getAction();
                            switch (keyCode) {
                                case KeyEvent.ACTION_DOWN:
                                    // Auto-repeat downs sent while the button is held are ignored,
                                    // so the hold is measured from the first press; e.g. down at
                                    // 5000, repeats, up at 6200 gives 1200 ms and Backward.
                                    if (event.getRepeatCount() <= 0) {
                                        lastKeyDownTime = eventTime;
                                    }
                                    break;
                                case KeyEvent.ACTION_UP:
                                    // Determine what to do based on the time between down and up. This is a stateful operation
                                    // since a double click requires tracking the first click
                                    final long keyDownTime = eventTime - lastKeyDownTime;

                                    if (keyDownTime >= 1000) { // How long did the user hold the button for?
                                        serviceIntent = new Intent("videoplayer.musicplayer.mp4player.mediaplayer.remote.Backward");
                                        lastKeyUpTime = 0; // This offset is for when a release occurs after a long hold
                                    } else {
                                        // Example: a release at 10,000 that paused playback, then
                                        // another at 10,400, gives 400 ms, which is within 500,
                                        // and sends Forward; the first click of the pair has
                                        // already toggled playback.
                                        final long doubleClickDelay = eventTime - lastKeyUpTime;
                                        if (doubleClickDelay <= 500) {
                                            serviceIntent = new Intent("videoplayer.musicplayer.mp4player.mediaplayer.remote.Forward");
                                            lastKeyUpTime = eventTime;
                                            break;
                                        }
                                        // When the player is not playing, Play goes straight to
                                        // the service and returns, skipping abortBroadcast, so an
                                        // ordered broadcast still reaches lower-priority
                                        // receivers.
                                        if (!listener.isPlaying()) {
                                            serviceIntent = new Intent(context, AudioService.class);
                                            serviceIntent.setAction("videoplayer.musicplayer.mp4player.mediaplayer.remote.Play");
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                                context.startForegroundService(serviceIntent);
                                            } else {
                                                context.startService(serviceIntent);
                                            }

                                            lastKeyUpTime = eventTime;
                                            return;
                                        }
                                        serviceIntent = new Intent("videoplayer.musicplayer.mp4player.mediaplayer.remote.Pause");


                                        lastKeyUpTime = eventTime;
                                    }
                                    break;
                            }
                            break;

                        case KeyEvent.KEYCODE_MEDIA_STOP:
                            serviceIntent = new Intent("videoplayer.musicplayer.mp4player.mediaplayer.remote.Stop");
                            break;

                        case KeyEvent.KEYCODE_MEDIA_NEXT:
                            serviceIntent = new Intent("videoplayer.musicplayer.mp4player.mediaplayer.remote.Forward");
                            break;

                        case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                            serviceIntent = new Intent("videoplayer.musicplayer.mp4player.mediaplayer.remote.Backward");
                            break;

                        // As on the play/pause path, a foreground service from Android O on; this
                        // also returns before abortBroadcast.
                        case KeyEvent.KEYCODE_MEDIA_PLAY:
                            serviceIntent = new Intent(context, AudioService.class);
                            serviceIntent.setAction("videoplayer.musicplayer.mp4player.mediaplayer.remote.Play");
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                context.startForegroundService(serviceIntent);
                            } else {
                                context.startService(serviceIntent);
                            }
                            return;

                        case KeyEvent.KEYCODE_MEDIA_PAUSE:
                            serviceIntent = new Intent("videoplayer.musicplayer.mp4player.mediaplayer.remote.Pause");
                            break;

                    }
                    // This is also reached for the hook or play/pause ACTION_DOWN, which sets no
                    // intent, so that half of the press is consumed too.
                    if (isOrderedBroadcast()) {
                        abortBroadcast();
                    }

                    // The intent is null for the hook or play/pause down event and for key codes
                    // the switch does not handle.
                    if (serviceIntent != null) {
                        context.sendBroadcast(serviceIntent);
                    }
                }else if (action.equals("videoplayer.musicplayer.mp4player.mediaplayer.remote.PlayPause")) {
                    Intent i = new Intent(context, AudioService.class);
                    i.setAction("videoplayer.musicplayer.mp4player.mediaplayer.remote.PlayPause");
                    // Unlike the Play path, this uses startService on every Android version.
                    context.startService(i);
                }
                
            } catch (Exception e) {
                // Any exception while handling is printed and swallowed, so onReceive returns
                // normally.
                e.printStackTrace();
            }
        }
    }
}

/*
 * Decides how the app starts. The activity finishes unless its installer package is on a two-entry
 * allowlist. Otherwise, after a 500 ms delay, it makes sure the required runtime permissions are
 * held and then opens MainActivity, showing a loaded interstitial first when there is one. Once
 * the "FIRST_TIME_INTRO_2" preference is false, an interstitial starts loading. A 3000 ms deadline
 * then races the 500 ms path, and the two share the adLoaded and mainOpened flags. Permission
 * requests go through EasyPermissions with request code 101, and a grant resumes the stored
 * pendingCallback.
 */
package videoplayer.musicplayer.mp4player.mediaplayer;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;
import videoplayer.musicplayer.mp4player.mediaplayer.gui.MainActivity;
import videoplayer.musicplayer.mp4player.mediaplayer.permissions.PermissionUtils;
import videoplayer.musicplayer.mp4player.mediaplayer.preferences.PreferenceStore;
import videoplayer.musicplayer.mp4player.mediaplayer.proapp.AdManager;

public class SplashActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks {

    /**
     * Built with the no-argument constructor while the activity is created on the main thread, so
     * posted runnables run on the main looper.
     */
    final Handler handler = new Handler();
    PreferenceStore prefs;
    public AdManager adManager;



    /**
     * PackageManager reports null as the installer for installs with no known installer, which
     * makes this return false.
     */
    private boolean isInstalledFromStore(Context context) {
        List<String> installerWhitelist = new ArrayList<>(Arrays.asList(
                "com.android.vending",
                "com.google.android.feedback"
        ));

        String installingApp = context.getPackageManager()
                .getInstallerPackageName(context.getPackageName());

        // Only returns true if installing app matches on of the white listed app.
        return installingApp != null && installerWhitelist.contains(installingApp);
    }



    /**
     * Returns true only when every required permission is already held. Otherwise it starts
     * request 101 and returns false, and the outcome arrives in onPermissionsGranted or
     * onPermissionsDenied.
     */
    @AfterPermissionGranted(101)
    public boolean checkPermission() {
        String[] perms = PermissionUtils.getRequiredPermissions();
        if (!EasyPermissions.hasPermissions(this, perms)) {
            EasyPermissions.requestPermissions(this, getString(R.string.external),
                    101, perms);
            return false;
        }
        return true;
    }

    @Override
    public void onPermissionsGranted(final int requestCode, final List<String> perms) {
        // With no pendingCallback a grant does nothing. The perms argument can be only part of the
        // requested set, so the full required list is checked again before resuming.
        if(pendingCallback != null){
            if (EasyPermissions.hasPermissions(this, PermissionUtils.getRequiredPermissions())) {
                pendingCallback.onReady();
            } else {
                Toast.makeText(this, R.string.external, Toast.LENGTH_LONG).show();
                finish();
            }
        }
    }

    @Override
    public void onPermissionsDenied(final int requestCode, List<String> perms) {
        // A permanent denial sends the user to the app settings dialog and keeps the splash open.
        // Any other denial closes it.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();

        } else {
            finish();
        }
    }


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Returning here skips the layout, ad setup and both delayed tasks.
        if (!isInstalledFromStore(this)) {
            finish();
            Toast.makeText(this, " Please download it from playstore or try ReInstalling ",  Toast.LENGTH_SHORT).show();
            return;
        }
        setContentView(R.layout.splash);
        prefs = new PreferenceStore(this);
        // A missing key reads as true, so the first intro skips ad loading. adManager then stays
        // null, and openMainAfterAd never takes its ad branch.
        if(!prefs.getBoolean("FIRST_TIME_INTRO_2", true)){
            AdManager adManager = AdManager.getInstance();
            this.adManager = adManager;
            adManager.setAdCallback(adManager.interstitial, new AdManager.InterstitialCallback() {
                        @Override
                        public void onAdDismissed() {
                        }

                        @Override
                        public void onAdFailedToLoad() {
                            Log.d("GGADS"  , "Interstitial Ad Failed to load :  " +  adManager.interstitial.getId());

                        }

                        @Override
                        public void onAdLoaded() {
                            Log.d("GGADS"  , "Interstitial Ad Loaded: " +   adManager.interstitial.getId());
                            // onAdDeadline reads this flag to decide whether to stop waiting for
                            // the ad.
                            adLoaded = true;

                        }


                    }
            );
            adManager.loadInterstitial();
        }

        handler.postDelayed(new Runnable(){

            @Override
            public void run() {
                // Below API 23 permissions are granted at install time, so main is opened
                // directly.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !PermissionUtils.hasPermissions(getApplicationContext(), PermissionUtils.getRequiredPermissions())) {
                    // Note: Callback will be called on permissions granted
                    requestPermissionThen(new ReadyCallback() {
                        @Override
                        public void onReady() {
                            openMainAfterAd();
                        }
                    });
                }
                else{
                    openMainAfterAd();
                }
            }
        }, 500L);



        // The deadline is scheduled only when an ad could have been loaded and shown: not the
        // first intro, online, and not ad-free.
        if(!AppConfig.preferences.getBoolean("FIRST_TIME_INTRO_2", true) && PermissionUtils.isOnline() && !PermissionUtils.isAdFree()){
            new Handler().postDelayed(() -> onAdDeadline(), 3000L);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode,  String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets EasyPermissions dispatch to the grant and deny callbacks and
        // to the @AfterPermissionGranted(101) method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /////////////// Permission helper area

    public ReadyCallback pendingCallback;

    /**
     * The callback is stored before checking. If the permissions are already held it runs at once;
     * otherwise onPermissionsGranted runs it once all are granted.
     */
    public void requestPermissionThen(ReadyCallback callback) {
        this.pendingCallback = callback;

        if (checkPermission()) {
            if (callback != null) {
                callback.onReady();
            }
        }
    }

    public interface ReadyCallback {
        void onReady();
    }


    /////////////// Open main activity area ////////
    private void onAdDeadline() {
        // Runs 3000 ms after onCreate. Without the permissions it leaves main to the grant
        // callback. If the interstitial still hasn't loaded and main isn't open yet, it stops
        // waiting and opens main without an ad; otherwise openMainAfterAd shows the loaded ad.
        if (!PermissionUtils.hasPermissions(getApplicationContext(), PermissionUtils.getRequiredPermissions())) return;
        if(!mainOpened && !adLoaded){
            openMainActivity();
            Log.d("SplashActivity", "onCreate: Open MainActivity from Ad load deadline");
        }
        else {
            openMainAfterAd();
        }
    }

    /**
     * Set by openMainActivity and never reset, so it marks that MainActivity has already been
     * started.
     */
    private boolean mainOpened = false;



    /**
     * finish is delayed 300 ms, after the start and the fade transition are issued.
     */
    public void openMainActivity(){
        mainOpened = true;
        Intent i = new Intent(this, MainActivity.class);
        startActivity(i);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // close this activity
                finish();
            }
        }, 300);
    }

    private boolean adLoaded = false;
    public void openMainAfterAd(){
        // Example: online, not ad-free, ad not yet loaded at 500 ms. No branch opens main, and at
        // 3000 ms onAdDeadline sees adLoaded false and opens it without an ad.
        if(prefs.getBoolean("FIRST_TIME_INTRO_2", true) || !PermissionUtils.isOnline()) {
            openMainActivity();
            Log.d("SplashActivity", "startMainActWithAd: device offline or first time intro");
        }
        else {
            // adManager is null when the first-intro preference was true at onCreate, so this
            // short-circuits without touching interstitial.
            if(adManager!= null && adManager.interstitial.isLoaded()){
                openMainActivity();
                adManager.showInterstitial();
            }

            else if(PermissionUtils.isAdFree()){
                openMainActivity();
            }
        }
    }


}

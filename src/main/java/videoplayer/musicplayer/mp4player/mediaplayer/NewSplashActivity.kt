/*
 * Holds app start until media or storage permissions are granted, with the permission set chosen
 * by SDK level, then sends the user to an intro on first run or to a full-screen ad followed by
 * the dashboard. If onCreate finds the permissions already held, it loads saved Firebase data and
 * waits 4 s before calling showMainStart. Otherwise requestStoragePermission asks for them, and
 * onRequestPermissionsResult either continues to showMainStart or shows a dialog. The dialog asks
 * again or opens this app's Settings page, and returning from Settings triggers another request
 * under the same code 200. Firebase and ad-engine setup run in the background whatever the
 * permission state.
 */
package videoplayer.musicplayer.mp4player.mediaplayer

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.renmerel.adengine.MainActivityEngine
import com.renmerel.adengine.listeners.OnAdShownListener

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import videoplayer.musicplayer.mp4player.mediaplayer.firebase.FirebaseSingleton
import videoplayer.musicplayer.mp4player.mediaplayer.intro.IntroActivity

class NewSplashActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.splash)
        println("NewSplashActivity.onCreate method in splash screen")

        // Android 13 (TIRAMISU) and up splits storage access into per-media permissions, so both
        // audio and video must be held; requestStoragePermission asks for the same set in the
        // matching branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (hasReadMediaAudioPermission() && hasReadMediaVideoPermission()) {
                // Permission already granted; proceed
                FirebaseSingleton.getSaveData(this)
                // The 4000 ms delay keeps the splash layout on screen; the permission-result path
                // calls showMainStart at once instead, without getSaveData.
                scheduleMainStart()
            } else {
                // Not granted yet; request them
                requestStoragePermission()
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            println("NewSplashActivity.onCreate kdsjfsdfjhfs")
            // API 30 to 32 need only read access to external storage.
            if (hasReadExternalStoragePermission()) {
                // Permission already granted; proceed
                FirebaseSingleton.getSaveData(this)
                scheduleMainStart()
            } else {
                // Not granted yet; request it
                requestStoragePermission()
            }
        } else {
            // Below API 30 the check is on write access to external storage, which the last branch
            // of requestStoragePermission asks for.
            if (hasWriteExternalStoragePermission()) {
                FirebaseSingleton.getSaveData(this)
                scheduleMainStart()
            } else {
                // Permission not granted yet; request it
                System.out.println("NewSplashActivity.onCreate --- ")
                requestStoragePermission()
            }
        }
        // A fresh scope on a background dispatcher, so Firebase and ad setup start while the user
        // may still be answering the permission prompt.
        CoroutineScope(Dispatchers.Default).launch {
            FirebaseSingleton.getGameFromFirebase()
            MainActivityEngine.getFCMToken()
            MainActivityEngine.loadAdsProvider(this@NewSplashActivity)
        }

    }

    /**
     * True only if READ_MEDIA_AUDIO is currently granted; the three checks below follow the same
     * pattern for their permission.
     */
    private fun hasReadMediaAudioPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.READ_MEDIA_AUDIO
        ) == PackageManager.PERMISSION_GRANTED
    }

    private fun hasReadMediaVideoPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.READ_MEDIA_VIDEO
        ) == PackageManager.PERMISSION_GRANTED
    }

    private fun hasReadExternalStoragePermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.READ_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
    }

    private fun hasWriteExternalStoragePermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
    }



    // ------------ Helper functions ----------------

    private fun requestStoragePermission() {
        // Request code 200 is also used for the Settings launch in showPermissionDialog;
        // onRequestPermissionsResult does not look at the code.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(
                    Manifest.permission.READ_MEDIA_AUDIO,
                    Manifest.permission.READ_MEDIA_VIDEO
                ),
                200
            )
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            println("NewSplashActivity.requestPermission in  else part R")
            ActivityCompat.requestPermissions(
                this, arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ),
                200
            )
        } else {
            println("NewSplashActivity.requestPermission --- ssmal")

            ActivityCompat.requestPermissions(
                this, arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ),
                200
            )
        }
    }



    /**
     * Returns true as soon as any permission in the array has a rationale due; after a denial,
     * false for every entry means the system will not show the prompt again, so callers send the
     * user to Settings.
     */
    private fun shouldShowRationale(permissions: Array<String>): Boolean {
        for (perm in permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, perm)) return true
        }
        return false
    }
    private fun scheduleMainStart() {
        // Posts to the main looper so showMainStart runs on the UI thread, where it starts
        // activities and shows the ad.
        Handler(Looper.getMainLooper()).postDelayed({ showMainStart() }, 4000L)
    }


    private fun showMainStart() {
        val fpm1 = AppConfig.getPreferenceManager()
        // Defaults to true, so with no stored value the intro opens; openIntro stores false, so
        // later launches take the ad path.
        val isFirstTime = fpm1.getBoolean("FIRST_TIME_INTRO_2_WXPD", true)

        if (!isFirstTime) {
            // The dashboard opens only from the listener callback, once the ad engine is done with
            // its full-screen ad.
            MainActivityEngine.showFullAd(this, object : OnAdShownListener {
                override fun toLaunchPageInAfterAd() {
                    openDashboard()
                }
            })
        } else {
            println("NewSplashActivity.showMainStart .. intro")

            openIntro()
        }
    }



    private fun openIntro() {
        // Stored before leaving, so the intro shows only once.
        AppConfig.getPreferenceManager().setBoolean("FIRST_TIME_INTRO_2_WXPD", false)
        startActivity(Intent(this, IntroActivity::class.java))
        // finish drops the splash so Back from the next screen does not return here; openDashboard
        // does the same.
        finish()
    }

    private fun openDashboard() {
        startActivity(Intent(this, DashBoradActivity::class.java))
        finish()
    }

    // ------------ OnRequestPermissionsResult ----------------

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        println("NewSplashActivity.onRequestPermissionsResult")

        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.TIRAMISU){
           // Indices follow the request order, 0 for READ_MEDIA_AUDIO and 1 for READ_MEDIA_VIDEO;
           // the size checks keep a short array from throwing, e.g. an empty array gives false for
           // both.
           val readMediaAudioPermissionGranted = grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
            val readMediaVideoPermissionGranted =  grantResults.size > 1 && grantResults[1] == PackageManager.PERMISSION_GRANTED
            println("NewSplashActivity.onRequestPermissionsResult on result permissionResult 111")
            if (readMediaAudioPermissionGranted && readMediaVideoPermissionGranted) {
                // 1st load intro or add
                showMainStart()
                println("NewSplashActivity.onRequestPermissionsResult on result permissionResult 222")
            } else if (grantResults.isNotEmpty() && (!readMediaAudioPermissionGranted || !readMediaVideoPermissionGranted)) {
                // Type 2 sends the user to Settings when no rationale is due; type 1 asks again.
                if (!shouldShowRationale(permissions)) {
                    showPermissionDialog(R.string.permissions, R.string.permissions_message, 2)
                } else {
                    showPermissionDialog(R.string.permissions, R.string.permissions_message, 1)
                }
            } else if (grantResults.isEmpty()) {
                // An empty result means the request was interrupted, so the dialog offers to ask
                // again.
                showPermissionDialog(R.string.permissions, R.string.permissions_message, 1)
            }
        }else if(Build.VERSION.SDK_INT<Build.VERSION_CODES.TIRAMISU && Build.VERSION.SDK_INT>=Build.VERSION_CODES.R){
            println("NewSplashActivity.onRequestPermissionsResult on result permissionResult 333")

            val permissionResult =
                grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
            if (permissionResult) {
                // 1st load intro or add
                showMainStart()
            } else if (grantResults.isNotEmpty() && !permissionResult) {
                if (!shouldShowRationale(permissions)) {
                    showPermissionDialog(R.string.permissions, R.string.permissions_message, 2)
                } else {
                    showPermissionDialog(R.string.permissions, R.string.permissions_message, 1)
                }
            } else if (grantResults.isEmpty()) {
                showPermissionDialog(R.string.permissions, R.string.permissions_message, 1)
            }
        }
else{
            // Below API 30 the single WRITE_EXTERNAL_STORAGE result decides, with the same dialog
            // choices as above.
            val permissionResult =
                grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
            if (permissionResult) {
                // 1st load intro or add
                showMainStart()
            } else if (grantResults.isNotEmpty()) {
                if (!shouldShowRationale(permissions)) {
                    showPermissionDialog(R.string.permissions, R.string.permissions_message, 2)
                } else {
                    showPermissionDialog(R.string.permissions, R.string.permissions_message, 1)
                }
            } else if (grantResults.isEmpty()) {
                showPermissionDialog(R.string.permissions, R.string.permissions_message, 1)
            }
        }

    }

    /** Back from this app's Settings page: asking again answers at once, granted or not. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only code 200, the Settings launch from showPermissionDialog, starts a new request; its
        // outcome arrives in onRequestPermissionsResult.
        if (requestCode == 200) requestStoragePermission()
    }

    /**
     * requestType 1 asks for the permissions again; any other value opens this app's details page
     * in system Settings with code 200, which onActivityResult handles. Cancel calls
     * finishAffinity, closing this activity and the ones below it in the task.
     */
    private fun showPermissionDialog(titleId: Int, msgId: Int, requestType: Int) {
        println("HERE2")
        AlertDialog.Builder(this)
            .setTitle(titleId)
            .setMessage(msgId)
            .setPositiveButton("OK") { _, _ ->
                if (requestType == 1) requestStoragePermission() else {
                    Intent().apply {
                        action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        data = Uri.fromParts("package", packageName, null)
                        startActivityForResult(this, 200)
                    }
                }
            }
            .setNegativeButton("Cancel") { _, _ -> finishAffinity() }
            .create()
            .show()
    }

    companion object

}

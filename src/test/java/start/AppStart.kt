/*
 * Launches the app under Robolectric on a fixed phone-sized screen and follows the chain of
 * activities the app starts. It first starts a stub server on port 18765, marks the active network
 * as Wi-Fi and grants every permission the manifest requests. Then, for up to eight activities, it
 * builds and idles each one and draws its window into a numbered PNG under target/start. It then
 * advances the clock ten seconds so delayed starts can fire before it reads the next started
 * intent.
 */
package start

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubserver.StubServer
import java.io.File
import java.time.Duration

/**
 * The README's start command, not a test: does what Android does when the app is launched on a
 * fresh install, and shows each activity that comes to the front (its name and a PNG of its window).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppStart {

    @Test
    fun start() {
        // the servers the app calls: the stub server on the sample data, where the build points the base URLs
        val server = StubServer.start(18765, File("stubs/sample-data"))
        val app = RuntimeEnvironment.getApplication()
        // the device is online over Wi-Fi
        val cm = app.getSystemService(ConnectivityManager::class.java)
        // Only the active network's capabilities are replaced, so any code that checks for a Wi-Fi
        // transport sees the device as online.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) })
        val info = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS)
        // The !! expects the manifest to request at least one permission, since
        // requestedPermissions is null when it requests none.
        shadowOf(app).grantPermissions(*info.requestedPermissions!!)
        val out = File("target/start").apply { mkdirs() }
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var n = 0
        // The loop stops when an activity starts nothing within its ten idle seconds or after
        // eight screens, so an activity chain that loops back still ends.
        while (intent != null && n < 8) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<out Activity>
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            n++
            println("Activity: ${type.simpleName}")
            val root = activity.window.decorView
            // The decor view has its size only after setup and idle; a zero width or height would
            // make createBitmap throw.
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            // Files are numbered in launch order: the first screen, of class Foo, is saved as
            // 1-Foo.png.
            File(out, "$n-${type.simpleName}.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
            intent = shadowOf(activity).nextStartedActivity
        }
        server.stop()
    }
}

/*
 * Shared helpers for the Robolectric tests: they start the stub HTTP server over a data folder,
 * switch the shadowed connectivity between Wi-Fi and no network, give a view a fixed layout, and
 * poll the main looper until background work lands. Tests call setOnline before opening screens
 * that check the network, and waitFor after any step whose result comes back from another thread.
 */
package videoplayer.musicplayer.mp4player.mediaplayer

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubserver.StubServer
import java.io.File

/** The stub server on the port the build points the base URLs at, and the device's network. */
object Online {
    /**
     * A relative path, so it is resolved against the directory the test run starts in.
     */
    val sampleData = File("stubs/sample-data")

    fun startServer(dataDir: File = sampleData): StubServer = StubServer.start(18765, dataDir)

    fun setOnline(online: Boolean) {
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        if (online) {
            val caps = ShadowNetworkCapabilities.newInstance()
            shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        } else {
            // Offline means no active network info at all, rather than a network without
            // transports.
            shadowOf(cm).setActiveNetworkInfo(null)
        }
    }

    /** Lays the view out on a 1000 by 2000 screen, so that a list binds its rows. */
    fun <V : View> laidOut(view: V): V {
        // A measure spec of 0 is UNSPECIFIED with size 0, so the view measures to its own wanted
        // size before the fixed layout below.
        view.measure(0, 0)
        view.layout(0, 0, 1000, 2000)
        return view
    }

    /** Runs the main looper until the condition holds, while the HTTP calls finish on their threads. */
    fun waitFor(condition: () -> Boolean) {
        // 400 rounds with a 25 ms sleep give roughly ten seconds before the assertion fails, plus
        // whatever the idling and checks take.
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(25)
        }
        throw AssertionError("condition not met in time")
    }
}

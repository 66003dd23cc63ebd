/*
 * Application subclass that runs process-wide setup once in onCreate: fonts, TinyDB, Firebase, a
 * night mode chosen from a stored theme value, the image loader, an optional locale override read
 * from default preferences, library and thumbnail loaders, and a billing connection. It tracks the
 * activity in front through activity lifecycle callbacks and reacts to the process coming to the
 * foreground through ProcessLifecycleOwner. Static state in the companion (instance, tinyDB,
 * preferences) is only usable after onCreate has run. Work passed to runInBackground runs on a
 * small pool of minimum-priority threads.
 */
package videoplayer.musicplayer.mp4player.mediaplayer

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.preference.PreferenceManager
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDex
import app.audiolist2.ThumbnailLoader
import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration
import billing.BillingHelper
import com.android.billingclient.api.BillingResult
import com.renmerel.adengine.application.ServerApplication
import com.google.firebase.FirebaseApp
import app.util.DeviceUtils
import fonts.TypefaceUtil
import videoplayer.musicplayer.mp4player.mediaplayer.BillingSetupListener
import androidx.collection.SimpleArrayMap
import library.LibraryManager
import storage.TinyDB
import app.util.AttrResolver
import app.util.DrawableUtils
import videoplayer.musicplayer.mp4player.mediaplayer.preferences.PreferenceStore
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class AppConfig : ServerApplication(), Application.ActivityLifecycleCallbacks, LifecycleObserver {

    /**
     * MultiDex is installed right after the base context is attached, so classes in secondary dex
     * files can load before onCreate; any exception is printed and swallowed, so startup
     * continues.
     */
    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        try {
            MultiDex.install(this)
        } catch (ex: RuntimeException) {
            ex.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onCreate() {
        super.onCreate()
        // Must be set first: tinyDB below, getAppResources and getPreferenceManager all read
        // instance, and reading this lateinit before assignment throws.
        instance = this
        // Registers for per-activity callbacks, which keep currentActivity up to date, and for
        // process lifecycle events, which drive onMoveToForeground.
        registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        // Each of the four system typeface families is mapped to the same font file.
        TypefaceUtil.overrideFont(this, "DEFAULT", "Roboto-Regular.ttf");
        TypefaceUtil.overrideFont(this, "MONOSPACE", "Roboto-Regular.ttf");
        TypefaceUtil.overrideFont(this, "SERIF", "Roboto-Regular.ttf");
        TypefaceUtil.overrideFont(this, "SANS_SERIF", "Roboto-Regular.ttf")
        tinyDB = TinyDB(instance)
        FirebaseApp.initializeApp(this)
        var sharedPreference = getSharedPreferences("PrefThemeSelection", MODE_PRIVATE)
        // A missing value (-1) and any unknown value follow the system setting; 1 forces light and
        // 2 forces dark. For example, a stored 2 gives MODE_NIGHT_YES.
        when (sharedPreference.getInt("KeyThemeSelection", -1)) {
            -1 -> {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
            }

            1 -> {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            }

            2 -> {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            }

            else -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)

        }
        // The memory cache is capped at 10 percent of available app memory; init must run before
        // any ImageLoader display call.
        val imageLoaderConfiguration = ImageLoaderConfiguration.Builder(this)
            .defaultDisplayImageOptions(AttrResolver.defaultOptions)
            .memoryCacheSizePercentage(10)
            .build()
        ImageLoader.getInstance().init(imageLoaderConfiguration);
        preferences = PreferenceManager.getDefaultSharedPreferences(this)
        // Maps the stored tag to a Locale, for example "zh-TW" to Traditional Chinese, "zh-CN" or
        // "zh" to China, "pt-BR" to pt_BR, and anything starting with "bn" to bn_IN. Other tags
        // lose their region, so "es-MX" becomes "es". An empty or missing value leaves the device
        // locale unchanged.
        var mLocale: String? = PreferenceManager.getDefaultSharedPreferences(this)
            .getString("set_locale", "")

        if (mLocale != null && mLocale != "") {
            var locale: Locale
            if (mLocale == "zh-TW") {
                locale = Locale.TRADITIONAL_CHINESE
            } else if (mLocale.startsWith("zh")) {
                locale = Locale.CHINA
            } else if (mLocale == "pt-BR") {
                locale = Locale("pt", "BR")
            } else if (mLocale == "bn-IN" || mLocale.startsWith("bn")) {
                locale = Locale("bn", "IN")
            } else {
                if (mLocale.contains("-")) {
                    mLocale = mLocale.substring(0, mLocale.indexOf('-'))
                }
                locale = Locale(mLocale)
            }
            // Sets both the JVM default locale and the application Resources configuration. The
            // new Configuration carries only the locale; its other fields keep their defaults.
            Locale.setDefault(locale)
            val mConfiguration = Configuration()
            mConfiguration.locale = locale
            resources.updateConfiguration(mConfiguration, resources.displayMetrics)
        }

        LibraryManager.initialize()
        ThumbnailLoader.init(this)

        // Connects asynchronously. When setup finishes it prints the pro product's purchase state
        // and then queries purchases; a disconnect is ignored.
        val builder = BillingHelper.getInstance(this)
        builder.startConnection(object : BillingSetupListener {
            override fun onBillingServiceDisconnected() {

            }

            override fun onBillingSetupFinished(billingResult: BillingResult) {
                println("AppConfig.onBillingSetupFinished ${BillingHelper.isPurchased(
                    "videoplayer.musicplayer.mp4player.mediaplayer_pro")}")
                BillingHelper.queryPurchases()
            }

        })
    }

    /**
     * Creates threads at minimum priority, so background tasks yield to the UI thread.
     */
    class PriorityThreadFactory : ThreadFactory {
        override fun newThread(r: Runnable): Thread {
            val t = Thread(r)
            t.priority = Thread.MIN_PRIORITY
            return t
        }
    }

    /**
     * Drops the cached drawables when the system reports low memory.
     */
    override fun onLowMemory() {
        super.onLowMemory()
        DrawableUtils.getInstance().clear()
    }

    /**
     * Reads the static instance, so it works only after onCreate.
     */
    fun getAppResources(): Resources {
        return instance.resources
    }

    /**
     * Queues the runnable on the shared executor; ThreadPoolExecutor.execute throws
     * NullPointerException for a null runnable.
     */
    fun runInBackground(runnable: Runnable?) {
        executor.execute(runnable)
    }


    companion object {
        @JvmField
        var calendar: Calendar? = null
        @JvmField
        var preferences: SharedPreferences? = null
        lateinit var tinyDB: TinyDB
        lateinit var instance: AppConfig
        private val valueCache = SimpleArrayMap<String, Any>()
        private var currentActivity: Activity? = null
        private val threadFactory: ThreadFactory = PriorityThreadFactory()
        /**
         * The core size is 0 and the queue is unbounded, so the pool adds a second thread only
         * when the queue is full, which never happens. Tasks therefore run one at a time in
         * submission order, on a worker that exits after 2 idle seconds.
         */
        private val executor = ThreadPoolExecutor(
            0, 2,
            2, TimeUnit.SECONDS,
            LinkedBlockingQueue(),
            threadFactory
        )

        /**
         * First-run and similar flags, in the default preferences.
         */
        fun getPreferenceManager(): PreferenceStore {
            // Builds a new PreferenceStore around the application on every call.
            return PreferenceStore(instance)
        }
    }


    override fun onActivityCreated(p0: Activity, p1: Bundle?) {

    }

    /**
     * Clears the reference when any activity is destroyed, including one that is not the activity
     * in front.
     */
    override fun onActivityDestroyed(p0: Activity) {
        currentActivity = null
    }

    override fun onActivityPaused(p0: Activity) {

    }

    /**
     * Both the started and resumed events record the activity as current.
     */
    override fun onActivityResumed(p0: Activity) {
        currentActivity = p0
    }

    override fun onActivitySaveInstanceState(p0: Activity, p1: Bundle) {

    }

    override fun onActivityStarted(p0: Activity) {
        currentActivity = p0
    }

    override fun onActivityStopped(p0: Activity) {

    }

    /**
     * Runs when the process moves to the foreground; the result of DeviceUtils.isPremium is
     * discarded.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onMoveToForeground() {
        DeviceUtils.isPremium();
    }
}

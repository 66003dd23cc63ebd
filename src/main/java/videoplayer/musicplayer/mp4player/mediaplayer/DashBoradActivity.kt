/*
 * Host screen that drives a NavController from a bottom navigation bar, shows a full-screen ad
 * before most navigations, and shows a short connectivity banner. onCreate finds the views, binds
 * the action bar to the navigation graph, registers a network receiver that onDestroy unregisters,
 * and then attaches the click listeners. The receiver colours the banner green or red, hides it
 * after three seconds, and starts a game fetch when no games are cached yet. On the back key the
 * app first returns to the home tab and only then exits.
 */
package videoplayer.musicplayer.mp4player.mediaplayer

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import bottomsheet.ModalBottomSheet
import com.renmerel.adengine.MainActivityEngine
import com.renmerel.adengine.listeners.OnAdShownListener
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.firebase.analytics.FirebaseAnalytics
import videoplayer.musicplayer.mp4player.mediaplayer.firebase.FirebaseAnalytic
import videoplayer.musicplayer.mp4player.mediaplayer.firebase.FirebaseSingleton
import videoplayer.musicplayer.mp4player.mediaplayer.gui.MainActivity
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.Navigation
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI

class DashBoradActivity : AppCompatActivity() {

    /**
     * Assigned twice in onCreate: first through Navigation.findNavController, then from the
     * NavHostFragment.
     */
    var navController: NavController? = null
        private set
    private var appBarConfiguration: AppBarConfiguration? = null
    private var bottomNavigation: BottomNavigationView? = null
    private var bottomSheet: ModalBottomSheet? = null
    private var shortVideoButton: FloatingActionButton? = null
    private var selectedMenuItemId: Int? = null
    private var navHostFragment: Fragment? = null

    var noInternetLayout: ConstraintLayout? = null
        private set
    var noInternetText: TextView? = null
        private set
    /**
     * Runs on each CONNECTIVITY_ACTION broadcast. That broadcast is sticky, so registering in
     * onCreate usually delivers the current state at once and the banner shows at startup.
     */
    private val networkReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {

            val connectivityManager = context.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork: NetworkInfo? = connectivityManager.activeNetworkInfo

            // Counts a network that is only connecting as online.
            if (activeNetwork != null && activeNetwork.isConnectedOrConnecting) {

                noInternetLayout?.visibility = View.VISIBLE
                noInternetLayout?.setBackgroundColor(ContextCompat.getColor(this@DashBoradActivity, R.color.green_600))
                noInternetText?.text = "Connected"
                scheduleBannerHide()

                // Fetches games only when the cached list is empty, so a reconnect does not fetch
                // them again.
                if (FirebaseSingleton.gameList.size == 0) {
                    FirebaseSingleton.getGameFromFirebase()
                }
                if (FirebaseSingleton.audioList.size == 0) {
                }
                if (FirebaseSingleton.categoryList.size == 0) {
                }

            } else {
                noInternetLayout?.visibility = View.VISIBLE
                noInternetLayout?.setBackgroundColor(ContextCompat.getColor(this@DashBoradActivity, R.color.red_500))
                noInternetText?.text = "No Internet"
                scheduleBannerHide()
            }
        }
    }

    private fun setupListeners() {
        // Returns true for every item, so each tap is accepted as a selection; the ad engine
        // decides when the callback navigates.
        bottomNavigation?.setOnItemSelectedListener { menuItem ->
            when (menuItem.itemId) {
                R.id.home -> {
                    // For home, the navigation, the recorded item id and checkable all wait for
                    // the ad callback, whereas download sets them right away.
                    MainActivityEngine.Companion.showFullAd(this@DashBoradActivity, object : OnAdShownListener {
                        override fun toLaunchPageInAfterAd() {
                            navController?.navigate(R.id.mainFragment)
                            println("DashBoradActivity.onCreate hh " + bottomNavigation?.selectedItemId)
                            selectedMenuItemId = menuItem.itemId
                            menuItem.setCheckable(true)
                        }
                    })
                }

                R.id.download -> {
                    MainActivityEngine.Companion.showFullAd(this@DashBoradActivity, object : OnAdShownListener {
                        override fun toLaunchPageInAfterAd() {
                            navController?.navigate(R.id.downloadFragment)
                        }
                    })
                    selectedMenuItemId = menuItem.itemId
                    menuItem.setCheckable(true)
                    FirebaseAnalytics.getInstance(this).logEvent(FirebaseAnalytic.DOWNLOAD_CLICK_DASH, null)

                }

                // Made non-checkable so the earlier tab stays highlighted. It opens the bottom
                // sheet directly, with no ad.
                R.id.menu -> {
                        menuItem.setCheckable(false)
                        bottomSheet = ModalBottomSheet()
                        (bottomSheet as ModalBottomSheet).show(
                            this@DashBoradActivity.getSupportFragmentManager(),
                            "ModalBottomSheet"
                        )
                }

                // Opens MainActivity as a separate activity after the ad; analytics is logged at
                // once, without waiting for the ad.
                R.id.media -> {
                    menuItem.setCheckable(false)
                    MainActivityEngine.Companion.showFullAd(this@DashBoradActivity, object : OnAdShownListener {
                        override fun toLaunchPageInAfterAd() {
                            val intent1 = Intent(this@DashBoradActivity, MainActivity::class.java)
                            startActivity(intent1)
                        }
                    })
                    FirebaseAnalytics.getInstance(this).logEvent(FirebaseAnalytic.MEDIA_DASH, null)
                }
            }

            true
        }

        // Opens YoutubeActivity with the shorts URL after the ad. The event is logged when the
        // button is clicked.
        shortVideoButton?.setOnClickListener { view: View? ->
            MainActivityEngine.Companion.showFullAd(this@DashBoradActivity, object : OnAdShownListener {
                override fun toLaunchPageInAfterAd() {
                    val intent = Intent(this@DashBoradActivity, YoutubeActivity::class.java)
                    intent.putExtra("url", "https://www.youtube.com/shorts/")
                    startActivity(intent)
                }
            })
            FirebaseAnalytics.getInstance(this).logEvent(FirebaseAnalytic.SHORT_DASH, null)
        }

    }

    /**
     * Setting selectedItemId fires the item listener for home, so this passes through the ad flow
     * before it navigates to mainFragment.
     */
    private fun navigateToHome() {
        println("DashBoradActivity.onBackPressed ''''' ")
        bottomNavigation?.selectedItemId = R.id.home
    }

    /**
     * Back follows three cases in turn. On any tab but home (or with no bottom bar) it switches to
     * home, so back from download goes home. On home at mainFragment, finishAffinity closes this
     * task's activities. On home but elsewhere in the graph, the default back handling runs.
     */
    override fun onBackPressed() {
        val controller = Navigation.findNavController(
            this, R.id.nav_host_fragment_activity_main
        )
        val currentDestination = controller.currentDestination
        val selectedItemId: Int? = bottomNavigation?.selectedItemId
        println("DashBoradActivity.onBackPressed " + selectedItemId)
        if (selectedItemId == null || selectedItemId != R.id.home) {
            println("DashBoradActivity.onBackPressed ///" + selectedItemId)
            navigateToHome()
        } else if (currentDestination != null && currentDestination.id == R.id.mainFragment) {
            finishAffinity()
        } else {
            super.onBackPressed()
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dash_borad)
        println("HomeFragment.onCancelled .message}")

        Log.d("HomeFragment", "onCreate: eeee")
        bottomNavigation = findViewById(R.id.bottomNavigationView)
        shortVideoButton = findViewById(R.id.shortvideo)
        noInternetLayout = findViewById(R.id.no_internet_layout)
        noInternetText = findViewById(R.id.no_internet_text)

        bottomNavigation?.setBackground(null)
        // Only mainFragment counts as top level, so the up arrow shows on every other destination.
        val topLevelDestinationIds: Set<Int> = setOf(
            R.id.mainFragment
        )
        appBarConfiguration =
            AppBarConfiguration.Builder(
                topLevelDestinationIds
            )
                .setOpenableLayout(null)
                .setFallbackOnNavigateUpListener { false }
                .build()
        // Works only because setContentView has already created the nav host fragment; otherwise
        // it would throw.
        navController = Navigation.findNavController(
            this, R.id.nav_host_fragment_activity_main
        )
        NavigationUI.setupActionBarWithNavController(
            this, navController!!, appBarConfiguration!!
        )

        // Get NavController from Fragment safely
        navHostFragment =
            getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_main)
        // Becomes null if the fragment is missing or is not a NavHostFragment; the later calls use
        // safe calls.
        navController = (navHostFragment as NavHostFragment?)?.navController

        // Add listener safely
        navController?.addOnDestinationChangedListener { controller: NavController, destination: NavDestination, arguments: Bundle? ->
            if (destination.id == R.id.mainFragment) {
                supportActionBar?.hide()
            } else if (destination.id == R.id.gameFragment) {
                supportActionBar?.show()
            }
        }

        // register network broadcast receiver
        val filter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        // Paired with unregisterReceiver in onDestroy.
        registerReceiver(networkReceiver, filter)



        setupListeners()
    }

    /**
     * Posts a hide to the main thread 3000 ms later; each broadcast posts its own hide.
     */
    private fun scheduleBannerHide() {
        // Use main looper to delay 3000ms (3 seconds)
        Handler(Looper.getMainLooper()).postDelayed({ hideBanner(this) }, 3000)
    }

    /**
     * GONE also takes the banner out of the layout, not just from view.
     */
    private fun hideBanner(activity: DashBoradActivity) {
        activity.noInternetLayout?.visibility = View.GONE
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(networkReceiver)
    }

    /**
     * Delegates up to the navigation graph; returns false when there is nothing to navigate up to.
     */
    override fun onSupportNavigateUp(): Boolean {
        val navController = Navigation.findNavController(
            this, R.id.nav_host_fragment_activity_main
        )
        return navController.navigateUp()
    }

}

/*
 * Serves as the home dashboard: it binds the layout's sections and sets their click handlers. Each
 * handler asks MainActivityEngine.showFullAd for a full-screen ad and only navigates inside the
 * toLaunchPageInAfterAd callback, while the Firebase Analytics event is logged right away.
 * onCreateView sets the category and game sections from connectivity and then from the
 * FirebaseSingleton list sizes, and onResume rebuilds the downloads list each time. onCreate shows
 * a promo dialog when a given package is missing, and that dialog's store launch is matched back
 * in onActivityResult by requestCode.
 */
package videoplayer.musicplayer.mp4player.mediaplayer.Frament

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.renmerel.adengine.MainActivityEngine
import com.renmerel.adengine.listeners.OnAdShownListener
import com.google.android.material.button.MaterialButton
import com.google.firebase.analytics.FirebaseAnalytics
import util.LinearSystem
import videoplayer.musicplayer.mp4player.mediaplayer.R
import videoplayer.musicplayer.mp4player.mediaplayer.ResultListener
import videoplayer.musicplayer.mp4player.mediaplayer.YoutubeActivity
import videoplayer.musicplayer.mp4player.mediaplayer.firebase.FirebaseAnalytic
import videoplayer.musicplayer.mp4player.mediaplayer.firebase.FirebaseSingleton
import videoplayer.musicplayer.mp4player.mediaplayer.gui.MainActivity
import app.adapter.CategoryAdapter
import app.adapter.GameDashAdapter
import app.adapter.DownloadAdapter
import androidx.navigation.fragment.NavHostFragment

class MainFragment : Fragment(),ResultListener {
    /**
     * Filled by bindViews from fragment_main, so they stay null until onCreateView runs.
     * findViewById returns null for an id missing from the layout, so every later use goes through
     * ?. or a null check.
     */
    private var gameLayout: LinearLayout? = null
    private var youtubeLayout: LinearLayout? = null
    private var localMediaLayout: LinearLayout? = null
    private var categoryRecycle: RecyclerView? = null
    private var gameRecycle: RecyclerView? = null
    private var downloadRecycle: RecyclerView? = null
    private var gameViewAll: ImageView? = null
    private var downloadViewAll: ImageView? = null
    private var noInternetImage: ImageView? = null
    private var noInternetGame: ImageView? = null
    private var no_video: ImageView? = null


    /**
     * Created only by showAdsDialog. The close button, download button, onActivityResult and
     * onDestroyView all dismiss it through ?., so each is a no-op when the package was installed
     * and no dialog was built.
     */
    private var adsDialog: AlertDialog? = null

    /**
     * Passed by openPlayStore to startActivityForResult and compared in onActivityResult. That
     * method's parameter shadows this field, which is why it reads this.requestCode.
     */
    private var requestCode: Int = 123

    /**
     * On API 23 and up this reads the active network's capabilities and returns true only for
     * Wi-Fi or cellular transport, so a network with any other transport, such as Ethernet, gives
     * false. A missing network or missing capabilities also gives false. Below API 23 it falls
     * back to the deprecated activeNetworkInfo.isConnected.
     */
    private fun isOnline(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val nw = connectivityManager.activeNetwork ?: return false
            val actNw = connectivityManager.getNetworkCapabilities(nw) ?: return false
            val result = when {
                actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                actNw.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                else -> false
            }
            return result
        } else {
            @Suppress("DEPRECATION") val nwInfo = connectivityManager.activeNetworkInfo ?: return false
            @Suppress("DEPRECATION") return nwInfo.isConnected
        }


    }


    /**
     * The click handlers live here as functions that take the fragment explicitly. The listeners
     * in setClickListeners and showAdsDialog pass this, and the handlers reach private members
     * such as adsDialog and isOnline through it.
     */
    companion object {

        private fun checkOnline(fragment: MainFragment, context: Context): Boolean {
            return fragment.isOnline(context)
        }

        private fun openYoutubeUrl(fragment: MainFragment, url: String) {
            fragment.openYoutube(url)
        }

        /**
         * A detached fragment has no activity, so the early return skips both the ad and the
         * analytics event. MainActivity is started only after the ad. The extra key "bottomsheet"
         * and its value "donwload" are sent exactly as written, so whatever reads them must use
         * the same strings.
         */
        private fun onDownloadClick(a: MainFragment, view: View){
            val activity = a.activity ?: return
            MainActivityEngine.showFullAd(activity, object : OnAdShownListener {
                override fun toLaunchPageInAfterAd() {
                    var intent = Intent(a.requireActivity(), MainActivity::class.java)
                    intent.putExtra("bottomsheet", "donwload")
                    a.startActivity(intent)

                }
            })

            // This logs as soon as the ad is requested, not after it closes. It uses the same
            // MEDIA_DASH event as onLocalMediaClick, so the two taps cannot be told apart in
            // analytics.
            val firebaseAnalytics = FirebaseAnalytics.getInstance(a.requireContext())
            firebaseAnalytics.logEvent(FirebaseAnalytic.MEDIA_DASH,null)
        }

        /**
         * This opens the game screen without any connectivity check, unlike onGameDashClick, yet
         * both log GAME_DASH.
         */
        private fun onGameClick(a: MainFragment, view: View){
            val activity = a.activity ?: return
            MainActivityEngine.showFullAd(activity, object : OnAdShownListener {
                override fun toLaunchPageInAfterAd() {
                    NavHostFragment.findNavController(a).navigate(R.id.action_mainFragment_to_gameFragment)

                }
            })
            val firebaseAnalytics = FirebaseAnalytics.getInstance(a.requireContext())
            firebaseAnalytics.logEvent(FirebaseAnalytic.GAME_DASH,null)
        }



        /**
         * Connectivity is checked inside the after-ad callback, so it reflects the state when the
         * ad finishes, not when the user tapped. Offline, it calls LinearSystem.showNoInternet
         * instead of navigating.
         */
        private fun onGameDashClick(a: MainFragment, view: View){
            val activity = a.activity ?: return
            MainActivityEngine.showFullAd(activity, object : OnAdShownListener {
                override fun toLaunchPageInAfterAd() {
                    if (checkOnline(a, a.requireContext())) {
                        NavHostFragment.findNavController(a).navigate(R.id.action_mainFragment_to_gameFragment)

                    } else {
                        LinearSystem.showNoInternet(a.requireContext())

                    }

                }
            })

            val firebaseAnalytics = FirebaseAnalytics.getInstance(a.requireContext())
            firebaseAnalytics.logEvent(FirebaseAnalytic.GAME_DASH,null)
        }

        /**
         * This opens YoutubeActivity at the site's home page under the "url" extra, the same key
         * openYoutube uses. The check inside the callback means an offline device sees the ad but
         * not the page.
         */
        private fun onYoutubeClick(a: MainFragment, view: View){
            val activity = a.activity ?: return
            MainActivityEngine.showFullAd(activity, object : OnAdShownListener {
                override fun toLaunchPageInAfterAd() {
                    if (checkOnline(a, a.requireContext())) {
                        val intent = Intent(a.requireActivity(), YoutubeActivity::class.java)
                        intent.putExtra("url", "https://www.youtube.com/")
                        a.startActivity(intent)

                    } else {
                        LinearSystem.showNoInternet(a.requireContext())

                    }

                }
            })
            val firebaseAnalytics = FirebaseAnalytics.getInstance(a.requireContext())
            firebaseAnalytics.logEvent(FirebaseAnalytic.YOUTUBE_DASH,null)

        }


        /**
         * This starts MainActivity with no extras, which sets it apart from onDownloadClick's
         * "bottomsheet" launch.
         */
        private fun onLocalMediaClick(a: MainFragment, view: View){
            val activity = a.activity ?: return
            MainActivityEngine.showFullAd(activity, object : OnAdShownListener {
                override fun toLaunchPageInAfterAd() {
                    val intent = Intent(a.requireActivity(), MainActivity::class.java)
                    a.startActivity(intent)

                }
            })

            val firebaseAnalytics = FirebaseAnalytics.getInstance(a.requireContext())
            firebaseAnalytics.logEvent(FirebaseAnalytic.MEDIA_DASH,null)
        }


        /**
         * Only the dialog is dismissed; the tapped view is unused.
         */
        private fun onCloseAdsClick(a: MainFragment, view: View) {
            a.adsDialog?.dismiss()
        }

        /**
         * The event is logged before the dialog closes and the store opens. The package name
         * passed here is the same one onCreate checks with isPackageInstalled.
         */
        private fun onFitmeDownloadClick(a: MainFragment, view: View) {
            val firebaseAnalytics = FirebaseAnalytics.getInstance(a.requireContext())
            firebaseAnalytics.logEvent(FirebaseAnalytic.FITMEDOWNLOAD,null)

            a.adsDialog?.dismiss()
            a.openPlayStore("fitme.health.fitness.homeworkouts.equipment")
        }
    }

    /**
     * This must run after bindViews; before that every field is null and no listener would be set.
     * Each lambda forwards to a companion handler with this fragment.
     */
    private fun setClickListeners() {
        if (downloadViewAll != null) {
            downloadViewAll!!.setOnClickListener { view: View ->
                onDownloadClick(
                    this,
                    view
                )
            }
        }


        if (gameViewAll != null) gameViewAll!!.setOnClickListener(View.OnClickListener { view: View ->
            onGameClick(
                this,
                view
            )
        })


        if (gameLayout != null) {
            gameLayout!!.setOnClickListener { view: View ->
                onGameDashClick(
                    this,
                    view
                )
            }
        }

        if (youtubeLayout != null) {
            youtubeLayout!!.setOnClickListener { view: View ->
                onYoutubeClick(
                    this,
                    view
                )
            }
        }

        if (localMediaLayout != null) {
            localMediaLayout!!.setOnClickListener { view: View ->
                onLocalMediaClick(
                    this,
                    view
                )
            }
        }


    }


    /**
     * Binding is a lookup only; adapters and visibility are handled by the caller afterwards.
     */
    private fun bindViews(rootview: View) {
        gameLayout = rootview.findViewById<LinearLayout>(R.id.game)
        youtubeLayout = rootview.findViewById<LinearLayout>(R.id.youtube)
        localMediaLayout = rootview.findViewById<LinearLayout>(R.id.localmedia)


        categoryRecycle = rootview.findViewById<RecyclerView>(R.id.cate_recycle)
        gameRecycle = rootview.findViewById<RecyclerView>(R.id.gamedash_recycle)
        downloadRecycle = rootview.findViewById<RecyclerView>(R.id.download_recycle)
        gameViewAll = rootview.findViewById<ImageView>(R.id.game_viewall)
        downloadViewAll = rootview.findViewById<ImageView>(R.id.download_viewall)
        noInternetImage = rootview.findViewById<ImageView>(R.id.no_internet_image)
        noInternetGame = rootview.findViewById<ImageView>(R.id.no_internet_game)
        no_video = rootview.findViewById<ImageView>(R.id.no_video)

    }

    /**
     * Order matters here: views are bound first, then listeners, then adapters, each given this
     * fragment, then visibility. Listeners set before bindViews would find null fields.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val rootview = inflater.inflate(R.layout.fragment_main, container, false)


        bindViews(rootview)
        setClickListeners()

        val categoryadapter = CategoryAdapter(this)
        categoryRecycle?.setAdapter(categoryadapter)


        val gamedash = GameDashAdapter(this)
        gameRecycle?.adapter = gamedash

        println("MainFragment.onCreateView " + FirebaseSingleton.gameList.size)

        // The connectivity result is only a first pass. The two list-size checks below run
        // afterwards and overwrite the same views, so the game views follow gameList and the
        // category views follow categoryList.
        if (isOnline(requireContext())) {
            noInternetImage?.visibility = View.GONE
            categoryRecycle?.visibility = View.VISIBLE
            noInternetGame?.visibility = View.GONE
            gameRecycle?.visibility = View.VISIBLE
            gameViewAll?.visibility = View.VISIBLE
            println("MainFragment01.onCreateView   internet is on")
        } else {
            println("MainFragment01.onCreateView   internet is not on")
            noInternetImage?.visibility = View.VISIBLE
            categoryRecycle?.visibility = View.GONE
            noInternetGame?.visibility = View.VISIBLE
            gameRecycle?.visibility = View.GONE
            gameViewAll?.visibility = View.GONE
        }

        // For example, online with an empty gameList leaves the game list GONE and noInternetGame
        // VISIBLE. Offline with a non-empty gameList shows the game list anyway.
        if (FirebaseSingleton.gameList.size == 0) {
            noInternetGame?.visibility = View.VISIBLE
            gameRecycle?.visibility = View.GONE
            gameViewAll?.visibility = View.GONE

        } else {
            noInternetGame?.visibility = View.GONE
            gameRecycle?.visibility = View.VISIBLE
            gameViewAll?.visibility = View.VISIBLE

        }

        // Likewise, the category section ends up following categoryList.size alone: 0 shows
        // noInternetImage, and any other size shows the list.
        if (FirebaseSingleton.categoryList.size == 0) {
            noInternetImage?.visibility = View.VISIBLE
            categoryRecycle?.visibility = View.GONE
        } else {
            noInternetImage?.visibility = View.GONE
            categoryRecycle?.visibility = View.VISIBLE

        }


        return rootview
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The promo dialog's window goes with the view; a new view shows its own.
        adsDialog?.dismiss()
    }

    override fun onStart() {
        super.onStart()
        println("MainFragment.onStart")

    }

    /**
     * Runs on every resume, so a fresh DownloadAdapter is built from a reversed copy of videoList
     * each time. For example, [a, b, c] is shown as c, b, a. When offline it also calls
     * LinearSystem.showNoInternet on each resume.
     */
    override fun onResume() {
        super.onResume()
        val downloadvideolist = FirebaseSingleton.videoList.reversed()
        val downloadAdapter = DownloadAdapter(downloadvideolist)
        downloadRecycle?.setAdapter(downloadAdapter)

        // The cast requires an AppCompatActivity host. Hiding the action bar here is paired with
        // showing it again in onStop, so other screens keep their bar.
        val activity = requireActivity() as AppCompatActivity
        // Remove title bar
        val actionBar = activity.supportActionBar
        actionBar?.hide()
        println("MainFragment.onResume")
        if (FirebaseSingleton.videoList.size > 0){
            downloadRecycle?.visibility = View.VISIBLE
            no_video?.visibility = View.GONE
        }
        else{
            downloadRecycle?.visibility = View.GONE
            no_video?.visibility = View.VISIBLE
        }

        if (!isOnline(requireContext())) {
            LinearSystem.showNoInternet(requireContext())
        }
    }


    /**
     * This restores the action bar hidden in onResume, so leaving this screen brings the bar back.
     */
    override fun onStop() {
        super.onStop()
        val activity = requireActivity() as AppCompatActivity
        val actionBar = activity.supportActionBar
        actionBar?.show()
        println("MainFragment.onStop")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        println("MainFragment.onViewCreated")

    }


    /**
     * This runs once per fragment creation, before any view exists. If the package is present, it
     * logs an event; otherwise showAdsDialog builds and shows the promo at once.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isPackageInstalled(
                requireActivity(),
                "fitme.health.fitness.homeworkouts.equipment"
            )
        ) {
            val firebaseAnalytics = FirebaseAnalytics.getInstance(this.requireContext())
            firebaseAnalytics.logEvent(FirebaseAnalytic.FITMEPACKAGE, null)
        } else {
            showAdsDialog()

        }


    }

    /**
     * This opens YoutubeActivity directly with the given URL under "url". Ads and connectivity are
     * handled by the caller, onResult.
     */
    private fun openYoutube( url :String){
        var intent = Intent(requireActivity(), YoutubeActivity::class.java)
        intent.putExtra("url", url)
        startActivity(intent)
    }

    /**
     * The code argument is ignored. After the ad, an offline device gets
     * LinearSystem.showNoInternet, and an online one opens url through openYoutube.
     */
    override fun onResult(code: Int, url: String) {
        MainActivityEngine.showFullAd(requireActivity(), object : OnAdShownListener{
            override fun toLaunchPageInAfterAd() {
                if (checkOnline(this@MainFragment, requireContext())){
                    openYoutubeUrl(this@MainFragment, url)
                }
                else{
                    LinearSystem.showNoInternet(requireContext())
                }
            }

        })
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package the PackageManager cannot see, and
     * this turns that into false.
     */
    fun isPackageInstalled(context: Context, packageName: String): Boolean {
        val packageManager: PackageManager = context.packageManager
        return try {
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }

    }

    /**
     * The window background is made transparent so only the inflated layout is drawn.
     * setCanceledOnTouchOutside(false) stops taps outside from closing it, but since cancelable is
     * left at its default, the back key still can.
     */
    private fun showAdsDialog() {
        val builder = AlertDialog.Builder(this.requireContext())
        val inflater = this.layoutInflater
        val dialogView = inflater.inflate(R.layout.ads_dialog, null)
        builder.setView(dialogView)
        adsDialog = builder.create()
        adsDialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        adsDialog!!.show()
        adsDialog!!.setCanceledOnTouchOutside(false)
        val closeBtn = dialogView.findViewById<ImageView>(R.id.close_btn)
        val downloadBtn = dialogView.findViewById<MaterialButton>(R.id.download_fitme)

        closeBtn.setOnClickListener { view: View ->
            onCloseAdsClick(
                this,
                view
            )
        }
        // The listener's parameter is typed View? and forced with !!. A click listener is passed
        // the clicked view.
        downloadBtn.setOnClickListener { view: View? ->
            onFitmeDownloadClick(
                this,
                view!!
            )
        }


    }

    /**
     * This tries the market: scheme first. If no app handles it, ActivityNotFoundException
     * triggers the https store page instead. Both use requestCode, so the return lands in
     * onActivityResult.
     */
    private fun openPlayStore(packagename: String) {
        try {
            startActivityForResult(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$packagename")
                ), requestCode
            )
        } catch (exception: ActivityNotFoundException) {
            startActivityForResult(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$packagename")
                ), requestCode
            )
        }
    }

    /**
     * A return from any other request code leaves the dialog alone.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == this.requestCode) {
            adsDialog?.dismiss()
        }
    }


}

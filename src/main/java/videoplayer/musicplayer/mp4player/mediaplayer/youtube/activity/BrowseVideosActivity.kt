/*
 * Lets the user search videos either among the local media library's video items or online, with a
 * toggle choosing between the two. On creation it fills localItems from the media library on a
 * posted main-looper block, builds the online result list, wires the search view and the toggle,
 * and adds a banner. Query text goes to filterLocalMedia when isOnlineSearchActive is false, and
 * otherwise to SearchStateViewModel's search or updateSearch; after each query, observeSearchState
 * rebinds the view model's empty flag, network state and result streams, which drive the progress
 * bar, the empty group, the retry snackbar and the result adapter. Switching the toggle on loads
 * recent and hot search keys. For non-premium users each toggle change bumps a stored counter, and
 * when the counter reads 4 the mode switch waits for an interstitial's closed or failed callback.
 */
package videoplayer.musicplayer.mp4player.mediaplayer.youtube.activity

import android.database.Cursor
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.CompoundButton
import android.widget.FilterQueryProvider
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.google.android.material.snackbar.Snackbar
import com.unity3d.services.banners.BannerErrorInfo
import com.unity3d.services.banners.BannerView
import com.unity3d.services.banners.UnityBannerSize

import adapter.HistoryAdapter
import adapter.HotSearchAdapter
import adapter.LocalSearchAdapter
import adapter.SearchAdapter
import app.ads.AdManager
import app.audiolist.AudioListFragment
import billing.isPremium
import database.MediaDatabase
import app.ui.binding.SearchBinding
import app.mrl.ui.DividerDecoration
import app.util.AttrResolver
import media.MediaItem
import media.MediaLibrary
import network.NetworkState
import network.Status
import prefs.AppPrefs
import results.SearchResultList
import util.Utils
import app.search2.HotSearchViewModel
import app.search2.RecentKeyViewModel
import viewmodel.SearchStateViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import java.util.Locale

import videoplayer.musicplayer.mp4player.mediaplayer.R
import videoplayer.musicplayer.mp4player.mediaplayer.youtube.model.HotSearchResponse
import videoplayer.musicplayer.mp4player.mediaplayer.youtube.model.RecentSearch
import videoplayer.musicplayer.mp4player.mediaplayer.youtube.model.SearchedVideo

/**
 * The activity is its own listener for result, hot-key, recent-key and view clicks, and its own
 * FilterQueryProvider, whose runQuery hands the constraint to MediaDatabase.queryMedia.
 */
class BrowseVideosActivity : AppCompatActivity(), SearchAdapter.OnVideoClickListener,
    FilterQueryProvider, HotSearchAdapter.OnKeyClickListener,
    HistoryAdapter.OnRecentClickListener, View.OnClickListener {
    lateinit var binding: SearchBinding
    lateinit var mHotSearchViewModel: HotSearchViewModel
    private var snackbar: Snackbar? = null
    /**
     * Set by the first online query from the search box. Once it is true, later typed or submitted
     * queries call updateSearch instead of search. No code in this activity sets it back to false.
     */
    private var isSearchActive = false
    lateinit var mSearchAdapter: SearchAdapter
    /**
     * Chooses where query text goes: true sends it to searchViewModel, false filters localItems.
     * showYoutube sets it and showLocalSearchMode clears it.
     */
    var isOnlineSearchActive = false
    lateinit var mhistoryAdapter: HistoryAdapter
    lateinit var mHotSearchAdapter: HotSearchAdapter

    lateinit var mLocalSearchAdapter: LocalSearchAdapter
    /**
     * Once the delete icon is tapped this stays true, so any later non-empty recent-search list
     * keeps the history views hidden instead of redrawing them.
     */
    private var isHistoryCleared = false

    /**
     * Resolved on first use through ViewModelProvider, so this activity's lifecycle owner keeps
     * the same instance across configuration changes.
     */
    private val searchViewModel: SearchStateViewModel by kotlin.lazy(mode = LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this)[SearchStateViewModel::class.java]
    }
    /**
     * Holds recent search keys: submitted online queries are added, showYoutube loads them, and
     * the delete icon removes them all.
     */
    private val youtubeViewModel: RecentKeyViewModel? by kotlin.lazy(mode = LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this)[RecentKeyViewModel::class.java]
    }

    private var isEmpty = true
    private val idKey = "_id"
    private val termKey = "term"
    private val defaultKey = "default"
    /**
     * Video items only, filled once by loadLocalMedia. filterLocalMedia matches against this list,
     * and losing search focus puts the whole list back into the local adapter.
     */
    private val localItems: ArrayList<MediaItem> = ArrayList()
    private var handler: Handler = Handler(Looper.getMainLooper())

    /**
     * Shows the online list with a vertical layout and divider and creates mSearchAdapter. Any
     * exception here, including the !! on a missing drawable, is printed and swallowed.
     */
    private fun setupSearchList() {
        try {
            Utils.hide(binding.rvSearchLocal)
            Utils.show(binding.rvSearch)
            binding.rvSearch.setLayoutManager(LinearLayoutManager(this))
            val drawable =
                ContextCompat.getDrawable(
                    this,
                    R.drawable.view_divider_item_decorator
                )
            binding.rvSearch.addItemDecoration(
                DividerDecoration(
                    drawable!!
                )
            )
            mSearchAdapter = SearchAdapter(this, this)
            binding.rvSearch.setAdapter(mSearchAdapter)
            mSearchAdapter.notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun observeSearchState() {
        // Each query calls this again, so the observers of the last call are removed first.
        searchViewModel.isResultEmpty().removeObservers(this)
        searchViewModel.getNetworkState()?.removeObservers(this)
        searchViewModel.getSearchResults()?.removeObservers(this)
        // Each stream is bound to this activity's lifecycle. A null network-state or result stream
        // is skipped through ?. and is then not observed at all.
        searchViewModel.isResultEmpty()
            .observe(this) { isResultEmpty -> onEmptyResultChanged(isResultEmpty) }
        searchViewModel.getNetworkState()
            ?.observe(this) { state -> onSearchStateChanged(state) }
        searchViewModel.getSearchResults()
            ?.observe(this) { items -> onSearchResultsChanged(items) }
    }

    /**
     * Both listeners read isOnlineSearchActive at call time, so flipping the toggle changes where
     * the next keystroke goes without registering anything again.
     */
    private fun setupSearchView() {
        val searchView = binding.svSearch
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(query: String): Boolean {
                // Queries shorter than three characters are ignored here but still reported as
                // handled; the local list then shows every video again.
                if (query.length < 3) {
                    // In online mode a short query does nothing, so the last online results stay
                    // on screen.
                    if (true != isOnlineSearchActive) filterLocalMedia("")
                    return true
                }
                // Every keystroke from the third character on sends a request. Typing "abcd" sends
                // "abc" and then "abcd": the first request goes through search and later ones
                // through updateSearch, and each one rebinds the observers.
                if (true == isOnlineSearchActive) {
                    Utils.show(binding.pbSearch)
                    Utils.hide(binding.rvSearchLocal)
                    if (!isSearchActive) {
                        isSearchActive = true
                        isOnlineSearchActive = true
                        searchViewModel.search(query)
                        observeSearchState()
                        mSearchAdapter.notifyDataSetChanged()
                    } else {
                        searchViewModel.updateSearch(query)
                        observeSearchState()
                        mSearchAdapter.notifyDataSetChanged()
                    }
                } else {
                    Utils.hide(binding.pbSearch)
                    filterLocalMedia(query)
                    mLocalSearchAdapter.notifyDataSetChanged()
                }
                return true
            }

            // Unlike typing, a submit stores the query as a recent search and clears focus from
            // the box. Returning false lets the SearchView also run its default submit action.
            override fun onQueryTextSubmit(query: String): Boolean {
                if (true == isOnlineSearchActive) {
                    // Submit has no minimum length, so a one- to three-character query still
                    // searches online; the keyboard is hidden only for queries of four or more
                    // characters.
                    if (query.length >= 4) Utils.hideKeyboard(binding.pbSearch, searchView.context)
                    try {
                        youtubeViewModel?.addRecentToDatabase(RecentSearch(0, query))
                    } catch (e: Exception) {
                        println("BrowseVideosActivity.showYoutube 222/// ${e.message}")
                    }
                    Utils.show(binding.pbSearch)
                    Utils.hide(binding.rvSearchLocal)
                    if (!isSearchActive) {
                        isSearchActive = true
                        isOnlineSearchActive = true
                        searchViewModel.search(query)
                        binding.svSearch.clearFocus()
                        Utils.hide(binding.rvSearchLocal)
                        observeSearchState()
                        mSearchAdapter.notifyDataSetChanged()
                    } else {
                        searchViewModel.updateSearch(query)
                        binding.svSearch.clearFocus()
                        Utils.hide(binding.rvSearchLocal)
                        observeSearchState()
                        mSearchAdapter.notifyDataSetChanged()
                    }
                } else {
                    Utils.hide(binding.pbSearch)
                    filterLocalMedia(query)
                    mLocalSearchAdapter.notifyDataSetChanged()
                }
                return false
            }
        })
        searchView.setOnQueryTextFocusChangeListener { view, hasFocus ->
            onSearchFocusChanged(searchView, view, hasFocus)
        }
        // The focus listener is registered just above, so this first focus already goes through
        // onSearchFocusChanged.
        searchView.requestFocus()
    }

    /**
     * Gaining focus shows the keyboard on the focused child. Losing focus resets the local adapter
     * to all of localItems, dropping any local filter; this happens in online mode too.
     */
    private fun onSearchFocusChanged(
        searchView: SearchView,
        view: View?,
        hasFocus: Boolean
    ) {
        if (hasFocus) {
            val focused = binding.svSearch.findFocus()
            Utils.showKeyboard(focused, searchView.context)
        } else {
            val items = localItems
            mLocalSearchAdapter.setItems(this, localItems)
            mLocalSearchAdapter.notifyDataSetChanged()
        }
    }

    private fun onSearchResultsChanged(items: SearchResultList<SearchedVideo.Item>) {
        Log.d("mydata", items.size.toString())
        mSearchAdapter.submitResults(items)
    }

    /**
     * A null state, or any status not listed, leaves the views as they are. FAILED builds a new
     * indefinite retry snackbar and shows it. SUCCESS hides both the progress bar and the empty
     * group.
     */
    private fun onSearchStateChanged(state: NetworkState?) {
        when (state?.status) {
            Status.FAILED -> {
                Utils.hide(binding.pbSearch)
                showRetrySnackbar()
                snackbar?.show()
            }

            Status.SUCCESS -> {
                Utils.hide(binding.pbSearch)
                hideEmptySearchGroup()
            }

            Status.LOADING -> {
                Utils.show(binding.pbSearch)
            }

            else -> {}
        }
    }

    /**
     * Follows the empty flag. SUCCESS in onSearchStateChanged also hides the empty group, so
     * whichever stream emits last decides what is shown.
     */
    private fun onEmptyResultChanged(isResultEmpty: Boolean) {
        if (isResultEmpty) {
            isEmpty = true
            showEmptySearchGroup()
        } else {
            hideEmptySearchGroup()
        }
    }

    /**
     * Runs from showYoutube each time online mode is switched on. The hot-search load is requested
     * before its result stream is observed.
     */
    private fun observeHotSearch() {
        youtubeViewModel?.getRecentSearches()?.observe(this) { searches -> onRecentSearchesChanged(searches) }
        mHotSearchViewModel.loadHotSearch()
        mHotSearchViewModel.getHotSearchResult()?.observe(this) { response -> onHotSearchChanged(response) }
    }

    private fun onHotSearchChanged(response: HotSearchResponse) {
        // An empty allname list leaves the hot-search views untouched.
        if (response.allname.isNotEmpty()) showHotSearch(response.allname)
    }

    /**
     * The history views are hidden when the list is empty, or for any list once history has been
     * cleared in this activity instance. Only otherwise is a new HistoryAdapter built.
     */
    private fun onRecentSearchesChanged(searches: List<RecentSearch>) {
        if (searches.isNotEmpty()) {
            if (isHistoryCleared) {
                Utils.hide(binding.rvHistory)
                Utils.hide(binding.tvRecent)
                Utils.hide(binding.imgDelete)
            } else {
                showRecentSearches(searches)
            }
        } else {
            Utils.hide(binding.rvHistory)
            Utils.hide(binding.tvRecent)
            Utils.hide(binding.imgDelete)
        }
    }

    private fun showEmptySearchGroup() {
        Utils.show(binding.groupEmptySearch)
    }

    private fun hideEmptySearchGroup() {
        Utils.hide(binding.groupEmptySearch)
    }

    /**
     * Reads the stored counter, adds one and writes it back. For example, 3 becomes 4, the value
     * onInitSwitchChanged checks for. No code in this activity resets it.
     */
    fun incrementAdsCount() {
        val prefs = AppPrefs
        val ratingAppCounter = prefs.getAdsCount()
        println("MainActivity.adsCount $ratingAppCounter")
        val update = ratingAppCounter + 1
        println("MainActivity.adsCount -- $update")
        prefs.setAdsCount(
            update
        )
    }

    /**
     * The delete icon reaches onClick through this activity; toggle changes go to
     * onInitSwitchChanged.
     */
    private fun setupClickListeners() {
        binding.imgDelete.setOnClickListener(this)
        try {
            binding.toggleButton.setOnCheckedChangeListener { buttonView, isChecked ->
                onInitSwitchChanged(buttonView, isChecked)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Matching is a case-insensitive substring test on fileName using Locale.ROOT, so it does not
     * depend on the device locale; "Holiday.MP4" matches "day.mp4". With no match, the local list
     * is hidden and the empty texts are shown, while the adapter keeps its old items. With
     * matches, the online list is hidden, the adapter gets the new list, and the click listener is
     * set again.
     */
    fun filterLocalMedia(
        queryText: String
    ) {
        val item2 = ArrayList<MediaItem>()
        localItems.forEach { item ->
            val isContain = item.fileName.lowercase(Locale.ROOT)
                .contains(queryText.lowercase(Locale.ROOT))
            if (isContain) item2.add(item)
        }
        if (item2.isEmpty()) {
            binding.rvSearchLocal.visibility = View.GONE
            binding.emptyTitleText.visibility = View.VISIBLE
            binding.emptyDescText.visibility = View.VISIBLE
        } else {
            binding.rvSearch.visibility = View.GONE
            binding.rvSearchLocal.visibility = View.VISIBLE
            binding.emptyTitleText.visibility = View.GONE
            binding.emptyDescText.visibility = View.GONE
            mLocalSearchAdapter.setItems(this, item2)
            mLocalSearchAdapter.setOnItemClickListener { item ->
                AttrResolver.openMedia(this, item, true)
                AudioListFragment().onStop()
            }
            mLocalSearchAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Routes queries to local filtering and hides every online view, including history and hot
     * keys. It does not re-run the filter, so the local adapter keeps what it last held.
     */
    private fun showLocalSearchMode() {
        isOnlineSearchActive = false
        binding.rvSearchLocal.visibility = View.VISIBLE
        Utils.hide(binding.rvSearch)
        Utils.hide(binding.rvHistory)
        Utils.hide(binding.tvRecent)
        Utils.hide(binding.pbSearch)
        Utils.hide(binding.imgDelete)
        Utils.hide(binding.rvHotSearch)
        Utils.hide(binding.tvHotSearch)
        binding.emptyTitleText.visibility = View.GONE
        binding.emptyDescText.visibility = View.GONE
    }

    /**
     * Routes queries online, then loads stored recent searches and starts hot search. fetchFromDb
     * runs on the IO dispatcher in a new scope of its own. getRecentFromDb and observeHotSearch
     * run on the main thread right away and do not wait for it; an exception from them is only
     * printed.
     */
    private fun showYoutube() {
        isOnlineSearchActive = true
        Toast.makeText(this, "Online search is activated!", Toast.LENGTH_LONG).show()
        Utils.show(binding.rvSearch)
        binding.rvSearchLocal.visibility = View.GONE
        CoroutineScope(Dispatchers.IO).launch {
            try {
                youtubeViewModel?.fetchFromDb()
            } catch (e: Exception) {
                println("BrowseVideosActivity.showYoutube --- ${e.message}")
            }
        }
        try {
            youtubeViewModel?.getRecentFromDb()
            observeHotSearch()
        } catch (e: Exception) {
            println("BrowseVideosActivity.showYoutube ${e.message}")
        }
        binding.emptyTitleText.visibility = View.VISIBLE
        binding.emptyDescText.visibility = View.VISIBLE
    }

    /**
     * Premium users switch mode at once and the counter stays untouched. For other users the
     * counter is bumped on every change, on or off. If it then reads 4, an interstitial is loaded
     * and the switch is deferred to the ad's closed or failed callback; otherwise the switch
     * happens at once. Example: the counter is 3 and the switch is turned on, so it becomes 4,
     * then the ad loads, and showYoutube runs on close or failure.
     */
    private fun onInitSwitchChanged(
        buttonView: CompoundButton?,
        isChecked: Boolean
    ) {
        println("BrowseVideosActivity.initialization $isChecked")
        if (false == isPremium()) {
            incrementAdsCount()
            if (true == isChecked) {
                if (4 == AppPrefs.getAdsCount()) {
                    AdManager.loadInterstitial(this)
                    AdManager.setAdClosedListener(object : AdManager.AdClosedListener {
                        override fun onAdFailed() {
                            showYoutube()
                        }

                        override fun onAdClosed() {
                            showYoutube()
                        }
                    })
                } else {
                    showYoutube()
                }
            } else if (4 == AppPrefs.getAdsCount() && false == isPremium()) {
                AdManager.loadInterstitial(this)
                AdManager.setAdClosedListener(object : AdManager.AdClosedListener {
                    override fun onAdFailed() {
                        showLocalSearchMode()
                    }

                    override fun onAdClosed() {
                        showLocalSearchMode()
                    }
                })
            } else {
                showLocalSearchMode()
            }
        } else if (true == isChecked) {
            showYoutube()
        } else {
            showLocalSearchMode()
        }
    }

    /**
     * Every update builds a new HistoryAdapter on a mutable copy of the list. The 0 passed to
     * StaggeredGridLayoutManager is its HORIZONTAL constant, so the 2 spans are rows.
     */
    private fun showRecentSearches(searches: List<RecentSearch>?) {
        if (null == searches) {
            return
        }
        Utils.show(binding.rvHistory)
        Utils.show(binding.tvRecent)
        Utils.show(binding.imgDelete)
        mhistoryAdapter = HistoryAdapter(searches.toMutableList(), this)
        binding.rvHistory.setLayoutManager(StaggeredGridLayoutManager(2, 0))
        binding.rvHistory.setAdapter(mhistoryAdapter)
        mhistoryAdapter.notifyDataSetChanged()
    }

    /**
     * Uses the same two-row horizontal layout as the history list, with a new adapter for each
     * response.
     */
    private fun showHotSearch(countryItem: ArrayList<String>?) {
        if (null == countryItem) {
            return
        }
        Utils.show(binding.rvHotSearch)
        Utils.show(binding.tvHotSearch)
        mHotSearchAdapter = HotSearchAdapter(countryItem, this)
        binding.rvHotSearch.setLayoutManager(StaggeredGridLayoutManager(2, 0))
        binding.rvHotSearch.setAdapter(mHotSearchAdapter)
        mHotSearchAdapter.notifyDataSetChanged()
    }

    /**
     * Fills the box with submit set to false, so onQueryTextSubmit is skipped and the key is not
     * stored as a recent search. It always calls search, not updateSearch, and leaves
     * isSearchActive unchanged.
     */
    override fun onHotSearchClick(key: String, position: Int) {
        binding.svSearch.setQuery(key, false)
        binding.svSearch.clearFocus()
        Utils.show(binding.pbSearch)
        searchViewModel.search(key)
        observeSearchState()
        mSearchAdapter.notifyDataSetChanged()
    }

    /**
     * A null entry is ignored; otherwise the stored text is searched in the same way as a hot-key
     * tap.
     */
    override fun onRecentClick(search: RecentSearch?, position: Int) {
        if (null == search) {
            return
        }
        binding.svSearch.setQuery(search.recent, false)
        binding.svSearch.clearFocus()
        Utils.show(binding.pbSearch)
        searchViewModel.search(search.recent)
        observeSearchState()
        mSearchAdapter.notifyDataSetChanged()
    }

    /**
     * Only the tapped result's video id is passed to the player.
     */
    override fun onVideoClick(item: SearchedVideo.Item, position: Int) {
        YourPlayerActivity.launch(this, item.id.videoId)
    }

    /**
     * A null constraint becomes the text "null" through Kotlin's nullable toString().
     */
    override fun runQuery(constraint: CharSequence?): Cursor {
        return MediaDatabase.getInstance().queryMedia(constraint.toString())
    }

    /**
     * isHistoryCleared is set before the stored keys are removed, so when the emptied list, or any
     * later list, arrives, onRecentSearchesChanged keeps the views hidden. mhistoryAdapter is
     * created in showRecentSearches, which is also where this activity makes the icon visible.
     */
    override fun onClick(v: View?) {
        if (v?.getId() == R.id.img_delete) {
            isHistoryCleared = true
            youtubeViewModel?.removeAllHistoryKey()
            Utils.hide(binding.rvHistory)
            Utils.hide(binding.tvRecent)
            Utils.hide(binding.imgDelete)
            mhistoryAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Every callback is empty, so a banner that fails to load leaves the container as it is.
     */
    private var bannerListener: BannerView.IListener = object : BannerView.IListener {
        override fun onBannerClick(banner: BannerView) {}
        override fun onBannerFailedToLoad(banner: BannerView, error: BannerErrorInfo) {}
        override fun onBannerLeftApplication(banner: BannerView) {}
        override fun onBannerLoaded(banner: BannerView) {}
    }

    /**
     * Creates a 320 by 50 banner for the given placement, starts its load, attaches the empty
     * listener and adds the banner to the bannerAds container.
     */
    private fun loadBanner() {
        val bannerView = BannerView(this, "Banner_Android", UnityBannerSize(320, 50))
        bannerView.load()
        bannerView.setListener(bannerListener)
        binding.bannerAds.addView(bannerView)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        mHotSearchViewModel = ViewModelProvider(this)[HotSearchViewModel::class.java]
        mLocalSearchAdapter = LocalSearchAdapter()
        // The order matters: loadLocalMedia hides rvSearch and posts its work, then
        // setupSearchList shows rvSearch and hides the local list. After onCreate returns, the
        // posted block runs and, if the library has items, shows the local list again.
        // mLocalSearchAdapter is created first because both of these steps use it.
        loadLocalMedia()
        setupSearchList()
        setupSearchView()
        setupClickListeners()
        loadBanner()

    }

    /**
     * The posted block runs on the main thread after onCreate finishes and uses the media items
     * present at that moment. A library holding only non-video items still takes the first branch,
     * so the local list is shown empty with the empty texts hidden.
     */
    private fun loadLocalMedia() {
        binding.rvSearch.visibility = View.GONE
        Handler(Looper.getMainLooper()).post {
            val mediaItems = MediaLibrary.getInstance().mediaItems
            if (mediaItems.isNotEmpty()) {
                // only videos are offered in the local search
                for (item in mediaItems) {
                    if (item.type == MediaItem.TYPE_VIDEO) localItems.add(item)
                }
                binding.rvSearchLocal.visibility = View.VISIBLE
                mLocalSearchAdapter.setItems(this, localItems)
                binding.rvSearchLocal.setLayoutManager(
                    LinearLayoutManager(
                        this,
                        LinearLayoutManager.VERTICAL,
                        false
                    )
                )
                binding.rvSearchLocal.setAdapter(mLocalSearchAdapter)
                binding.emptyTitleText.visibility = View.GONE
                binding.emptyDescText.visibility = View.GONE
                mLocalSearchAdapter.setOnItemClickListener { mediaItem ->
                    AttrResolver.openMedia(this, mediaItem, true)
                    AudioListFragment().onStop()
                }
            } else {
                binding.pbSearch.visibility = View.GONE
                binding.rvSearchLocal.visibility = View.GONE
                binding.emptyTitleText.visibility = View.VISIBLE
                binding.emptyDescText.visibility = View.VISIBLE
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Hides the keyboard and dismisses the latest retry snackbar. Being indefinite, it would
     * otherwise stay on screen.
     */
    override fun onPause() {
        super.onPause()
        Utils.hideKeyboard(binding.svSearch, this)
        if (null != snackbar) {
            snackbar!!.dismiss()
        }
    }

    /**
     * Only builds and stores the snackbar; the caller shows it. The retry action calls
     * searchViewModel.retry(), and its outcome comes back through the observers set in
     * observeSearchState.
     */
    private fun showRetrySnackbar() {
        snackbar = Snackbar.make(
            binding.contentLayout,
            R.string.error_load_more_videos,
            Snackbar.LENGTH_INDEFINITE
        )
            .setAction(R.string.btn_retry) {
                searchViewModel.retry()
            }
    }

    companion object
}

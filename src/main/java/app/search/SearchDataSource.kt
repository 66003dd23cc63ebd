/*
 * Loads search results page by page for a paging list, with the repository's page token as the
 * key. Each load posts LOADING, then launches a coroutine in the given scope under this source's
 * job that fetches a page, stores the next token and passes the items to the pager's callback.
 * Failures reach the exception handler, which posts an error state, and retry reruns the last
 * load.
 */
package app.search

import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource
import network.NetworkState
import app.repository.SearchRepository
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import videoplayer.musicplayer.mp4player.mediaplayer.youtube.model.SearchedVideo
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class SearchDataSource(
    private val searchRepository: SearchRepository,private val coroutineScope: CoroutineScope, private val channelId: String,
    private var searchQuery: String,private val emptySearchResultText: String
) : PageKeyedDataSource<String,
        SearchedVideo.Item>() {

    /**
     * Every launched load joins this job, so invalidate cancels all pending loads of this source.
     * A failed load leaves it active, so that retry can launch the load again.
     */
    private var job = SupervisorJob()
    /**
     * Token from the latest successful page, sent with the next query; null before the first load.
     */
    private var nextPageToken:String? = null
    /**
     * Set before each load to rerun that load and cleared on success, so after a failure it still
     * holds the failed load.
     */
    private var retryAction: (() -> Unit)? = null

    val loadState = MutableLiveData<NetworkState>()

    private fun createExceptionHandler() =
        object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
            CoroutineExceptionHandler {
            override fun handleException(
                context: CoroutineContext,
                exception: Throwable
            ) {
                // Errors land here because getOrThrow throws inside the launched coroutine;
                // retryAction is left set.
                loadState.postValue(NetworkState.error(exception.localizedMessage))
            }
        }

    private fun executeQuery(callback: (List<SearchedVideo.Item>) -> Unit) {
        loadState.postValue(NetworkState.LOADING)
        coroutineScope.launch(createExceptionHandler() + job) {
            val searchResult = searchRepository.search(
                searchQuery,
                channelId,
                nextPageToken
            ).getOrThrow()
            // Stored before the callback runs, so the onResult calls below read the token of the
            // page just fetched.
            nextPageToken = searchResult?.nextPageToken
            val items = searchResult?.items
            retryAction = null
            loadState.postValue(NetworkState.LOADED)
                callback(items ?: emptyList())
        }
    }

    fun retry() {
        val prevRetry = retryAction
        retryAction = null
        // The rerun load sets its own retryAction again before launching.
        prevRetry?.invoke()
    }

    override fun invalidate() {
        super.invalidate()
        job.cancel()
    }

    override fun loadInitial(
        params: LoadInitialParams<String>,
        callback: LoadInitialCallback<String, SearchedVideo.Item>
    ) {
        retryAction = {
            loadInitial(params, callback)
        }
        // No previous key; the next key is the token stored by executeQuery.
        executeQuery { items ->
            callback.onResult(items, null, nextPageToken)
        }
    }

    override fun loadAfter(
        params: LoadParams<String>,
        callback: LoadCallback<String, SearchedVideo.Item>
    ) {
        retryAction = {
            loadAfter(params, callback)
        }
        executeQuery { items ->
            callback.onResult(items, nextPageToken)
        }
    }

    override fun loadBefore(
        params: LoadParams<String>,
        callback: LoadCallback<String,
                SearchedVideo.Item>
    ) {
    }
}

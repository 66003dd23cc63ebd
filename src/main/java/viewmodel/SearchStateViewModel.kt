/*
 * Builds the paged result LiveData once, on the first search, and handles later searches by
 * invalidating the current source. The factory then creates a fresh SearchDataSource that reads
 * the stored query. Every source the factory creates is posted to dataSource, so the network state
 * and retry always follow the newest one. The boundary callback posts whether the list came back
 * empty or not.
 */
package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.repository.SearchRepository
import app.search.SearchDataSource
import network.NetworkState
import results.SearchResultList
import videoplayer.musicplayer.mp4player.mediaplayer.youtube.model.SearchedVideo

/**
 * The online search: each query gets a new SearchDataSource, whose pages fill the result list and
 * whose load state is the network state.
 */
class SearchStateViewModel : ViewModel() {
    private val repository = SearchRepository()
    /**
     * Read by the factory each time it creates a source, so search stores the new query before it
     * invalidates.
     */
    private var query = ""
    private val dataSource = MutableLiveData<SearchDataSource>()
    private val resultEmpty = MutableLiveData<Boolean>()
    private var results: LiveData<SearchResultList<SearchedVideo.Item>>? = null
    /**
     * switchMap drops the previous source's load state and follows only the source posted last.
     */
    private val networkState: LiveData<NetworkState> = Transformations.switchMap(dataSource) { it.loadState }

    private val factory = object : DataSource.Factory<String, SearchedVideo.Item>() {
        // Uses postValue because the paging library may call create off the main thread.
        override fun create(): DataSource<String, SearchedVideo.Item> =
            SearchDataSource(repository, viewModelScope, "", query, "").also { dataSource.postValue(it) }
    }

    private val boundary = object : PagedList.BoundaryCallback<SearchedVideo.Item>() {
        override fun onZeroItemsLoaded() = resultEmpty.postValue(true)
        override fun onItemAtFrontLoaded(itemAtFront: SearchedVideo.Item) = resultEmpty.postValue(false)
    }

    /** Searches the query: the first search starts the result list, a later one reloads it. */
    fun search(query: String) {
        this.query = query
        // Until the first search, results stays null and getSearchResults returns null.
        if (results == null) {
            results = LivePagedListBuilder(factory, SearchRepository.PAGE_SIZE)
                .setBoundaryCallback(boundary)
                .build()
        } else {
            // Invalidating makes the paged LiveData ask the factory again, which builds a source
            // for the new query.
            dataSource.value?.invalidate()
        }
    }

    fun updateSearch(query: String) = search(query)

    /** Repeats the load that failed. */
    fun retry() {
        dataSource.value?.retry()
    }

    fun isResultEmpty(): LiveData<Boolean> = resultEmpty

    fun getNetworkState(): LiveData<NetworkState>? = networkState

    fun getSearchResults(): LiveData<SearchResultList<SearchedVideo.Item>>? = results
}

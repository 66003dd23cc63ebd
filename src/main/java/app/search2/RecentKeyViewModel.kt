package app.search2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import database.RecentDao
import ie.x0_2
import kotlinx.coroutines.launch
import videoplayer.musicplayer.mp4player.mediaplayer.youtube.model.RecentSearch

class RecentKeyViewModel : ViewModel() {
    // Never assigned, so each database call below fails with a NullPointerException.
    private val dao: RecentDao? = null
    private var recentSearches: LiveData<List<RecentSearch>>? = null
    private var mutableRecent: MutableLiveData<List<RecentSearch>>? = null
    private var recentCache: List<RecentSearch>? = null

    fun addRecentToDatabase(key: RecentSearch) {
        viewModelScope.launch {
            dao!!.insert(key)
        }
    }

    fun fetchFromDb() {
        // Unlike the other launches, this one runs on the context given by x0_2.a().
        viewModelScope.launch(x0_2.a()) {
            setRecentCache(dao!!.getAll())
        }
    }

    /**
     * Only publishes the cached list without querying the database, so fetchFromDb must have
     * completed first or a null or stale list is posted.
     */
    fun getRecentFromDb() {
        viewModelScope.launch {
            mutableRecent!!.m(recentCache)
        }
    }

    fun getRecentSearches(): LiveData<List<RecentSearch>>? {
        return recentSearches
    }

    fun getRecentCache(): List<RecentSearch>? {
        return recentCache
    }

    fun removeAllHistoryKey() {
        viewModelScope.launch {
            dao!!.deleteAll()
        }
    }

    /**
     * Replaces the cache wholesale; null is accepted.
     */
    fun setRecentCache(recentCache: List<RecentSearch>?) {
        this.recentCache = recentCache
    }
}

package app.search2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import database.RecentDao
import videoplayer.musicplayer.mp4player.mediaplayer.AppConfig
import videoplayer.musicplayer.mp4player.mediaplayer.youtube.db.RecentDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import videoplayer.musicplayer.mp4player.mediaplayer.youtube.model.RecentSearch

class RecentKeyViewModel : ViewModel() {
    private val dao: RecentDao? = RecentDatabase.getInstance(AppConfig.instance).recentDao()
    private var recentSearches: LiveData<List<RecentSearch>>? = null
    private var mutableRecent: MutableLiveData<List<RecentSearch>>? = MutableLiveData()
    private var recentCache: List<RecentSearch>? = emptyList()

    fun addRecentToDatabase(key: RecentSearch) {
        viewModelScope.launch {
            dao!!.insert(key)
        }
    }

    fun fetchFromDb() {
        // Unlike the other launches, this one reads on the IO dispatcher; the list read is then
        // published too.
        viewModelScope.launch(Dispatchers.IO) {
            setRecentCache(dao!!.getAll())
            mutableRecent!!.postValue(recentCache)
        }
    }

    /**
     * Only publishes the cached list without querying the database: before fetchFromDb has
     * completed that is the empty or stale list, which fetchFromDb's own publish then replaces.
     */
    fun getRecentFromDb() {
        viewModelScope.launch {
            mutableRecent!!.setValue(recentCache)
        }
    }

    fun getRecentSearches(): LiveData<List<RecentSearch>>? {
        return mutableRecent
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

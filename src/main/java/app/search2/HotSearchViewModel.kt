package app.search2

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.ApiClient
import dg.b_2
import dg.d_2
import dg.s_2
import r6.e_2
import videoplayer.musicplayer.mp4player.mediaplayer.AppConfig
import videoplayer.musicplayer.mp4player.mediaplayer.youtube.model.HotSearchResponse

class HotSearchViewModel : ViewModel() {

    private val apiService: ApiClient = ApiClient.create(AppConfig.instance)
    private val suggestions = MutableLiveData<String>()
    private val loading = MutableLiveData<Boolean>()
    private val hotSearchResult = MutableLiveData<HotSearchResponse>()

    fun loadHotSearch() {
        loading.k(true)
        apiService.getService().getHotSearch(object : d_2<HotSearchResponse> {
            override fun onFailure(call: b_2<HotSearchResponse?>, t: Throwable) {
                loading.m(false)
                // The failure message, possibly null, goes into suggestions, which therefore
                // carries error text rather than search terms.
                suggestions.m(t.message)
            }

            override fun onResponse(call: b_2<HotSearchResponse?>, response: s_2<HotSearchResponse?>) {
                Log.d("mainurl", response.f().I().k().toString())
                Log.e("Success", e_2().l(response.a()))
                println(
                    "HotSearchViewModel.onResponse ${response.d()} // " +
                            response.a().toString()
                )
                // On an unsuccessful response only loading is cleared; hotSearchResult keeps its
                // previous value and nothing is posted to suggestions.
                if (response.d()) {
                    loading.m(false)
                    hotSearchResult.m(response.a())
                } else {
                    loading.m(false)
                }
            }
        })
    }

    /**
     * These getters expose the MutableLiveData itself, so observers can also write to it.
     */
    fun getSuggestions(): MutableLiveData<String> {
        return suggestions
    }

    fun getLoading(): MutableLiveData<Boolean> {
        return loading
    }

    fun getHotSearchResult(): MutableLiveData<HotSearchResponse> {
        return hotSearchResult
    }
}

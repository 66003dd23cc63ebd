/*
 * Fetches hot-search data and exposes it through three LiveData fields: a loading flag, the
 * response, and an error message. loadHotSearch posts true to the loading flag before the request
 * starts. Every outcome of the callback then sets the loading flag back to false. Because the
 * callback uses setValue, it must run on the main thread.
 */
package app.search2

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.ApiClient
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import videoplayer.musicplayer.mp4player.mediaplayer.AppConfig
import videoplayer.musicplayer.mp4player.mediaplayer.youtube.model.HotSearchResponse

class HotSearchViewModel : ViewModel() {

    private val apiService: ApiClient = ApiClient.create(AppConfig.instance)
    private val suggestions = MutableLiveData<String>()
    private val loading = MutableLiveData<Boolean>()
    private val hotSearchResult = MutableLiveData<HotSearchResponse>()

    fun loadHotSearch() {
        loading.postValue(true)
        apiService.getService().getHotSearch(object : Callback<HotSearchResponse> {
            override fun onFailure(call: Call<HotSearchResponse?>, t: Throwable) {
                loading.setValue(false)
                // A failure puts only the throwable's message here, which can be null.
                suggestions.setValue(t.message)
            }

            override fun onResponse(call: Call<HotSearchResponse?>, response: Response<HotSearchResponse?>) {
                Log.d("mainurl", response.raw().request().url().toString())
                Log.e("Success", Gson().toJson(response.body()))
                println(
                    "HotSearchViewModel.onResponse ${response.isSuccessful()} // " +
                            response.body().toString()
                )
                if (response.isSuccessful()) {
                    loading.setValue(false)
                    // A successful response publishes its body, which can itself be null.
                    hotSearchResult.setValue(response.body())
                } else {
                    // A non-successful response only clears the loading flag and leaves the result
                    // and the message unchanged.
                    loading.setValue(false)
                }
            }
        })
    }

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

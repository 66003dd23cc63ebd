/*
 * Gson maps the JSON allname array onto allname, a list of strings that defaults to empty.
 */
package videoplayer.musicplayer.mp4player.mediaplayer.youtube.model

import com.google.gson.annotations.SerializedName

data class HotSearchResponse(
    @SerializedName("allname")
    var allname: ArrayList<String> = arrayListOf()
)

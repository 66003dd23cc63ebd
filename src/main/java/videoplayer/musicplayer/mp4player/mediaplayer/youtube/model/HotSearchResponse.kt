package videoplayer.musicplayer.mp4player.mediaplayer.youtube.model

import s6.c_2

data class HotSearchResponse(
    @c_2("allname")
    var allname: ArrayList<String> = arrayListOf()
)

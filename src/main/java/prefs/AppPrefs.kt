package prefs

import android.preference.PreferenceManager
import videoplayer.musicplayer.mp4player.mediaplayer.AppConfig

/** Counters kept in the default preferences. */
object AppPrefs {
    private const val ADS_COUNT = "ads_count"

    /** How many times the search screen's online toggle has been switched. */
    fun getAdsCount(): Int = PreferenceManager.getDefaultSharedPreferences(AppConfig.instance).getInt(ADS_COUNT, 0)

    fun setAdsCount(count: Int) {
        PreferenceManager.getDefaultSharedPreferences(AppConfig.instance).edit().putInt(ADS_COUNT, count).apply()
    }
}

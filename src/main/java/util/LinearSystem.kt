package util

import android.content.Context
import android.widget.Toast
import com.renmerel.adengine.utils.EngineConstant

/**
 * Small UI helpers shared by the online screens.
 */
object LinearSystem {
    /**
     * Tells the user that the screen needs a connection.
     */
    fun showNoInternet(context: Context) {
        Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show()
    }

    /**
     * Sets the count of navigations since the last interstitial, as an ad that is about to show
     * starts the count again.
     */
    fun update(count: Int) {
        EngineConstant.LOCAL_AD_COUNT = count
    }
}

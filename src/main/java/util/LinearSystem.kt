package util

import android.content.Context
import android.widget.Toast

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
}

package videoplayer.musicplayer.mp4player.mediaplayer

import com.android.billingclient.api.BillingResult

/**
 * Told when the connection to the billing service is set up or lost.
 */
interface BillingSetupListener {
    fun onBillingServiceDisconnected()
    fun onBillingSetupFinished(billingResult: BillingResult)
}

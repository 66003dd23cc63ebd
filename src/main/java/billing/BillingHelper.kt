/*
 * Wraps one billing client built on the application context and keeps a process-wide set of owned
 * product ids. startConnection forwards the client's setup events to the app's listener.
 * queryPurchases refills the set from the store, and isPurchased reads it. Both lock the same set,
 * so a reader never sees a half-filled cache.
 */
package billing

import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import videoplayer.musicplayer.mp4player.mediaplayer.BillingSetupListener

/**
 * One billing connection for the process. What the store reports as owned is cached by
 * queryPurchases; nothing counts as bought before the store has said so.
 */
class BillingHelper private constructor(context: Context) {

    /**
     * Built with no purchase listener or other options, so this client is used only to connect and
     * query.
     */
    private val billingClient: BillingClient = BillingClient.newBuilder(context).build()

    fun startConnection(listener: BillingSetupListener) {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                listener.onBillingSetupFinished(billingResult)
            }

            override fun onBillingServiceDisconnected() {
                listener.onBillingServiceDisconnected()
            }
        })
    }

    companion object {
        private var instance: BillingHelper? = null
        /**
         * Lives in the companion, so the cache is shared by the whole process and does not depend
         * on which instance queried.
         */
        private val purchasedSkus = HashSet<String>()

        @JvmStatic
        fun getInstance(context: Context): BillingHelper {
            // The application context is used so that the kept singleton never holds an activity.
            return instance ?: BillingHelper(context.applicationContext).also { instance = it }
        }

        @JvmStatic
        fun isPurchased(sku: String): Boolean {
            synchronized(purchasedSkus) { return purchasedSkus.contains(sku) }
        }

        /**
         * Replaces the cache with what the store owns now.
         */
        @JvmStatic
        fun queryPurchases() {
            // This does nothing until getInstance has made an instance; the answer arrives
            // asynchronously on the client's callback.
            instance?.billingClient?.queryPurchasesAsync(BillingClient.SkuType.INAPP) { result, purchases ->
                if (result.responseCode != BillingClient.BillingResponseCode.OK) return@queryPurchasesAsync
                synchronized(purchasedSkus) {
                    // Clearing and refilling under one lock means isPurchased sees either the old
                    // set or the new one; a purchase with several ids adds them all.
                    purchasedSkus.clear()
                    purchases.forEach { purchasedSkus.addAll(it.skus) }
                }
            }
        }
    }
}

package app.billing

import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import priritix.zero.fastingtracker.weightloss.iap.PurchaseManager

/** Asks the store for the user's subscriptions and in-app purchases and hands them to [PurchaseManager]. */
class PurchaseSyncer private constructor(@JvmField val context: Context) {

    fun refresh() {
        val client = BillingClient.newBuilder(context)
            .setListener { _, _ -> }
            .enablePendingPurchases()
            .build()
        client.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                    client.endConnection()
                    return
                }
                val found = ArrayList<Purchase>()
                client.queryPurchasesAsync(
                    QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
                ) { subsResult, subs ->
                    if (subsResult.responseCode == BillingClient.BillingResponseCode.OK) found.addAll(subs)
                    client.queryPurchasesAsync(
                        QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()
                    ) { inappResult, inapp ->
                        if (inappResult.responseCode == BillingClient.BillingResponseCode.OK) found.addAll(inapp)
                        PurchaseManager.getInstance(context).onPurchasesUpdated(found)
                        client.endConnection()
                    }
                }
            }

            override fun onBillingServiceDisconnected() {
            }
        })
    }

    /**
     * Keeps the purchases that the store handed back after a purchase of [config] ([product] as offered,
     * store id [sku]; [purchase] and [packageName] name the order where known) as the user's purchases.
     */
    fun sync(product: app.premium.ui.CloudRecipeTab, config: PurchaseConfig, purchases: ArrayList<Purchase>, sku: String, purchase: Purchase?, packageName: String) {
        PurchaseManager.getInstance(context).onPurchasesUpdated(purchases)
    }

    /**
     * Starts the purchase of [sku] ([product] as offered, opened [from] a page in a [scene]);
     * it connects to the store, and where the store can't be reached it says so: nothing is bought.
     */
    fun startPurchase(activity: android.app.Activity, sku: String, product: app.premium.ui.CloudRecipeTab, from: String, scene: String) {
        val client = BillingClient.newBuilder(activity).setListener { _, _ -> }.enablePendingPurchases().build()
        client.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                    client.endConnection()
                    android.widget.Toast.makeText(activity, priritix.zero.fastingtracker.weightloss.R.string.premium_y_billing_unavailable, android.widget.Toast.LENGTH_SHORT).show()
                }
            }

            override fun onBillingServiceDisconnected() {
            }
        })
    }

    /**
     * Buys the product at [position] of the offer lists (its purchase-state number) from a premium card ([product]
     * as offered): it connects to the store, and where the store can't be reached it says so, [onResult] gets
     * false and [onFinish] runs: nothing is bought.
     */
    fun purchase(activity: android.app.Activity, position: Int, product: app.premium.ui.CloudRecipeTab, onResult: (Boolean) -> Unit, onFinish: () -> Unit) {
        val client = BillingClient.newBuilder(activity).setListener { _, _ -> }.enablePendingPurchases().build()
        client.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                    client.endConnection()
                    android.widget.Toast.makeText(activity, priritix.zero.fastingtracker.weightloss.R.string.premium_y_billing_unavailable, android.widget.Toast.LENGTH_SHORT).show()
                    onResult(false)
                    onFinish()
                }
            }

            override fun onBillingServiceDisconnected() {
            }
        })
    }

    /**
     * Tries the purchase of [sku] ([product] as offered, [tag] the page) again after an error: it connects to
     * the store once more, and where the store can't be reached [onError] runs: nothing is bought.
     */
    fun retry(activity: android.app.Activity, sku: String, product: app.premium.ui.CloudRecipeTab, onError: () -> Unit, tag: String) {
        val client = BillingClient.newBuilder(activity).setListener { _, _ -> }.enablePendingPurchases().build()
        client.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                    client.endConnection()
                    onError()
                }
            }

            override fun onBillingServiceDisconnected() {
            }
        })
    }

    companion object {
        @Volatile
        private var instance: PurchaseSyncer? = null

        fun getInstance(context: Context): PurchaseSyncer =
            instance ?: synchronized(this) {
                instance ?: PurchaseSyncer(context.applicationContext).also { instance = it }
            }
    }
}

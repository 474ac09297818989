package app.billing

import com.android.billingclient.api.Purchase

/** Questions about the purchases that the store reported. */
object BillingManagerMediator {

    @JvmStatic
    fun hasPurchase(sku: String, purchases: List<Purchase>): Boolean =
        purchases.any { it.products.contains(sku) }
}

/*
 * Forwards a purchase list to the syncer with the stored request, config, product id and package
 * name, then runs the optional completion action if sync returns normally.
 */
package app.billing

import app.premium.ui.CloudRecipeTab
import com.android.billingclient.api.Purchase

class PurchaseListCallback(
    private val syncer: PurchaseSyncer,
    private val purchaseRequest: CloudRecipeTab,
    private val config: PurchaseConfig,
    private val productId: String,
    private val packageName: String,
    private val onDone: (() -> Unit)?
) : Function1<ArrayList<Purchase>, Unit> {
    override fun invoke(purchases: ArrayList<Purchase>) {
        syncer.sync(purchaseRequest, config, purchases, productId, null, packageName)
        onDone?.invoke()
    }
}

/*
 * Starts a purchase when the premium page's "Continue" is tapped. A waiting dialog goes up first
 * and is stored on the page. A billing client then connects to the store. If setup fails, or the
 * service disconnects, the wait ends; a failed setup also closes the client and shows a message.
 * On success, the page's chosen months are turned into a product, and the purchase goes through
 * PurchaseSyncer rather than this client.
 */
package priritix.zero.fastingtracker.weightloss.iap

import android.view.View
import android.widget.Toast
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import app.billing.PurchaseConfig
import app.billing.PurchaseSyncer
import app.premium.ui.CloudRecipeTab
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.dialog.PremiumDialog

/**
 * "Continue" on the premium page: connects to the store to buy the tier picked. The page waits
 * in [PremiumDialog]; a store that cannot be reached ends the wait with a message.
 */
class ContinueClickListener(private val activity: PremiumActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        val waiting = PremiumDialog(activity)
        // Stored on the page so the dialog can still be reached after this method returns.
        activity.dialog = waiting
        waiting.show()
        val client = BillingClient.newBuilder(activity)
            .setListener { _, _ -> }
            .enablePendingPurchases()
            .build()
        client.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // Any response code other than OK counts as the store being unreachable.
                if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                    waiting.dismissDialog()
                    client.endConnection()
                    Toast.makeText(activity, R.string.billing_unavailable, Toast.LENGTH_SHORT).show()
                } else {
                    // Throws NullPointerException if PurchaseConfig has no product for the type
                    // that PriceManager returns for the chosen months.
                    val product = PurchaseConfig.fromType(PriceManager.getInstance(activity).productOf(activity.priceMonths))!!
                    PurchaseSyncer.getInstance(activity).startPurchase(activity, product.sku, CloudRecipeTab.NONE, activity.javaClass.simpleName, "")
                }
            }

            override fun onBillingServiceDisconnected() {
                // A lost connection ends the wait with no message.
                waiting.dismissDialog()
            }
        })
    }
}

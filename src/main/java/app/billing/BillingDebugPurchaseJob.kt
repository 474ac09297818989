/*
 * Builds a purchase JSON string from the current time and the product id, saves it in shared
 * preferences, and hands a single Purchase made from it to the purchase-list callback, so the
 * billing flow can be exercised as if the store had reported it.
 */
package app.billing

import androidx.fragment.app.FragmentActivity
import app.billing.PreferencesHolder
import codec.StringDecoder
import app.util.StringBuilderOutlines
import com.android.billingclient.api.Purchase
import com.google.android.gms.internal.fitness.a_2

class BillingDebugPurchaseJob(
    private val productId: String,
    private val activity: FragmentActivity,
    private val purchaseUpdateListenerResult: PurchaseListCallback
) {
    fun run() {
        val purchaseTime = System.currentTimeMillis()
        // The order id is a second clock reading, so it equals the purchase time or is a few
        // milliseconds later.
        val orderId = System.currentTimeMillis()

        // Builds a fake purchase JSON for debugging the billing flow.
        val builder = StringBuilder()
        StringBuilderOutlines.appendWithLong(purchaseTime, "", "", builder)
        builder.append(StringDecoder.decode("", ""))
        a_2.c(productId, "", "", builder)
        val originalJson = builder.append(orderId)
            .append(StringDecoder.decode("", "")).toString()

        // The JSON is written before the callback runs, so it is stored even if syncing throws.
        val prefs = PreferencesHolder.FACTORY.get(activity)
        prefs.sharedPreferences.edit()
            .putString(StringDecoder.decode("", ""), originalJson).apply()

        purchaseUpdateListenerResult(arrayListOf(Purchase(originalJson, StringDecoder.decode("", ""))))
    }
}

/*
 * Waits half a second, then runs the debug purchase job on the main thread, so its preference
 * write and purchase callback run there whatever dispatcher called run.
 */
package app.billing

import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class StartBillingDebugJob(
    private val productId: String,
    private val activity: FragmentActivity,
    private val purchaseUpdateListenerResult: PurchaseListCallback
) {
    suspend fun run() {
        delay(500)
        withContext(Dispatchers.Main) {
            BillingDebugPurchaseJob(
                productId,
                activity,
                purchaseUpdateListenerResult
            ).run()
        }
    }
}

/*
 * Coroutine exception handler for a purchase flow. When a coroutine it is installed in fails, it
 * shows the exception message, closes the shared purchase dialog and retries syncing the
 * configured SKU.
 */
package app.billing

import androidx.fragment.app.FragmentActivity
import app.analytics.EventTracker2
import app.premium.ui.CloudRecipeTab
import app.purchase.PurchaseDialog
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

class BillingErrorHandler(
    private val jobRef: Ref.ObjectRef<PurchaseDialog?>,
    private val syncer: PurchaseSyncer,
    private val activity: FragmentActivity,
    private val config: PurchaseConfig,
    private val purchaseRequest: CloudRecipeTab,
    private val onError: () -> Unit,
    private val tag: String
) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // An exception without a message skips the notice but still gets the cleanup and retry
        // below.
        exception.message?.let { EventTracker2.Notifier.showMessage(activity, it) }
        jobRef.element?.dismissDialog()
        // Clearing the shared reference tells the other holders that the dialog is gone and
        // prevents a second dismiss.
        jobRef.element = null
        // A failing retry is only printed, so the handler itself never throws.
        try {
            syncer.retry(activity, config.sku, purchaseRequest, onError, tag)
        } catch (ign: Exception) {
            ign.printStackTrace()
        }
    }
}

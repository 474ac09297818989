package app.purchase

import android.app.Dialog

/**
 * The dialog that shows while a purchase is on its way. Gap of the first commit, written from its caller
 * (app/billing/BillingErrorHandler dismisses it when the purchase fails).
 */
class PurchaseDialog(private val dialog: Dialog) {
    fun dismissDialog() {
        if (dialog.isShowing) dialog.dismiss()
    }
}

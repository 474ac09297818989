/*
 * Listens to the end-fast action dialog. Confirming stops the fragment's fast, and both buttons
 * log the popup event only when shouldLog is set.
 */
package priritix.zero.fastingtracker.weightloss.page.fasts.processing

import androidx.fragment.app.FragmentActivity
import app.analytics.CoreEventAnalyticsHelper
import app.dialog.ActionDialog
import codec.StringDecoder

class ProcessingDialogCallback(
    private val shouldLog: Boolean,
    private val activity: FragmentActivity,
    private val fragment: ProcessingFragment5
) : ActionDialog.ActionListener {
    override fun onConfirm() {
        if (shouldLog) {
            CoreEventAnalyticsHelper.get(activity).logEndFastingPopup(StringDecoder.decode("", ""))
        }
        // The stop code is 4 when logging is on and 1 when it is off, so the two dialog paths
        // reach stopFasting with different codes.
        fragment.stopFasting(if (shouldLog) 4 else 1)
    }

    override fun onCancel() {
        if (shouldLog) {
            CoreEventAnalyticsHelper.get(activity).logEndFastingPopup(StringDecoder.decode("", ""))
        }
    }
}

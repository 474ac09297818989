/*
 * Builds and shows a one-message dialog at once; cancelable decides whether back can close it, and
 * onDismiss runs however it closes.
 */
package priritix.zero.fastingtracker.weightloss.page.start

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import priritix.zero.fastingtracker.weightloss.R

/** The short guide shown once a fast has started. */
object StartGuideDialog {
    @JvmStatic
    fun show(context: Context, cancelable: Boolean, onDismiss: DialogInterface.OnDismissListener) {
        // OK has no listener, so it only dismisses.
        AlertDialog.Builder(context)
            .setMessage(R.string.start_guide_message)
            .setPositiveButton(android.R.string.ok, null)
            .setCancelable(cancelable)
            .setOnDismissListener(onDismiss)
            .show()
    }
}

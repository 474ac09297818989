package app.challenge

import android.app.Activity
import app.dialog.ConfirmDialogFragment

/**
 * Answer of the dialog that warns a picked start time overlaps a logged fast (which ends at
 * endTimestamp): the choice goes on to the callback.
 */
class DurationListener(
    val activity: Activity,
    val endTimestamp: Long,
    val callback: ConfirmDialogFragment.ConfirmListener,
) : ConfirmDialogFragment.ConfirmListener {
    override fun onPositive() {
        callback.onPositive()
    }

    override fun onNegative() {
        callback.onNegative()
    }
}

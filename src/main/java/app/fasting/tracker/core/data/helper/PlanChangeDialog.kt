package app.fasting.tracker.core.data.helper

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.dialog.ActionDialog

/**
 * Gap of the first commit, written from its caller (WeeklyPlanEditActivity): asks, with its message, whether a
 * time change may go ahead, and tells the listener the answer (`app.dialog.ActionDialog`'s listener).
 */
object PlanChangeDialog {
    fun show(activity: FragmentActivity, fragmentManager: FragmentManager, message: String, listener: ActionDialog.ActionListener): AlertDialog =
        AlertDialog.Builder(activity)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok) { _, _ -> listener.onConfirm() }
            .setNegativeButton(android.R.string.cancel) { _, _ -> listener.onCancel() }
            .show()
}

/*
 * An alert whose message comes from the listener when it also implements LimitWarningCallback, and
 * is empty otherwise. OK sends onConfirm and Cancel sends onCancel. Closing it any other way tells
 * the listener nothing.
 */
package dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import plans.LimitWarningCallback

/** Warns that a chosen start time makes the fast longer than its limit; [listener] hears keep or go back. */
class LimitWarningDialog : DialogFragment() {
    interface Listener {
        fun onConfirm()
        fun onCancel()
    }

    var listener: Listener? = null

    fun showDialog(manager: FragmentManager) {
        show(manager, LimitWarningDialog::class.java.simpleName)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Read once when the dialog is built, so the listener must be set before showDialog.
        val message = (listener as? LimitWarningCallback)?.message() ?: ""
        return AlertDialog.Builder(requireContext())
            .setMessage(message)
            .setPositiveButton(android.R.string.ok) { _, _ -> listener?.onConfirm() }
            .setNegativeButton(android.R.string.cancel) { _, _ -> listener?.onCancel() }
            .create()
    }
}

/*
 * An alert that shows the caller-set content as its message: OK calls onConfirm and Cancel calls
 * onCancel. Content and listener are plain fields that must be set before showDialog, since they
 * are read once when the dialog is built. Dismissing the dialog other than by a button reports
 * nothing.
 */
package dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/** Asks before the fasting timer restarts: [content] as the question; [listener] hears the answer. */
class RestartConfirmDialog : DialogFragment() {
    interface Listener {
        fun onConfirm()
        fun onCancel()
    }

    var content: String = ""
    var listener: Listener? = null

    fun showDialog(manager: FragmentManager) {
        show(manager, RestartConfirmDialog::class.java.simpleName)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(content)
            .setPositiveButton(android.R.string.ok) { _, _ -> listener?.onConfirm() }
            .setNegativeButton(android.R.string.cancel) { _, _ -> listener?.onCancel() }
            .create()
}

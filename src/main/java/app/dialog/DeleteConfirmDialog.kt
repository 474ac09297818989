package app.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.common.ActionSource

/**
 * Gap of the first commit (no file holds it), written from its caller `app/galnevel/VelmeVioItemClickHandler`:
 * asks whether a logged record is to be deleted. It shows [content]; its confirm button tells
 * [confirmListener] and closes it; however it closes, [dismissListener] is told.
 */
class DeleteConfirmDialog : DialogFragment() {
    var content: String = ""
    var confirmListener: ActionSource.Listener? = null
    var dismissListener: (() -> Unit)? = null

    fun showDialog(manager: FragmentManager) {
        show(manager, "delete_confirm_dialog")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext())
            .setMessage(content)
            .setPositiveButton(android.R.string.ok) { _, _ -> confirmListener?.onAction() }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.invoke()
    }
}

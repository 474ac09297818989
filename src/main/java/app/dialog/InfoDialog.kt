/*
 * A DialogFragment that builds a plain AlertDialog from content and listener. Both are read when
 * the dialog is created, so they must be set before showDialog.
 */
package app.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import priritix.zero.fastingtracker.weightloss.R

/** A message ([content]) with confirm and cancel buttons; confirm tells [listener]. */
class InfoDialog : DialogFragment() {
    var content: String = ""
    /**
     * When null, confirm only closes the dialog.
     */
    var listener: ConfirmDialog.ActionListener? = null

    /**
     * Cancel is given no listener, so it only closes.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(content)
            .setPositiveButton(R.string.confirm) { _, _ -> listener?.onConfirm() }
            .setNegativeButton(R.string.cancel, null)
            .create()

    fun showDialog(manager: FragmentManager) {
        show(manager, TAG)
    }

    companion object {
        private const val TAG = "info_dialog"
    }
}

/*
 * A DialogFragment alert with a fixed end-fasting message: OK calls the listener's onConfirm and
 * Cancel only closes. The listener is a plain field set after creation, so a dialog rebuilt by the
 * fragment manager has none and OK then calls nothing.
 */
package dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import priritix.zero.fastingtracker.weightloss.R

/** Asks before a fast that has just begun is ended; [listener] runs on confirm. */
class EndFastingConfirmDialog : DialogFragment() {
    interface Listener {
        fun onConfirm()
    }

    var listener: Listener? = null

    fun showDialog(manager: FragmentManager) {
        // Tagged by the simple class name.
        show(manager, EndFastingConfirmDialog::class.java.simpleName)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(getString(R.string.end_fasting_confirm))
            .setPositiveButton(android.R.string.ok) { _, _ -> listener?.onConfirm() }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
}

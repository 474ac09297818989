package dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import priritix.zero.fastingtracker.weightloss.R

/** Asks whether to change a period ([period], by its index) of the plan; [listener] runs on confirm. */
class PeriodDialog : DialogFragment() {
    interface Listener {
        fun onConfirm()
    }

    var hostContext: Context? = null
    var period: Int = 0
    var fromProcessing: Boolean = false
    var listener: Listener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(getString(R.string.edit_period_confirm))
            .setPositiveButton(android.R.string.ok) { _, _ -> listener?.onConfirm() }
            .setNegativeButton(android.R.string.cancel, null)
            .create()

    /** Closes the dialog if it is shown, also after the host saved its state. */
    fun dismissDialog() {
        if (isAdded) dismissAllowingStateLoss()
    }
}

/*
 * An alert with the fixed restart-timer message; only OK reaches the listener, through onConfirm,
 * while Cancel closes without a call. It shares its message resource with PlanSetupDialog but is
 * tagged in showDialog by its own class name.
 */
package dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import priritix.zero.fastingtracker.weightloss.R

/** Offers to restart the fasting timer; [listener] runs on confirm. */
class RestartTipDialog : DialogFragment() {
    interface Listener {
        fun onConfirm()
    }

    var listener: Listener? = null

    fun showDialog(manager: FragmentManager) {
        show(manager, RestartTipDialog::class.java.simpleName)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(getString(R.string.confirm_restart_timer_content))
            .setPositiveButton(android.R.string.ok) { _, _ -> listener?.onConfirm() }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
}

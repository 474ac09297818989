package priritix.zero.fastingtracker.weightloss.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import app.base.BaseDialogFragment
import priritix.zero.fastingtracker.weightloss.R

/**
 * Gap of the first commit, written from its reader (page.daily.DailyWeightActivity's import button): asks whether to
 * import the weights from Google Fit; [listener] gets the answer.
 */
class ImportDataDialog(private val listener: Listener) : BaseDialogFragment() {
    interface Listener {
        fun onCancel()
        fun onConfirm()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.import_weight_data_tv)
            .setPositiveButton(android.R.string.ok) { _, _ -> listener.onConfirm() }
            .setNegativeButton(android.R.string.cancel) { _, _ -> listener.onCancel() }
            .create()
}

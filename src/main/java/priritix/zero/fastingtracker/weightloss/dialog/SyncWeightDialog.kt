package priritix.zero.fastingtracker.weightloss.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import app.base.BaseDialogFragment
import priritix.zero.fastingtracker.weightloss.R

/**
 * Gap of the first commit, written from its reader (page.daily.DailyWeightActivity): shows that the weights are
 * being synced; the page closes it on the next weight event.
 */
class SyncWeightDialog : BaseDialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext()).setMessage(R.string.sync_data).create()
}

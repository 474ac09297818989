package dialogs

import android.content.Context
import androidx.appcompat.app.AlertDialog
import priritix.zero.fastingtracker.weightloss.R

/**
 * Gap of the first commit, written from its caller (the guide's quick-plan page, `GuideQuickPlanProcessingNewFragment`):
 * once the fast has reached its goal, asks whether to end it; the listener ends it.
 */
class EndFastingDialog(private val context: Context?, private val listener: Listener) {
    interface Listener {
        fun onEndFasting()
    }

    fun show() {
        val context = context ?: return
        AlertDialog.Builder(context)
            .setMessage(R.string.end_fasting_confirm)
            .setPositiveButton(android.R.string.ok) { _, _ -> listener.onEndFasting() }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}

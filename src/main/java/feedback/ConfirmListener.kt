package feedback

import app.dialog.ActionDialogFragment
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.FastingNewFeedBackActivity

/** "Leave without sending?": leaving closes the page, the other button keeps it open. */
class ConfirmListener(private val activity: FastingNewFeedBackActivity) : ActionDialogFragment.ActionListener {
    override fun onClose() {
        activity.finish()
    }

    override fun onOpenSettings() {}
}

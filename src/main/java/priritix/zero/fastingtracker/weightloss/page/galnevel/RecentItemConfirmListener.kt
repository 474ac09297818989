package priritix.zero.fastingtracker.weightloss.page.galnevel

import app.dialog.ConfirmDialog
import app.model.DiaryEntry

/** The confirmed delete of a recent food: the recent screen drops it from its list. */
class RecentItemConfirmListener(
    private val activity: GalneVelRecentActivity,
    private val entry: DiaryEntry
) : ConfirmDialog.ActionListener {
    override fun onConfirm() {
        activity.removeRecent(entry)
    }
}

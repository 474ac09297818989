package app.listeners

import androidx.fragment.app.FragmentActivity
import app.base.BaseDialog
import app.dialog.DateTimePickerDialog
import app.repository.FastingManager
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.GuideQuickPlanProcessingFragment

/**
 * The guide's running quick plan: the start time picked in the picker becomes the fast's start
 * (as the processing page's own start-time edit sets it), then the picker closes.
 */
class StartTimePickedListener(
    private val startTime: Long,
    private val activity: FragmentActivity,
    private val fragment: GuideQuickPlanProcessingFragment
) : DateTimePickerDialog.TimeSelectionListener {
    override fun onTimeSelected(dialog: BaseDialog, time: Long) {
        if (time != startTime && fragment.isAdded) {
            val manager = FastingManager.getInstance(activity)
            manager.userStartTime = time
            manager.plan.planStartTimestamp = time
            manager.plan.periodModelList[0].startTimestamp = time
            manager.updatePlanStatus(activity)
            manager.refreshFastingState(activity)
        }
        dialog.dismiss()
    }
}

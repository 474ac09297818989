package app.ui.listeners

import androidx.fragment.app.FragmentActivity
import app.repository.FastingManager
import dialogs.ConfirmDialog
import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType

/** The user confirmed switching to the quick plan [type] while a fast runs: the plan changes. */
class QuickPlanSwitchListener(
    private val manager: FastingManager,
    private val activity: FragmentActivity,
    private val type: FastingPlanType,
    private val host: PlanTabsFragment
) : ConfirmDialog.Listener {
    override fun onConfirm() {
        manager.changePlan(activity, type, host.tabType)
        if (host.isAdded) {
            host.reloadPlans(false)
        }
    }
}

package cards

import dialogs.PlanSetupDialog
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.FastingProcessingFragment

/** The fasting processing page's answer to the plan setup dialog: start the fast. */
class PlanSetupListener(private val fragment: FastingProcessingFragment) : PlanSetupDialog.Listener {
    override fun onConfirm() {
        fragment.recordFastingAction(1)
    }
}

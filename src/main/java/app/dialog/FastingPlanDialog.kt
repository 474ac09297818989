/*
 * Holds a plan ID and three callbacks for confirm, cancel and skip, each given the start-fasting
 * guide activity, in a dialog using the base dialog theme.
 */
package app.dialog

import app.base.BaseDialog
import app.plan.FastingPlan
import model.FastingStage
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.page.start.XGuideStartFastingActivity

class FastingPlanDialog(
    activity: XGuideStartFastingActivity,
    val planId: Int,
    val onConfirm: (XGuideStartFastingActivity, FastingPlan, FastingStage) -> Unit,
    val onCancel: (XGuideStartFastingActivity) -> Unit,
    val onSkip: (XGuideStartFastingActivity, FastingStage) -> Unit
) : BaseDialog(activity, R.style.DTDBaseDialog) {

    var selectedId: Int? = null

    init {
        lazy {
        }
    }
}

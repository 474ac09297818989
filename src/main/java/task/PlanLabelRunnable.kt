package task

import android.view.View
import android.widget.TextView
import app.challenge.FastingPlanHelper
import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType

/** Posted on a timeline row's last stage dot: fills the row's stage label with the monthly plan's week. */
class PlanLabelRunnable(val label: TextView, val anchor: View, val planType: FastingPlanType, val kind: Int) : Runnable {
    override fun run() {
        label.text = FastingPlanHelper.getStageText(anchor.context, planType)
    }
}

package app.tasks

import android.view.View
import android.widget.TextView
import app.challenge.FastingPlanHelper
import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType

/**
 * Posted to the Me tab's fasting card's icon (`app/mine/FastingStatusHolder`, kind 1) when
 * `MineConfig.fastingDurationTextKey` is 0. No line tells what its popup holds; in its plainest form it puts
 * the plan's week label in the card's text once the icon is laid out.
 */
class DelayedCreatePopupTask(
    val textView: TextView,
    val anchor: View,
    val planType: FastingPlanType,
    val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            1 -> textView.text = FastingPlanHelper.getWeekLabel(anchor.context, planType)
        }
    }
}

/*
 * Applies one screen change chosen by kind: select a custom weekly plan, open a status screen,
 * show or hide a result card, hide a text view, or close the goal screen. The target must be the
 * type that the kind casts to. Only kinds 2 and 3 read p1, and Unit is always returned.
 */
package app.fasting.dispatch

import android.content.Intent
import android.view.View
import android.widget.TextView
import app.dialog.WeightEntryFragment
import app.model.WeightModel
import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType
import priritix.zero.fastingtracker.weightloss.page.galnevel.GalneVelAdjustGoalActvitiy
import priritix.zero.fastingtracker.weightloss.page.fasts.list.FastingPlanListActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment7
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.status.Fasting24OutStatusActivity

class UiVisibilityFunction(
    val target: Any,
    val kind: Int,
) : Function1<Any?, Any> {

    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                (target as FastingPlanListActivity).selectPlanType(FastingPlanType.WEEKLY_PLAN_USER_CUSTOM)
            }
            1 -> {
                val activity = (target as ProcessingFragment7).activity
                if (activity != null) {
                    activity.startActivity(Intent(activity, Fasting24OutStatusActivity::class.java))
                }
            }
            2 -> {
                // A null weight model hides the result card, and any non-null model shows it.
                val model = p1 as WeightModel?
                (target as WeightEntryFragment).resultCard.visibility = if (model != null) View.VISIBLE else View.GONE
            }
            3 -> {
                // The view is hidden only when the value is exactly 1.0f; any other value, such as
                // 0.99f, leaves visibility unchanged. A non-Float argument throws.
                if ((p1 as Float) == 1.0f) {
                    (target as TextView).visibility = View.GONE
                }
            }
            else -> {
                (target as GalneVelAdjustGoalActvitiy).finish()
            }
        }
        return Unit
    }
}

package app.fasting.widget

import android.view.View
import app.fasting.plans.PlanAdapter
import plan.FastingPlanCategory

/** Click action picked by [kind] on [target]; 1: the explore page's intermediate card opens its plan group. */
class WidgetActionFunction(val target: Any, val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        (target as PlanAdapter).listener.openPlanCategory(FastingPlanCategory.MEDIUM)
    }
}

package app.ui.lookup

import android.view.View
import app.fasting.plans.PlanAdapter
import plan.FastingPlanCategory

/** Click action picked by [kind] on [target]; 2: the explore page's autophagy/recipe card opens its plan group. */
class ListenerAction(val target: Any, val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        (target as PlanAdapter).listener.openPlanCategory(FastingPlanCategory.AUTOPHAGY)
    }
}

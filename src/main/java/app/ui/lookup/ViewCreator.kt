package app.ui.lookup

import app.ui.listeners.PlanTabsFragment
import priritix.zero.fastingtracker.weightloss.R

/** Finds a view of the page [target] lazily; [kind] tells the pages that share it apart. */
class ViewCreator(private val target: Any, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        // the plan page's list of all plans
        2 -> (target as PlanTabsFragment).requireView().findViewById<android.view.View>(R.id.plan_tabs_all_plans)
        else -> throw IllegalArgumentException("kind $kind")
    }
}

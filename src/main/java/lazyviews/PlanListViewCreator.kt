package lazyviews

import app.ui.listeners.PlanTabsFragment
import priritix.zero.fastingtracker.weightloss.R

/** Finds the plan page's plan list of the tab picked ([kind] tells the pages that share it apart). */
class PlanListViewCreator(private val fragment: PlanTabsFragment, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = fragment.requireView().findViewById(R.id.plan_tabs_plan_list)
}

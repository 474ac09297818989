package lazyviews

import app.ui.listeners.PlanTabsFragment
import priritix.zero.fastingtracker.weightloss.R

/** Finds the plan page's first row of tabs ([kind] tells the pages that share it apart). */
class TabListViewCreator(private val fragment: PlanTabsFragment, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = fragment.requireView().findViewById(R.id.plan_tabs_tab_one)
}

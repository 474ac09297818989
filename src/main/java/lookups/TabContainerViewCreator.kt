package lookups

import app.ui.listeners.PlanTabsFragment
import priritix.zero.fastingtracker.weightloss.R

/** Finds the plan page's tab layout ([kind] tells the pages that share it apart). */
class TabContainerViewCreator(private val fragment: PlanTabsFragment, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = fragment.requireView().findViewById(R.id.plan_tabs_tab_container)
}

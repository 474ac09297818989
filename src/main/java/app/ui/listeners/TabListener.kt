/*
 * Handles taps on the plan-category tab strip: it stores the tapped tab as the host's entryPoint
 * before reloading, then records the click and centres that tab in its list.
 */
package app.ui.listeners

import plantabs.FastingPlanCategory as PlanTab
import app.fasting.view.SingleSelectAdapter

class TabListener(
    val host: PlanTabsFragment,
) : SingleSelectAdapter.OnItemClickListener<PlanTab> {
    override fun onItemClick(position: Int, tab: PlanTab) {
        with(host) {
            entryPoint = tab
            reloadPlans(false)
            trackTabClick(tab)
            scrollTabToCenter(getTabOneList(), position)
        }
    }
}

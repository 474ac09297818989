package app.ui.listeners

import app.fasting.view.PlanTab
import app.fasting.view.SingleSelectAdapter

class TabListener(
    val host: PlanTabsFragment,
) : SingleSelectAdapter.OnItemClickListener<PlanTab> {
    override fun onItemClick(position: Int, tab: PlanTab) {
        with(host) {
            tabType = tab
            reloadPlans(false)
            trackTabClick(tab)
            scrollToTab(tabSectionTabs, position)
        }
    }
}

package app.ui.listeners

import app.fasting.view.PlanTab
import app.fasting.view.SingleSelectAdapter

/**
 * Handles taps on pager section tabs by marking the selection in pagerSectionAdapter and storing
 * the tab as tabType, not entryPoint, before reloading, recording the click and scrolling
 * pagerSectionTabs.
 */
class PagerTabListener(
    val host: PlanTabsFragment,
) : SingleSelectAdapter.OnItemClickListener<PlanTab> {
    override fun onItemClick(position: Int, tab: PlanTab) {
        with(host) {
            pagerSectionAdapter.selectItem(tab)
            tabType = tab
            reloadPlans(false)
            trackTabClick(tab)
            scrollToTab(pagerSectionTabs, position)
        }
    }
}

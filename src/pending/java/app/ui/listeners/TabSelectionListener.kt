/*
 * Handles a click on the plan tab bar by highlighting the tab, recording it as selected, leaving
 * edit mode, applying it, and then scrolling the plans list to position i.
 */
package app.ui.listeners

import app.plantabs.PlanTab
import app.plantabs.PlanTabBar

class TabSelectionListener(val fragment: PlanTabsFragment) : PlanTabBar.OnItemClickListener<PlanTab> {
    override fun onItemClick(i: Int, tab: PlanTab) {
        this.fragment.tabBar.select(tab)
        this.fragment.selectedTab = tab
        this.fragment.setEditMode(false)
        PlanTabsFragment.applyTab(this.fragment, tab)
        PlanTabsFragment.scrollToTab(this.fragment, this.fragment.getPlans(), i)
    }
}

package app.ui.listeners

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.fasting.view.SingleSelectAdapter
import app.premium.ui.CloudRecipeTab
import plantabs.FastingPlanCategory
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.iap.PremiumYActivity
import priritix.zero.fastingtracker.weightloss.page.water.WaterActivity

/** Shows the plan page's plans again a moment after the page came to the front. */
class DelayedRefreshRunnable(private val fragment: PlanTabsFragment, private val kind: Int) : Runnable {
    override fun run() {
        val activity = fragment.activity ?: return
        if (fragment.isTabMode(activity)) {
            fragment.planAdapter?.notifyDataSetChanged()
        } else {
            fragment.listAdapter?.notifyDataSetChanged()
        }
    }
}

/** The header's premium button opens the premium page. */
class HeaderButtonClickListener(private val fragment: PlanTabsFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        PremiumYActivity.start(v.context, CloudRecipeTab.PLAN_LIST)
    }
}

/** The premium badge opens the premium page. */
class BadgeClickListener(private val fragment: PlanTabsFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        PremiumYActivity.start(v.context, CloudRecipeTab.PLAN_LIST)
    }
}

/** The water progress opens the water page. */
class WaterProgressClickListener(private val fragment: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        WaterActivity.start(0, System.currentTimeMillis(), v.context)
    }
}

/** The title of a plan tab. */
open class TabBinder(private val context: Context, private val kind: Int) : (FastingPlanCategory) -> String {
    override fun invoke(tab: FastingPlanCategory): String = context.getString(
        when (tab) {
            FastingPlanCategory.ALL -> R.string.plan_tab_all
            FastingPlanCategory.FIRST_CARD -> R.string.plan_tab_first_card
            FastingPlanCategory.SECOND_CARD -> R.string.plan_tab_second_card
            FastingPlanCategory.ADVANCED -> R.string.plan_tabs_advanced
            FastingPlanCategory.PLAN_LIST -> R.string.plan_tabs_plan_list
            FastingPlanCategory.QUICK -> R.string.plan_tabs_quick
            FastingPlanCategory.CUSTOM -> R.string.plan_tabs_custom
        }
    )
}

class TabOneBinder(context: Context, kind: Int) : TabBinder(context, kind)

class TabTwoBinder(context: Context, kind: Int) : TabBinder(context, kind)

/** A tab was picked: the plan page shows that tab's plans; [row] 0 is the single row, 1 and 2 the two rows. */
open class TabSelection(private val fragment: PlanTabsFragment, private val row: Int = 0) :
    SingleSelectAdapter.OnItemClickListener<FastingPlanCategory> {

    override fun onItemClick(index: Int, item: FastingPlanCategory) {
        fragment.entryPoint = item
        fragment.trackTabClick(item)
        when (row) {
            1 -> {
                fragment.tabTwoAdapter.selectedIndex = -1
                fragment.tabTwoAdapter.notifyDataSetChanged()
                fragment.scrollTabToCenter(fragment.getTabOneList(), index)
            }
            2 -> {
                fragment.tabOneAdapter.selectedIndex = -1
                fragment.tabOneAdapter.notifyDataSetChanged()
                fragment.scrollTabToCenter(fragment.getTabTwoList(), index)
            }
            else -> fragment.scrollTabToCenter(fragment.getTabOneList(), index)
        }
        fragment.reloadPlans(false)
    }
}

class TabOneSelection(fragment: PlanTabsFragment) : TabSelection(fragment, 1)

class TabTwoSelection(fragment: PlanTabsFragment) : TabSelection(fragment, 2)

/** When the plan list stops scrolling, the cards now fully shown are reported. */
class ListScrollListener(private val fragment: PlanTabsFragment) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            fragment.listAdapter?.reportVisibleItems()
        }
    }
}

package app.ui.listeners

import android.view.View
import androidx.fragment.app.FragmentActivity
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

/** The title of a plan tab: the first commit's [ItemActionHandler] kind 0 gives it. */
open class TabBinder(private val activity: FragmentActivity, private val kind: Int) : (FastingPlanCategory) -> String {
    override fun invoke(tab: FastingPlanCategory): String = ItemActionHandler(activity, kind).invoke(tab) as String
}

class TabOneBinder(activity: FragmentActivity, kind: Int) : TabBinder(activity, kind)

class TabTwoBinder(activity: FragmentActivity, kind: Int) : TabBinder(activity, kind)

/** A tab was picked: the plan page shows that tab's plans; [row] 1 and 2 are the two rows of a narrow screen (the single row is the first commit's [TabListener]). */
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

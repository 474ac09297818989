package priritix.zero.fastingtracker.weightloss.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import base.BaseFragment
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.page.galnevel.VelmeVioFragment

/**
 * Holds the pages of the bottom tabs as its children: [showTab] shows the page of one tab (made by
 * its factory the first time) and hides the others, so each page keeps its state between visits.
 */
class ExploreFragment : BaseFragment() {

    /** The bottom tabs; a tab's page is kept under the tab's name. */
    enum class Tab {
        DAILY,
        PROCESSING,
        FASTS,
        PLAN,
        LEARN,
        MINE,
        EXPLORE,
        MEAL
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val frame = FrameLayout(inflater.context)
        frame.id = R.id.explore_tab_container
        return frame
    }

    /**
     * Shows the page of [tab], made by [factory] when the tab has none yet, and hides the other
     * pages; [extra] then runs on the page shown. Returns the page, or null while no view is there.
     */
    fun showTab(tab: Tab, factory: () -> Fragment, extra: ((Fragment) -> Unit)?): Fragment? {
        if (view == null || childFragmentManager.isStateSaved) {
            return null
        }
        val manager = childFragmentManager
        val transaction = manager.beginTransaction()
        for (other in Tab.values()) {
            if (other == tab) continue
            val page = manager.findFragmentByTag(other.name)
            if (page != null && !page.isHidden) {
                transaction.hide(page)
            }
        }
        var page = manager.findFragmentByTag(tab.name)
        if (page == null) {
            page = factory()
            transaction.add(R.id.explore_tab_container, page, tab.name)
        } else {
            transaction.show(page)
        }
        transaction.commitNowAllowingStateLoss()
        extra?.invoke(page)
        return page
    }

    /** The meal tab's page, once it was shown. */
    fun velmeVioFragment(): VelmeVioFragment? = childFragmentManager.findFragmentByTag(Tab.MEAL.name) as? VelmeVioFragment
}

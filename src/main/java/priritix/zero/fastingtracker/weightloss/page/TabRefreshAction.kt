package priritix.zero.fastingtracker.weightloss.page

import androidx.fragment.app.Fragment
import fastingtab.TabHostFragment

/** Runs on a tab's page each time [ExploreFragment.showTab] shows it; [kind] 1: the page refreshes its data. */
class TabRefreshAction(val kind: Int) : (Fragment) -> Unit {
    override fun invoke(page: Fragment) {
        when (kind) {
            1 -> if (page is TabHostFragment) page.refresh()
        }
    }
}

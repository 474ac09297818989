package app.helpers

import androidx.fragment.app.Fragment
import app.galnevel.WaterLearnTabsFragment

/** Makes the explore tab's page: the plan and learn pages side by side (insight mode). */
class ExploreTabFactory(val kind: Int) : () -> Fragment {
    override fun invoke(): Fragment = WaterLearnTabsFragment()
}

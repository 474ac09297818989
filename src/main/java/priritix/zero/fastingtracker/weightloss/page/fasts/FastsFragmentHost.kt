package priritix.zero.fastingtracker.weightloss.page.fasts

import base.BaseFragment
import priritix.zero.fastingtracker.weightloss.R

/** The fasts page: the water progress and the list of the user's fasts. */
class FastsFragmentHost : BaseFragment() {

    override fun getLayoutId(): Int = R.layout.fragment_fasts_host
}

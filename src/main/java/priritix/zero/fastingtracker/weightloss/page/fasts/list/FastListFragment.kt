package priritix.zero.fastingtracker.weightloss.page.fasts.list

import base.BaseFragment
import priritix.zero.fastingtracker.weightloss.R

/** The list of the user's fasts. */
class FastListFragment : BaseFragment() {

    override fun getLayoutId(): Int = R.layout.fragment_fast_list
}

package priritix.zero.fastingtracker.weightloss.page.learn

import base.BaseFragment
import priritix.zero.fastingtracker.weightloss.R

/** The learn page: the list of articles. */
class LearnHost : BaseFragment() {

    override fun getLayoutId(): Int = R.layout.fragment_learn_host
}

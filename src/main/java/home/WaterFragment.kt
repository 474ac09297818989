package home

import base.BaseFragment
import priritix.zero.fastingtracker.weightloss.R

/** The home page's water card: today's water progress. */
class WaterFragment : BaseFragment() {

    override fun getLayoutId(): Int = R.layout.fragment_home_water
}

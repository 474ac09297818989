package daily

import base.BaseFragment
import priritix.zero.fastingtracker.weightloss.R

/** The daily page's water card: the selected day's water progress. */
class DailyWaterFragment : BaseFragment() {

    override fun getLayoutId(): Int = R.layout.fragment_daily_water
}

package priritix.zero.fastingtracker.weightloss.page.fasts.processing

import base.BaseFragment
import priritix.zero.fastingtracker.weightloss.R

/** A page of the running fast (its fourth card page). */
class ProcessingFragment4 : BaseFragment() {

    override fun getLayoutId(): Int = R.layout.fragment_processing4
}

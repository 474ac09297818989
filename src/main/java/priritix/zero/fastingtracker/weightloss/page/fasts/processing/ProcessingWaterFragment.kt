package priritix.zero.fastingtracker.weightloss.page.fasts.processing

import base.BaseFragment
import priritix.zero.fastingtracker.weightloss.R

/** The water card of the running fast. */
class ProcessingWaterFragment : BaseFragment() {

    override fun getLayoutId(): Int = R.layout.fragment_processing_water
}

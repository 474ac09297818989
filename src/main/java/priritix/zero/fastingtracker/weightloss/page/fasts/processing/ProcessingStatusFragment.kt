package priritix.zero.fastingtracker.weightloss.page.fasts.processing

import base.BaseFragment
import priritix.zero.fastingtracker.weightloss.R

/** The status card of the running fast. */
class ProcessingStatusFragment : BaseFragment() {

    override fun getLayoutId(): Int = R.layout.fragment_processing_status
}

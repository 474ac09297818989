package priritix.zero.fastingtracker.weightloss.page.fasts.processing

import base.BaseFragment
import priritix.zero.fastingtracker.weightloss.R

/** The title card of the running fast. */
class ProcessingTitleFragment : BaseFragment() {

    override fun getLayoutId(): Int = R.layout.fragment_processing_title
}

package priritix.zero.fastingtracker.weightloss.page.fasts.processing

import base.BaseFragment
import priritix.zero.fastingtracker.weightloss.R

/** The running fast of the quick plan the guide started. */
class GuideQuickPlanProcessingFragment : BaseFragment() {

    override fun getLayoutId(): Int = R.layout.fragment_guide_quick_plan_processing
}

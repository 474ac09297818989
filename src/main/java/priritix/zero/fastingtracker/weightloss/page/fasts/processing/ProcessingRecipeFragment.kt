package priritix.zero.fastingtracker.weightloss.page.fasts.processing

import base.BaseFragment
import priritix.zero.fastingtracker.weightloss.R

/** The recipe card of the running fast. */
class ProcessingRecipeFragment : BaseFragment() {

    override fun getLayoutId(): Int = R.layout.fragment_processing_recipe
}

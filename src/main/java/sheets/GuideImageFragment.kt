package sheets

import base.BaseFragment
import priritix.zero.fastingtracker.weightloss.R

/** A guide sheet that shows a picture of its host page. */
class GuideImageFragment : BaseFragment() {

    override fun getLayoutId(): Int = R.layout.fragment_guide_image
}

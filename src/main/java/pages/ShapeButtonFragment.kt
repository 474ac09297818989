package pages

import base.BaseFragment
import priritix.zero.fastingtracker.weightloss.R

/** A page part with one rounded button. */
class ShapeButtonFragment : BaseFragment() {

    override fun getLayoutId(): Int = R.layout.fragment_shape_button
}

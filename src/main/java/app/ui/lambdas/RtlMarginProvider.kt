package app.ui.lambdas

import android.view.View
import priritix.zero.fastingtracker.weightloss.R

/** The end margin (px) of a plan card's icon in right-to-left layouts. */
class RtlMarginProvider(val view: View, val kind: Int) : () -> Float {
    override fun invoke(): Float = view.resources.getDimension(R.dimen.plan_icon_margin_end_rtl)
}

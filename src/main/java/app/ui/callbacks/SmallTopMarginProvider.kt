package app.ui.callbacks

import app.listeners.FastingPageFragment
import priritix.zero.fastingtracker.weightloss.R

/** The countdown ring's small top margin on the fasting page, in pixels. */
class SmallTopMarginProvider(val fragment: FastingPageFragment, val kind: Int) : () -> Int {
    override fun invoke(): Int = fragment.resources.getDimensionPixelSize(R.dimen.countdown_top_margin_small)
}

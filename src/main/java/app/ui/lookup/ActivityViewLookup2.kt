package app.ui.lookup

import android.view.View
import app.galnevel.MealGuideHelper
import priritix.zero.fastingtracker.weightloss.R

/**
 * Looks up a view of the meal page's guide for a lazy of [MealGuideHelper]: kind 23 is the guide's background (the mask's frame).
 * Gap of the first commit, written from its caller (MealGuideHelper).
 */
class ActivityViewLookup2(private val target: Any, private val kind: Int) : () -> View {
    override fun invoke(): View = when (kind) {
        23 -> (target as MealGuideHelper).fragment.requireView().findViewById<View>(R.id.velme_guide_bg)
        else -> throw IllegalArgumentException("kind " + kind)
    }
}

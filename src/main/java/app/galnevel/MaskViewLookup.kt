package app.galnevel

import android.view.View
import priritix.zero.fastingtracker.weightloss.R

/**
 * Looks up a view of the meal page's guide for a lazy of [MealGuideHelper]: kind 0 is the guide's mask.
 * Gap of the first commit, written from its caller (MealGuideHelper).
 */
class MaskViewLookup(private val target: Any, private val kind: Int) : () -> priritix.zero.fastingtracker.weightloss.views.YGuideFastMaskView {
    override fun invoke(): priritix.zero.fastingtracker.weightloss.views.YGuideFastMaskView = when (kind) {
        0 -> (target as MealGuideHelper).fragment.requireView().findViewById<priritix.zero.fastingtracker.weightloss.views.YGuideFastMaskView>(R.id.velme_guide_mask)
        else -> throw IllegalArgumentException("kind " + kind)
    }
}

package app.jalribex

import android.view.View
import app.galnevel.MealGuideHelper
import priritix.zero.fastingtracker.weightloss.R

/**
 * Looks up a view of the meal page's guide for a lazy of [MealGuideHelper]: kind 18 is the guide's tip card.
 * Gap of the first commit, written from its caller (MealGuideHelper).
 */
class CardViewLookup(private val target: Any, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        18 -> (target as MealGuideHelper).fragment.requireView().findViewById<View>(R.id.velme_guide_tip)
        else -> throw IllegalArgumentException("kind " + kind)
    }
}

package app.galnevel

import android.view.View
import priritix.zero.fastingtracker.weightloss.R

/**
 * Looks up a view of the meal page's guide for a lazy of [MealGuideHelper]: kind 0 is the meal list the guide points into.
 * Gap of the first commit, written from its caller (MealGuideHelper).
 */
class ListViewLookup(private val target: Any, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> (target as MealGuideHelper).fragment.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.velme_recycler)
        else -> throw IllegalArgumentException("kind " + kind)
    }
}

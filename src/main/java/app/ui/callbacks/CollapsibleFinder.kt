package app.ui.callbacks

import android.view.View
import priritix.zero.fastingtracker.weightloss.views.MineMedalProgressBar
import priritix.zero.fastingtracker.weightloss.R

/** Looks up a view of the medal page's section item: kind 3 is its medalProgressSix. */
class CollapsibleFinder(val root: View, val kind: Int) : () -> MineMedalProgressBar {
    override fun invoke(): MineMedalProgressBar = root.findViewById(R.id.medal_item_medal_progress_six)
}

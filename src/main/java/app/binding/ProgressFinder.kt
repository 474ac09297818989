package app.binding

import android.view.View
import priritix.zero.fastingtracker.weightloss.views.medal.MedalIconView
import priritix.zero.fastingtracker.weightloss.R

/** Looks up a view of the medal page's section item: kind 4 is its iconViewThree. */
class ProgressFinder(val root: View, val kind: Int) : () -> MedalIconView {
    override fun invoke(): MedalIconView = root.findViewById(R.id.medal_item_icon_view_three)
}

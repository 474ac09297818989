package app.binding

import android.view.View
import priritix.zero.fastingtracker.weightloss.views.medal.MedalIconView
import priritix.zero.fastingtracker.weightloss.R

/** Looks up a view of the medal page's section item: kind 2 is its iconViewTwo. */
class BadgeFinder(val root: View, val kind: Int) : () -> MedalIconView {
    override fun invoke(): MedalIconView = root.findViewById(R.id.medal_item_icon_view_two)
}

package app.binding

import android.view.View
import priritix.zero.fastingtracker.weightloss.R

/** Looks up a view of the medal page's section item: kind 2 is its medalLineFirstFour. */
class LineFinderFour(val root: View, val kind: Int) : () -> View {
    override fun invoke(): View = root.findViewById(R.id.medal_item_medal_line_first_four)
}

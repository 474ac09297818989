package app.binding

import android.view.View
import priritix.zero.fastingtracker.weightloss.R

/** Looks up a view of the medal page's section item: kind 3 is its medalLineSecondThree. */
class SecondLineFinderThree(val root: View, val kind: Int) : () -> View {
    override fun invoke(): View = root.findViewById(R.id.medal_item_medal_line_second_three)
}

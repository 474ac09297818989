package app.binding

import android.view.View
import android.widget.TextView
import priritix.zero.fastingtracker.weightloss.R

/** Looks up a view of the medal page's section item: kind 2 is its hoursLabel. */
class HoursLabelFinder(val root: View, val kind: Int) : () -> TextView {
    override fun invoke(): TextView = root.findViewById(R.id.medal_item_hours_label)
}

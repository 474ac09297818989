package app.ui.callbacks

import android.view.View
import android.widget.TextView
import priritix.zero.fastingtracker.weightloss.R

/** Looks up a view of the medal page's section item: kind 3 is its daysValue. */
class DaysFinder(val root: View, val kind: Int) : () -> TextView {
    override fun invoke(): TextView = root.findViewById(R.id.medal_item_days_value)
}

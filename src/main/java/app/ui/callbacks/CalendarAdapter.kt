package app.ui.callbacks

import android.view.View

/** The week calendar's cells. */
class CalendarAdapter {

    /** One day cell: its [root] view and the ids of its weekday label and its day (title) label inside it. */
    class DayCellHolder(@JvmField val root: View, @JvmField val weekdayId: Int, @JvmField val titleId: Int)
}

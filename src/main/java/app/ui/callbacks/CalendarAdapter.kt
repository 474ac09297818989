package app.ui.callbacks

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The week calendar's cells: the day that is picked ([selectedMillis]) and who hears of a pick ([listener]), as the
 * first commit's `CalendarDayClickListener` sets and tells them. No first-commit line creates the adapter, so its
 * rows are left to the page that does (abstract).
 */
abstract class CalendarAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField
    var selectedMillis: Long = -1L

    @JvmField
    var listener: ResultHandler? = null

    /** One day cell: its [root] view and the ids of its weekday label and its day (title) label inside it. */
    class DayCellHolder(@JvmField val root: View, @JvmField val weekdayId: Int, @JvmField val titleId: Int)
}

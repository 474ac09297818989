package challenge.ui

import android.app.Activity
import android.widget.LinearLayout
import android.widget.TextView
import app.ui2.DateHelpers
import priritix.zero.fastingtracker.weightloss.views.DayView
import java.util.Calendar

/**
 * Lays out one month of the challenge calendar in [calendarView]: a row a week, seven DayViews a
 * row (the first column under [header]), each kept in [dayStates] by its date code. Days between
 * [startCode] and [endCode] belong to the challenge.
 */
class BaseResourceDownload(
    val dayStates: HashMap<Long, DayView>,
    val month: Calendar,
    val calendarView: LinearLayout,
    val header: TextView,
    val activity: Activity,
    val owner: ChallengeCalendarView,
    val startCode: Long,
    val endCode: Long,
) : Runnable {
    override fun run() {
        calendarView.removeAllViews()
        dayStates.clear()
        val cellWidth = header.width
        val day = month.clone() as Calendar
        day.set(Calendar.DAY_OF_MONTH, 1)
        val firstDayOfWeek = Calendar.getInstance(activity.resources.configuration.locales[0]).firstDayOfWeek
        val leading = (day.get(Calendar.DAY_OF_WEEK) - firstDayOfWeek + 7) % 7
        val daysInMonth = day.getActualMaximum(Calendar.DAY_OF_MONTH)
        var row: LinearLayout? = null
        for (cell in 0 until leading + daysInMonth) {
            if (cell % 7 == 0) {
                row = LinearLayout(activity)
                row.orientation = LinearLayout.HORIZONTAL
                calendarView.addView(row)
            }
            val view = DayView(activity)
            if (cell < leading) {
                view.bind(0, false)
            } else {
                day.set(Calendar.DAY_OF_MONTH, cell - leading + 1)
                val code = DateHelpers.DateHelper.calendarToDateCode(day)
                view.bind(cell - leading + 1, code in startCode..endCode)
                dayStates[code] = view
            }
            row!!.addView(view, LinearLayout.LayoutParams(cellWidth, cellWidth))
        }
    }
}

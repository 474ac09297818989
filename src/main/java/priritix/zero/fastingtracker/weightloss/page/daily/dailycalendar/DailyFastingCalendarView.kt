package priritix.zero.fastingtracker.weightloss.page.daily.dailycalendar

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** The daily page's calendar of fasting days (its day cells are added by the page). */
class DailyFastingCalendarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    init {
        orientation = HORIZONTAL
    }
}

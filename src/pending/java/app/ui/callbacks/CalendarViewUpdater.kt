/*
 * Replaces a date page's calendar data with precomputed fasting summaries and redraws it, doing
 * nothing if the given coroutine scope is no longer active. The data is set first so that
 * rebuilding, layout refresh and invalidation all see the new state.
 */
package app.ui.callbacks

import priritix.zero.fastingtracker.weightloss.page.daily.DateViewPagerAdapter
import priritix.zero.fastingtracker.weightloss.page.daily.dailycalendar.FastingCalendarUtils.FastingSummary
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import java.util.ArrayList

class CalendarViewUpdater(
    private val scope: CoroutineScope,
    private val holder: DateViewPagerAdapter.DateViewHolder,
    private val hasActiveFast: Boolean,
    private val list: ArrayList<FastingSummary>
) {
    fun run() {
        if (!scope.isActive) return
        val calendarView = holder.calendarView.value
        val summaries = calendarView.dailyList
        summaries.clear()
        summaries.addAll(list)
        calendarView.hasActiveFast = hasActiveFast
        // Selected days end up as the dayStarts that fall inside no summary's inclusive start to
        // end range.
        val daySet = calendarView.selectedDays
        daySet.clear()
        daySet.addAll(calendarView.dayStarts)
        for (day in calendarView.dayStarts) {
            for (summary in summaries) {
                if (day >= summary.start && day <= summary.end) {
                    daySet.remove(day)
                    break
                }
            }
        }
        calendarView.rebuild()
        calendarView.refreshLayout()
        calendarView.postInvalidate()
    }
}

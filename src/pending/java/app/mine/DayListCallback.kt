/*
 * Takes a history result, clears the day adapter's selection, swaps in the new day list, sets the
 * start of today and redraws. It then posts a scroll on the row's RecyclerView.
 */
package app.mine

import androidx.recyclerview.widget.RecyclerView
import app.calendar.CalendarFactory
import app.fasting.ui.DayAdapter
import app.listeners.ScrollRunnable
import app.repository.CalendarUtils
import java.util.ArrayList
import java.util.Calendar

class DayListCallback(val rowHolder: DayRowHolder) :
    (Any?, Any?, Any?, ArrayList<*>, Any?, ArrayList<*>) -> Unit {
    override fun invoke(
        first: Any?,
        second: Any?,
        third: Any?,
        list: ArrayList<*>,
        count: Any?,
        recordList: ArrayList<*>
    ) {
        val adapter = rowHolder.adapter as DayAdapter

        adapter.selectedPosition = -1
        adapter.selectedItem = null
        val currentAdapter = rowHolder.adapter as DayAdapter

        currentAdapter.dataList = list
        // 当天零点
        val calendar = CalendarFactory.create(11, 0, System.currentTimeMillis(), "calendar")
        calendar.set(Calendar.MINUTE, 0)
        // Field numbers 11, 13 and 14 are Calendar.HOUR_OF_DAY, SECOND and MILLISECOND, each
        // paired with 0, and MINUTE is zeroed between the two helper calls.
        currentAdapter.todayStartMillis = CalendarUtils.setFields(calendar, 13, 0, 14, 0)
        currentAdapter.notifyDataSetChanged()
        (rowHolder.recyclerView as RecyclerView).post(ScrollRunnable(rowHolder, 3))
    }

}

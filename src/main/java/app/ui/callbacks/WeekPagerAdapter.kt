/*
 * Runs the daily week strip. Each page is a row of seven equal-width text cells built in code and
 * filled from one inner list of dateList. A cell shows its day of the month, is bold and selected
 * when it matches selectedDate, and is disabled after todayDate. A tap on a different day stores
 * it in selectedDate, tells listener, and then rebinds every page.
 */
package app.ui.callbacks

import android.graphics.Typeface
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import priritix.zero.fastingtracker.weightloss.data.enumerate.DailyTopCalendarType
import utils.DateUtils
import java.util.ArrayList
import java.util.Calendar

/**
 * The daily page's week strip: one page a week, seven days (yyyyMMdd numbers) on each; a tap
 * selects that day.
 */
class WeekPagerAdapter(val fragment: DailyFragment) : RecyclerView.Adapter<WeekPagerAdapter.WeekHolder>() {

    /** What the daily page does when the selected day changes. */
    interface Listener {
        fun onResetToToday(isScrollInterrupt: Boolean)

        fun onDateSelected(date: Long)
    }

    var calendarType: DailyTopCalendarType = DailyTopCalendarType.NORMAL
    /**
     * Read once when the adapter is made. yyyyMMdd numbers sort in date order, which the enabled
     * check below relies on.
     */
    var todayDate: Long = DateUtils.getDateNumber(Calendar.getInstance())
    var selectedDate: Long = todayDate
    /**
     * Holds one inner list per page. A list shorter than seven leaves its trailing cells blank.
     */
    val dateList = ArrayList<ArrayList<Long>>()
    var listener: Listener? = null

    fun isSelectedToday(): Boolean = selectedDate == todayDate

    override fun getItemCount(): Int = dateList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WeekHolder {
        val row = LinearLayout(parent.context)
        row.orientation = LinearLayout.HORIZONTAL
        row.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        repeat(7) {
            val day = TextView(parent.context)
            day.gravity = Gravity.CENTER
            row.addView(day, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f))
        }
        return WeekHolder(row)
    }

    override fun onBindViewHolder(holder: WeekHolder, position: Int) {
        val week = dateList[position]
        for (i in 0 until holder.row.childCount) {
            val dayView = holder.row.getChildAt(i) as TextView
            val date = week.getOrNull(i)
            // Clears the text and the click listener because a recycled cell may still hold an
            // earlier week's.
            if (date == null) {
                dayView.text = ""
                dayView.setOnClickListener(null)
                continue
            }
            // yyyyMMdd modulo 100 gives the day of the month, so a number ending in 07 shows 7.
            dayView.text = (date % 100).toString()
            dayView.setTypeface(null, if (date == selectedDate) Typeface.BOLD else Typeface.NORMAL)
            dayView.isSelected = date == selectedDate
            dayView.isEnabled = date <= todayDate
            // The closure captures this cell's date. Tapping the day that is already selected does
            // nothing.
            dayView.setOnClickListener {
                if (selectedDate != date) {
                    selectedDate = date
                    listener?.onDateSelected(date)
                    // Rebinds every page, not just this one, because the previously selected day
                    // may sit on another week.
                    notifyDataSetChanged()
                }
            }
        }
    }

    class WeekHolder(val row: LinearLayout) : RecyclerView.ViewHolder(row)
}

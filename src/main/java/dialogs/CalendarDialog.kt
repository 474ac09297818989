/*
 * Shows a month grid for choosing a day. The month field holds the first day of the month shown;
 * moveMonth and showToday shift it and then refresh. DayAdapter lays out blank cells before the
 * 1st, then one cell per day. Days are coded as yyyyMMdd longs, e.g. 20240315. Tapping a day
 * stores its code in selectedDate, tells the listener and dismisses. The view fields start null
 * and this class never attaches the adapter to recyclerView, so both are left to whoever creates
 * it.
 */
package dialogs

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.ThemeType
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** The month calendar of the meal page: picks a day (yyyyMMdd); the caller binds its views. */
class CalendarDialog(
    context: Context,
    val themeType: ThemeType,
    var selectedDate: Long,
    val listener: OnDateSelectedListener
) : Dialog(context) {

    interface OnDateSelectedListener {
        fun onDateSelected(dateCode: Long)
    }

    var titleText: TextView? = null
    var weekTitle1: TextView? = null
    var weekTitle2: TextView? = null
    var weekTitle3: TextView? = null
    var weekTitle4: TextView? = null
    var weekTitle5: TextView? = null
    var weekTitle6: TextView? = null
    var weekTitle7: TextView? = null
    var todayView: View? = null
    var prevView: View? = null
    var nextView: View? = null
    var recyclerView: RecyclerView? = null

    /** The first day of the month shown. */
    val month: Calendar = Calendar.getInstance().apply {
        val code = selectedDate
        // Decodes yyyyMMdd: 20240315 gives year 2024, month 3 - 1 = 2 (Calendar months start at 0)
        // and day 1. A code of 0 or less keeps today's year and month.
        if (code > 0) set((code / 10000).toInt(), (code / 100 % 100).toInt() - 1, 1) else set(Calendar.DAY_OF_MONTH, 1)
    }

    val adapter = DayAdapter()

    /** Moves the month shown by [delta] months. */
    fun moveMonth(delta: Int) {
        // Calendar.add rolls the year, so adding 1 to December gives January of the next year.
        month.add(Calendar.MONTH, delta)
        refresh()
    }

    /** Shows the month of today. */
    fun showToday() {
        val today = Calendar.getInstance()
        // Day 1 keeps month on a first of the month, which leadingBlanks needs to find the first
        // weekday.
        month.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), 1)
        refresh()
    }

    fun refresh() {
        // Formatted in the default locale on each call, e.g. "March 2024"; skipped while titleText
        // is null.
        titleText?.text = SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(month.time)
        // The whole grid rebinds, since the cell count and every day code change with the month.
        adapter.notifyDataSetChanged()
    }

    /**
     * Reverse of the decode above: March 2024, day 5 gives 2024 * 10000 + 3 * 100 + 5 = 20240305.
     */
    private fun dateCode(day: Int): Long =
        month.get(Calendar.YEAR) * 10000L + (month.get(Calendar.MONTH) + 1) * 100L + day

    /** Blank cells before the 1st (weeks start on Sunday, as the week titles). */
    private fun leadingBlanks(): Int = month.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY

    inner class DayAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * March 2024 starts on a Friday: 6 - 1 = 5 blanks plus 31 days gives 36 cells.
         */
        override fun getItemCount(): Int = leadingBlanks() + month.getActualMaximum(Calendar.DAY_OF_MONTH)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val cell = TextView(parent.context)
            cell.gravity = Gravity.CENTER
            cell.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // 10 dp of vertical padding converted to pixels.
            val pad = (parent.resources.displayMetrics.density * 10).toInt()
            cell.setPadding(0, pad, 0, pad)
            // A cell keeps no state of its own, so an anonymous holder is enough.
            return object : RecyclerView.ViewHolder(cell) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val cell = holder.itemView as TextView
            // With 5 blanks, positions 0 to 4 give days below 1 and position 5 is day 1.
            val day = position - leadingBlanks() + 1
            if (day < 1) {
                cell.text = ""
                // Clears the click listener that a recycled day cell may still carry.
                cell.setOnClickListener(null)
                return
            }
            val code = dateCode(day)
            cell.text = day.toString()
            // Only the cell whose code equals selectedDate is marked; a month without that day
            // shows none selected.
            cell.isSelected = code == selectedDate
            cell.setOnClickListener {
                // Stored before the listener runs and the dialog closes, so selectedDate already
                // holds the pick.
                selectedDate = code
                listener.onDateSelected(code)
                dismiss()
            }
        }
    }
}

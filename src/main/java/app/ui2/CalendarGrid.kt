/*
 * Builds the cells of one month's calendar page as CalendarDay objects, with each week starting on
 * Sunday: days before the 1st pad the first row, and the days that follow fill out the last row.
 * Each cell gets a numeric date code, its day, its 0-based month, the theme, a selection flag and
 * whether it lies in the month. Cells of the shown month also get a status measured against today.
 */
package app.ui2

import app.model.CalendarDay
import app.repository.CalendarUtils
import app.model.ThemeType
import app.ui2.DateHelpers.DateHelper
import com.google.android.gms.internal.ads.h_2
import java.util.Calendar

object CalendarGrid {
   fun buildMonthDays(monthMillis: Long, selectedCode: Long, themeType: ThemeType): ArrayList<CalendarDay?> {
      val today = Calendar.getInstance()
      val todayCode = DateHelper.calendarToDateCode(today)
      val firstDay: Calendar = DateHelper.calendarForDateCode(monthMillis, true)

      firstDay.set(Calendar.DAY_OF_MONTH, 1)
      firstDay.set(Calendar.HOUR_OF_DAY, 0)
      firstDay.set(Calendar.MINUTE, 0)
      val startMillis: Long = CalendarUtils.toMillis(firstDay, 13, 0, 14, 0)
      val currentMonth: Int = firstDay.get(2)

      // DAY_OF_WEEK counts SUNDAY as 1, so a month that starts on a Wednesday (4) gets 3 leading
      // cells.
      val firstDayOfMonth: Int = firstDay.get(7)
      var skipDays = firstDayOfMonth - 1
      val year: Int = firstDay.get(1)
      val month: Int = firstDay.get(2)
      val months: IntArray = intArrayOf(31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31)
      var monthDays = months.get(month)
      // February (MONTH 1) gets 29 days in leap years, so 2024 and 2000 get 29 but 1900 keeps 28.
      if (month == 1 && ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0)) {
         monthDays += 1
      }
      if (skipDays < 0) {
         skipDays = firstDayOfMonth + 6
      }

      var cellCount = monthDays + skipDays
      // Rounds up to whole weeks: 31 days plus 5 leading cells makes 36, which needs 6 rows of 7.
      cellCount = (if ((cellCount % 7 == 0)) cellCount / 7 else (cellCount / 7) + 1)
      val cal = Calendar.getInstance()
      val result= ArrayList<CalendarDay?>()
      for (week in 0..cellCount - 1) {
         for (day in 0..6) {
            val index = week * 7 + day
            val dateCode: Long
            if (index < skipDays) {
               // cal restarts from startMillis for every cell, so the day offsets never add up
               // across iterations; both branches shift by index - skipDays days, e.g. -3 for
               // index 0 when there are 3 leading cells.
               cal.setTimeInMillis(startMillis)
               cal.add(Calendar.DAY_OF_YEAR, -(skipDays - index))
               val cellYear = cal.get(Calendar.YEAR).toLong()
               dateCode = h_2.b(cal.get(Calendar.MONTH) + 1L, 100, cellYear * 10000, cal.get(Calendar.DAY_OF_MONTH))
            } else {
               cal.setTimeInMillis(startMillis)
               cal.add(Calendar.DAY_OF_YEAR, index - skipDays)
               val cellYear = cal.get(Calendar.YEAR).toLong()
               dateCode = h_2.b(cal.get(Calendar.MONTH) + 1L, 100, cellYear * 10000, cal.get(Calendar.DAY_OF_MONTH))
            }
            val calendarDay = CalendarDay()
            calendarDay.setDateCode(dateCode)
            // The last two digits of the code are read as the day and the two before them as the
            // 1-based month.
            calendarDay.setDay((dateCode % 100L).toInt())
            calendarDay.setMonth((dateCode / 100L % 100L - 1L).toInt())
            if (dateCode == selectedCode) {
               calendarDay.setSelected(true)
            }
            calendarDay.setThemeType(themeType)
            // Only cells of the shown month get a status, by numeric comparison with today's code:
            // 0 before today, 1 for today, 2 after. The selection flag, by contrast, can be set on
            // any cell.
            if (currentMonth == calendarDay.getMonth()) {
               if (todayCode > dateCode) {
                  calendarDay.setStatus(0)
               } else if (todayCode < dateCode) {
                  calendarDay.setStatus(2)
               } else {
                  calendarDay.setStatus(1)
               }
            }
            calendarDay.setInMonth(calendarDay.getMonth() == currentMonth)
            result.add(calendarDay)
         }
      }
      return result
   }
}

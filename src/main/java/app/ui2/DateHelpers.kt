package app.ui2

import dates.CalendarUtils
import numbers.DoubleRounder
import times.CalendarFields
import java.util.Calendar
import java.util.TimeZone
import kotlin.math.abs

class DateHelpers {
    companion object DateHelper {
        /** This helper, for callers that ask for it by name. */
        val helper: DateHelper get() = this


        /** The start (00:00:00.000) of the day that [timeMillis] falls on. */
        fun dayStart(timeMillis: Long): Long = startOfDayCalendar(timeMillis).timeInMillis

        fun startOfDayCalendar(timeMillis: Long?): Calendar {
            val calendar = Calendar.getInstance()
            if (timeMillis == null) {
                calendar.setTimeInMillis(System.currentTimeMillis())
            } else {
                calendar.setTimeInMillis(timeMillis)
            }
            calendar.set(11, 0)
            calendar.set(12, 0)
            calendar.set(13, 0)
            calendar.set(14, 0)
            val h = calendar.getTimeInMillis()
            return calendar
        }

        // Reads a yyyyMMddHHmmss code as a UTC time.
        fun parseDateCode(value: Long, existingCalendar: Calendar?): Calendar {
            val calendar: Calendar = existingCalendar ?: run {
                val defaultCal = Calendar.getInstance()
                defaultCal
            }
            val seconds = (value % 100).toInt()
            val minutes = ((value / 100) % 100).toInt()
            val hours = ((value / 10000) % 100).toInt()
            val day = ((value / 1000000) % 100).toInt()
            val monthCode = ((value / 100000000) % 100).toInt()
            val month = monthCode - 1
            val yearRaw = ((value / 10000000000L) % 10000).toInt()
            calendar.clear()
            val originalTimeZone = calendar.getTimeZone()
            calendar.setTimeZone(TimeZone.getTimeZone("GMT+00:00"))
            calendar.set(yearRaw, month, day, hours, minutes, seconds)
            val calendarTime = calendar.getTimeInMillis()
            calendar.setTimeZone(originalTimeZone)
            calendar.setTimeInMillis(calendarTime)
            return calendar
        }

        fun getCalendar(timeMillis: Long?, isUtc: Boolean): Calendar {
            val calendar = Calendar.getInstance()
            if (isUtc) {
                calendar.setTimeZone(TimeZone.getTimeZone("GMT+00:00"))
            }
            if (timeMillis != null) {
                calendar.setTimeInMillis(timeMillis)
            }
            return calendar
        }

        fun getCalendarDefault(timeMillis: Long? = null, timeZone: Int = 0): Calendar {
            return getCalendar(if ((timeZone and 1) != 0) null else timeMillis, false)
        }

        fun localDateToMillis(timeMillis: Long): Long {
            val localCalendar = Calendar.getInstance().apply {
                setTimeZone(TimeZone.getTimeZone("GMT+00:00"))
            }
            localCalendar.setTimeInMillis(timeMillis)
            val result = startOfDayCalendar(null)
            result.set(1, localCalendar.get(Calendar.YEAR))
            result.set(2, localCalendar.get(Calendar.MONTH))
            result.set(6, localCalendar.get(Calendar.DAY_OF_YEAR))
            result.set(11, localCalendar.get(Calendar.HOUR_OF_DAY))
            result.set(12, localCalendar.get(Calendar.MINUTE))
            result.set(13, localCalendar.get(Calendar.SECOND))
            result.set(14, localCalendar.get(Calendar.MILLISECOND))
            val x = result.getTimeInMillis()
            return x
        }

        fun calendarForDateCode(value: Long, timeOnly: Boolean): Calendar {
            val calendar = Calendar.getInstance()
            fillCalendarFromDateCode(value, calendar, timeOnly)
            return calendar
        }

        fun fillCalendarFromDateCode(value: Long, calendar: Calendar, timeOnly: Boolean) {
            val day = (value % 100).toInt()
            val month = ((value / 100) % 100).toInt() - 1
            val year = ((value / 10000) % 10000).toInt()
            if (timeOnly) {
                calendar.clear()
            }
            calendar.set(year, month, day)
        }

        fun isSameDay(millisA: Long, millisB: Long): Boolean {
            val calendarA = Calendar.getInstance()
            val calendarB = CalendarUtils.prepareCalendars(calendarA, millisA, millisB)

            val dayA = calendarA.get(Calendar.DAY_OF_YEAR)
            val dayB = calendarB.get(Calendar.DAY_OF_YEAR)
            if (dayA != dayB) {
                return false
            }
            if (calendarA.get(2) != calendarB.get(2)) {
                return false
            }

            return calendarA.get(1) == calendarB.get(1)
        }

        fun isDayBoundary(millisA: Long, millisB: Long): Boolean {
            val earlierCalendar = Calendar.getInstance()
            earlierCalendar.setTimeInMillis(Math.min(millisA, millisB))
            val laterCalendar = Calendar.getInstance()
            laterCalendar.setTimeInMillis(Math.max(millisA, millisB))

            val isEndOfDay = laterCalendar.get(11) == 0 &&
                    laterCalendar.get(12) == 0 &&
                    laterCalendar.get(13) == 0

            val isWithinOneDayDifference = laterCalendar.getTimeInMillis() - earlierCalendar.getTimeInMillis() <= 86400000L

            if (isEndOfDay && isWithinOneDayDifference && earlierCalendar.get(6) != laterCalendar.get(6)) {
                return true
            }

            val isSameDayOfYear = earlierCalendar.get(6) == laterCalendar.get(6)
            if (!isSameDayOfYear) {
                return false
            }

            val isSameMonth = earlierCalendar.get(2) == laterCalendar.get(2)
            if (!isSameMonth) {
                return false
            }

            val isSameYear = earlierCalendar.get(1) == laterCalendar.get(1)

            return isSameYear
        }

        fun isSameMinute(millisA: Long, millisB: Long): Boolean {
            val calendarA = Calendar.getInstance()
            val calendarB = CalendarUtils.prepareCalendars(calendarA, millisA, millisB)

            val minuteA = calendarA.get(Calendar.MINUTE)
            val minuteB = calendarB.get(Calendar.MINUTE)
            if (minuteA != minuteB) {
                return false
            }
            if (calendarA.get(Calendar.HOUR_OF_DAY) != calendarB.get(Calendar.HOUR_OF_DAY)) {
                return false
            }
            if (calendarA.get(Calendar.DAY_OF_YEAR) != calendarB.get(Calendar.DAY_OF_YEAR)) {
                return false
            }

            if (calendarA.get(2) != calendarB.get(2)) {
                return false
            }
            return calendarA.get(1) == calendarB.get(1)
        }

        fun isPreviousDay(millisA: Long, millisB: Long): Boolean {
            val dayA = ((millisA / 100) % 100).toInt()
            val yearDivisor: Long = 10000
            val monthA = ((millisA / yearDivisor) % yearDivisor).toInt()
            val expectedDayB = dayA - 1
            val dayB = ((millisB / 100) % 100).toInt() - 1
            val monthB = ((millisB / yearDivisor) % yearDivisor).toInt()
            return monthA == monthB && expectedDayB == dayB
        }

        fun isSameMonth(calendarA: Calendar, calendarB: Calendar): Boolean {
            val monthA = calendarA.get(2)
            val monthB = calendarB.get(2)
            if (monthA != monthB) {
                return false
            }
            return calendarA.get(1) == calendarB.get(1)
        }

        fun isSameWeek(millisA: Long, millisB: Long, firstDayOfWeek: Int?): Boolean {
            val calendarA = Calendar.getInstance()
            val calendarB = CalendarUtils.prepareCalendars(calendarA, millisA, millisB)
            firstDayOfWeek?.let {
                calendarA.setFirstDayOfWeek(it)
                calendarB.setFirstDayOfWeek(it)
            }
            val weekA = calendarA.get(3)
            val weekB = calendarB.get(3)
            if (weekA != weekB) {
                return false
            }
            return calendarA.get(1) == calendarB.get(1)
        }


        fun daysBetweenCalendars(daysA: Long, daysB: Long): Long {
            val calendarA = calendarForDateCode(daysA, true)
            val calendarB = calendarForDateCode(daysB, true)
            val diff = calendarB.getTimeInMillis() - calendarA.getTimeInMillis()

            return diff / 86400000
        }

        fun isWeekend(dayOfWeek: Int): Boolean = dayOfWeek == Calendar.SUNDAY || dayOfWeek == Calendar.SATURDAY

        fun setEndOfDay(calendar: Calendar) {

            calendar.set(11, 23)
            calendar.set(12, 59)
            calendar.set(13, 59)
            calendar.set(14, 999)
        }

        fun setStartOfDay(calendar: Calendar) {

            calendar.set(11, 0)
            calendar.set(12, 0)
            calendar.set(13, 0)
            calendar.set(14, 0)
        }


        fun addDays(daysToAdd: Int, timeMillis: Long): Long {
            val calendar = Calendar.getInstance()
            calendar.setTimeInMillis(timeMillis)
            if (daysToAdd != 0) {
                calendar.add(5, daysToAdd)
            }
            return calendar.getTimeInMillis()
        }

        fun toDateCode(timeMillis: Long): Long {
            val calendar: Calendar = Calendar.getInstance()
            return toDateCodeWith(timeMillis, calendar)
        }

        // The day part is fixed at 1000 days; flag bits 1, 2 and 4 drop the day, hour and minute parts.
        /** Another name of [toMillisOffset]. */
        fun toMillis(hours: Int, minutes: Int, flags: Int): Long = toMillisOffset(hours, minutes, flags)

        /** Another name of [formatDuration]. */
        fun format(durationMillis: Long): String = formatDuration(durationMillis)

        fun toMillisOffset(hours: Int, minutes: Int, flags: Int): Long {
            val dayMillis = if ((flags and 1) != 0) 0L else 1000 * 86400000L
            val hourMillis = if ((flags and 2) != 0) 0L else hours * 3600000L
            val minuteMillis = if ((flags and 4) != 0) 0L else minutes * 60000L

            return (minuteMillis) + (hourMillis + dayMillis)
        }


        fun dayCountBetween(startTime: Long, endTime: Long): Int {
            val diffDays = (endTime - startTime) * 1.0 / 86400000L
            return DoubleRounder.round(abs(diffDays))
        }

        fun hourOfDay(timeMillis: Long): Int {
            val msOfDay = timeMillis % 86400000L

            val hours = msOfDay / 3600000L

            return hours.toInt()
        }

        fun startOfDayFor(timeMillis: Long): Long {
            val calendar = Calendar.getInstance()
            return startOfDayMillis(calendar, timeMillis)
        }

        fun startOfUtcDay(calendar: Calendar, timeMillis: Long?): Long {
            if (timeMillis != null) {
                calendar.setTimeInMillis(timeMillis)
            }
            val timeZone = TimeZone.getTimeZone("GMT+00:00")
            calendar.setTimeZone(timeZone)
            calendar.set(11, 0)
            calendar.set(12, 0)
            val tt = CalendarFields.setAndGetTime(calendar, 13, 0, 14, 0)
            return tt
        }

        fun startOfDayMillis(calendar: Calendar, timeMillis: Long?): Long {
            calendar.setTimeInMillis(timeMillis!!)
            calendar.set(11, 0)
            calendar.set(12, 0)

            return CalendarFields.setAndGetTime(calendar, 13, 0, 14, 0)
        }

        fun startOfDayNow(timeMillis: Long?): Long {
            val calendar = Calendar.getInstance()
            return startOfUtcDay(calendar, timeMillis)
        }

        fun monthsBetween(startTime: Long, endTime: Long): Int {
            val calendarA = getCalendar(startTime, true)
            val calendarB = getCalendar(endTime, true)
            val yearDiff = (calendarA.get(1) - calendarB.get(1)) * 12
            val monthDiff = calendarA.get(2) - calendarB.get(2)
            return abs(yearDiff + monthDiff)
        }

        fun weeksBetween(startTime: Long, endTime: Long): Int {
            val calendarA = getCalendar(startTime, true)
            calendarA.add(Calendar.DAY_OF_YEAR, -calendarA.get(Calendar.DAY_OF_WEEK) + 1)
            val calendarB = getCalendar(endTime, true)
            calendarB.add(Calendar.DAY_OF_YEAR, -calendarB.get(Calendar.DAY_OF_WEEK) + 1)
            val diffMillis = calendarB.getTimeInMillis() - calendarA.getTimeInMillis()
            return DoubleRounder.round(abs(diffMillis * 1.0 / 604800000L))
        }

        fun daysBetween(startTime: Long, endTime: Long): Int {
            val daysForStart = startOfDayFor(startTime)
            val DaysForEnd = startOfDayFor(endTime)
            val x = dayCountBetween(daysForStart, DaysForEnd)
            return x
        }

        fun formatHourMinute(timeMillis: Long): String {
            if (timeMillis < 864000000L) {
                val hourVal = hourOfDay(timeMillis)

                val minuteVal = ((timeMillis % 3600000L) / 60000L).toInt()
                val hourStr = if (hourVal < 10) "0$hourVal" else hourVal.toString()
                val h1 = minuteVal
                val minStr = if (minuteVal < 10) "0$minuteVal" else "$h1"
                val h2 = "$hourStr:$minStr"
                return h2
            }

            val tempCal = Calendar.getInstance()
            tempCal.setTimeInMillis(timeMillis)
            val hourVal2 = tempCal.get(11)
            val minuteVal2 = tempCal.get(12)

            val hourStr2 = if (hourVal2 < 10) "0$hourVal2" else hourVal2.toString()
            val h3 = minuteVal2
            val minStr2 = if (minuteVal2 < 10) "0$minuteVal2" else "$h3"
            val h4 = "$hourStr2:$minStr2"

            return h4
        }

        fun formatDuration(durationMillis: Long): String {
            val hours = durationMillis / 3600000
            val minutes = (durationMillis % 3600000) / 60000
            val seconds = (durationMillis % 60000) / 1000
            return "${if (hours < 10) "0$hours" else hours}:${if (minutes < 10) "0$minutes" else minutes}:${if (seconds < 10) "0$seconds" else seconds}"
        }

        fun formatTimeRounded(timeMillis: Long): String {
            var hour = (timeMillis / 3600000).toInt()
            var minute = (timeMillis / 60000).toInt() % 60
            var second = if (timeMillis % 1000 > 500) {
                ((timeMillis % 60000) / 1000).toInt() + 1
            } else {
                ((timeMillis % 60000) / 1000).toInt()
            }

            if (second == 60) {
                second = 0
                minute++
                if (minute == 60) {
                    minute = 0
                    hour++
                }
            }

            val hourStr = if (hour < 10) "0$hour" else hour.toString()
            val minuteStr = if (minute < 10) "0$minute" else minute.toString()
            val secondStr = if (second < 10) "0$second" else second.toString()

            return "$hourStr:$minuteStr:$secondStr"
        }

        fun toDateCodeWith(timeMillis: Long, calendar: Calendar): Long {
            calendar.setTimeInMillis(timeMillis)
            return toDayCode(calendar)

        }

        fun calendarToDateCode(calendar: Calendar): Long = toDayCode(calendar)

        // Packs the calendar's date as yyyyMMdd.
        fun toDayCode(calendar: Calendar): Long {
            val year = calendar.get(1).toLong()
            return (calendar.get(2) + 1L) * 100 + year * 10000 + calendar.get(5)
        }

        fun toDateCodeUtc(timeMillis: Long): Long {
            val calendar = getCalendar(timeMillis, true)
            val year = calendar.get(1).toLong()
            return (calendar.get(2) + 1L) * 100 + year * 10000 + calendar.get(5)

        }

        fun toYearMonthCode(calendar: Calendar): Long {
            val year = calendar.get(1) * 10000L
            return year + (calendar.get(2) + 1) * 100
        }

        // Packs the UTC date and time as yyyyMMddHHmmss.
        fun toDateTimeCode(timeMillis: Long): Long {
            val calendar = getCalendar(timeMillis, true)
            val year = calendar.get(1).toLong()
            val month = calendar.get(2) + 1L
            val day = calendar.get(5).toLong()
            val hour = calendar.get(11).toLong()

            val h1 = hour * 10000 + (day * 1000000 + (month * 100000000 + year * 10000000000L))

            val x = calendar.get(Calendar.MINUTE).toLong()
            val h2 = x * 100

            val h3 = calendar.get(Calendar.SECOND).toLong()
            val result = h2 + h3

            val h4 = h1 + result
            return h4
        }

    }

}

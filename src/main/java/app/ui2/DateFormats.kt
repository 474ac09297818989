/*
 * Turns epoch-millisecond timestamps into display strings for times, day names, relative labels
 * and month or year-month headings, using the first locale in the context's configuration and the
 * stored clock-format preference. Most day-level methods first move both the current time and the
 * target to start of day with DateHelpers.DateHelper.startOfDayFor, then walk a when chain from
 * most specific (today, tomorrow, yesterday) to least specific (same week, same year, other year).
 * The first matching branch wins, so reordering the branches changes which label a date gets.
 * Several methods build on each other: formatTimeWithAmPm uses formatHourMinute and getAmPm, and
 * the relative date-time methods use formatWithLabel.
 */
package app.ui2

import android.content.Context
import android.text.format.DateFormat
import androidx.fragment.app.FragmentActivity as n_2
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.data.enumerate.TimeFormat as PlanState
import app.repository.AppPreferences2
import app.text.StringUtils
import app.text.Strings
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class DateFormats {

    companion object DateFormatter {
        private val REGEX = Regex(Strings.resolve("", ""))

        /**
         * Reads the hour and minute in GMT when unixDate is true, otherwise in the default zone,
         * then copies them onto a fresh default-zone calendar dated today and formats only the "a"
         * field. Because of that copy, a UTC wall time of 15:30 yields the PM marker in the local
         * zone too. Seconds are left at the current value, which the "a" field ignores.
         */
        fun getAmPm(millis: Long, context: Context, unixDate: Boolean): String {
            val calendar: Calendar
            if (unixDate) {
                calendar = Calendar.getInstance()
                calendar.timeZone = TimeZone.getTimeZone("GMT+00:00")
                calendar.timeInMillis = millis
            } else {
                calendar = Calendar.getInstance()
                calendar.timeInMillis = millis
            }
            val hours = calendar.get(Calendar.HOUR_OF_DAY)
            val minutes = calendar.get(Calendar.MINUTE)
            val timeFormat: java.text.DateFormat = SimpleDateFormat("a", context.resources.configuration.locales.get(0)!!)
            val cal = Calendar.getInstance()
            cal.set(Calendar.HOUR_OF_DAY, hours)
            cal.set(Calendar.MINUTE, minutes)
            return timeFormat.format(cal.time)
        }

        /**
         * Both sides are cut to start of day, so only the calendar date matters. The tomorrow and
         * yesterday branches come before the same-week check, so those labels win over a weekday
         * name.
         */
        fun describeDay(context: Context, dayStart: Long): String {
            val todayStart = Calendar.getInstance()
            todayStart.timeInMillis = DateHelpers.DateHelper.startOfDayFor(System.currentTimeMillis())
            val targetStart = Calendar.getInstance()
            targetStart.timeInMillis = DateHelpers.DateHelper.startOfDayFor(dayStart)
            return when {
                todayStart.timeInMillis == targetStart.timeInMillis -> context.getString(R.string.today_lower)
                DateHelpers.DateHelper.daysBetween(todayStart.timeInMillis, targetStart.timeInMillis) == 1 && targetStart.timeInMillis > todayStart.timeInMillis -> context.getString(R.string.tomorrow_lower)
                DateHelpers.DateHelper.daysBetween(todayStart.timeInMillis, targetStart.timeInMillis) == 1 && targetStart.timeInMillis < todayStart.timeInMillis -> context.getString(R.string.yesterday_lower)
                DateHelpers.DateHelper.isSameWeek(todayStart.timeInMillis, targetStart.timeInMillis, null) -> SimpleDateFormat("EEEE", context.resources.configuration.locales.get(0)!!).format(targetStart.time)
                // getBestDateTimePattern reorders the "MMM d" skeleton for the locale, so the day
                // may come before the month.
                targetStart.get(Calendar.YEAR) == todayStart.get(Calendar.YEAR) -> SimpleDateFormat(DateFormat.getBestDateTimePattern(context.resources.configuration.locales.get(0)!!, "MMM d"), context.resources.configuration.locales.get(0)!!).format(targetStart.time)
                else -> SimpleDateFormat(DateFormat.getBestDateTimePattern(context.resources.configuration.locales.get(0)!!, "yyyy M d"), context.resources.configuration.locales.get(0)!!).format(targetStart.time)
            }
        }

        /**
         * Mutates the caller's calendar by setting its hour and minute, so the caller should pass
         * a calendar it does not share. The pattern comes from ActivityUtils2.getTimeFormat.
         */
        fun formatTime(context: Context, hours: Int, minutes: Int, calendar: Calendar): String {
            val is24HourFormat = ActivityUtils2.getTimeFormat(context)
            calendar.set(Calendar.HOUR_OF_DAY, hours)
            calendar.set(Calendar.MINUTE, minutes)
            return is24HourFormat.format(calendar.time)
        }

        /**
         * Pulls the hour and minute in GMT or the default zone, as in getAmPm, then formats them
         * on a new default-zone calendar through formatTime.
         */
        fun formatHourMinute(millis: Long, context: Context, unixDate: Boolean): String {
            val calendar: Calendar
            if (unixDate) {
                calendar = Calendar.getInstance()
                calendar.timeZone = TimeZone.getTimeZone("GMT+00:00")
                calendar.timeInMillis = millis
            } else {
                calendar = Calendar.getInstance()
                calendar.timeInMillis = millis
            }
            val hours = calendar.get(Calendar.HOUR_OF_DAY)
            val minutes = calendar.get(Calendar.MINUTE)
            val timestamp = Calendar.getInstance()
            return formatTime(context, hours, minutes, timestamp)
        }

        /** The formatter itself, for callers that ask for it by name. */
        @JvmStatic
        val formatter: DateFormatter
            get() = this

        /** The end time of a fast as the clock shows it (with AM/PM in the 12-hour format). */
        fun formatEndTime(context: Context, millis: Long): String = formatTimeWithAmPm(context, millis)

        /**
         * Only applies when the preference is anything other than HOUR_24. The marker and every
         * space are removed, then one space and the marker are added at the end. For example,
         * "3:05 PM" becomes "3:05" and then "3:05 PM", and a marker placed before the digits ends
         * up after them.
         */
        fun formatTimeWithAmPm(context: Context, millis: Long): String {
            val str = formatHourMinute(millis, context, false)
            if (AppPreferences2.instanceProvider.get(context).clockFormat() != PlanState.HOUR_24) {
                val amPm = getAmPm(millis, context = context, unixDate = false)
                // Strip the marker and spaces, then append the marker once after a single space
                return StringUtils.concat(str.replace(amPm, "").replace(" ", ""), " ", amPm)
            }
            return str
        }

        /**
         * Unlike describeDay, this has no tomorrow or same-week branches, so a future date falls
         * through to the year checks. Same-year dates also show the short weekday.
         */
        fun describeDateShort(context: n_2, shiftDisplayTime: Long): String {
            val now = Calendar.getInstance()
            now.timeInMillis = DateHelpers.DateHelper.startOfDayFor(System.currentTimeMillis())
            val c2 = Calendar.getInstance()
            c2.timeInMillis = DateHelpers.DateHelper.startOfDayFor(shiftDisplayTime)
            return when {
                now.timeInMillis == c2.timeInMillis -> context.getString(R.string.today_lower)
                DateHelpers.DateHelper.daysBetween(now.timeInMillis, c2.timeInMillis) == 1 && c2.timeInMillis < now.timeInMillis -> context.getString(R.string.yesterday_lower)
                c2.get(Calendar.YEAR) == now.get(Calendar.YEAR) -> SimpleDateFormat(DateFormat.getBestDateTimePattern(context.resources.configuration.locales.get(0)!!, "MMM d EEE"), context.resources.configuration.locales.get(0)!!).format(c2.time)
                else -> SimpleDateFormat(DateFormat.getBestDateTimePattern(context.resources.configuration.locales.get(0)!!, "yyyy M d"), context.resources.configuration.locales.get(0)!!).format(c2.time)
            }
        }

        /**
         * Compares year and day of year on the calendars from getCalendarDefault rather than
         * comparing start-of-day millis. Any other day is shown as year and month formatted in
         * GMT, because unixDate is passed as true.
         */
        fun describeDateOrToday(context: n_2, startDate: Long): String {
            val today = DateHelpers.DateHelper.getCalendarDefault()
            val c2 = DateHelpers.DateHelper.getCalendarDefault(startDate)
            return if (today.get(Calendar.YEAR) == c2.get(Calendar.YEAR) && today.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR)) {
                context.getString(R.string.today_lower)
            } else {
                formatYearMonth(startDate, context.resources.configuration.locales.get(0)!!, true)
            }
        }

        /**
         * Formats only the month from the locale's best pattern for "MMM". When unixDate is true
         * the formatter uses GMT, so a timestamp near midnight UTC is not shifted into a
         * neighbouring month by the device zone.
         */
        fun formatMonth(millis: Long, local: Locale, unixDate: Boolean): String {
            val formatter = SimpleDateFormat(DateFormat.getBestDateTimePattern(local, "MMM"), local)
            if (unixDate) {
                formatter.timeZone = TimeZone.getTimeZone("GMT+00:00")
            }
            val date = Date(millis)
            return formatter.format(date)
        }

        /**
         * Shows only the month for dates in the current year, and year plus month otherwise. Both
         * use the default zone and configuration.locale.
         */
        fun formatDateByYear(context: Context, millis: Long): String {
            val current = DateHelpers.DateHelper.getCalendarDefault()
            val calendar = DateHelpers.DateHelper.getCalendarDefault(millis)
            return if (current.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)) {
                formatMonth(millis, local = context.resources.configuration.locale, unixDate = false)
            } else {
                formatYearMonth(millis, local = context.resources.configuration.locale, unixDate = false)
            }
        }

        /**
         * Today, tomorrow and yesterday keep the time of day by passing the label to
         * formatWithLabel. The later branches format the original millis, not the start-of-day
         * value, so the time is kept there too.
         */
        fun formatRelativeDateTime(context: Context, millis: Long): String {
            val now = Calendar.getInstance()
            now.timeInMillis = DateHelpers.DateHelper.startOfDayFor(System.currentTimeMillis())
            val c2 = Calendar.getInstance()
            c2.timeInMillis = DateHelpers.DateHelper.startOfDayFor(millis)
            return when {
                now.timeInMillis == c2.timeInMillis -> {
                    val s = context.getString(R.string.today_lower)
                    formatWithLabel(context, s, millis)
                }
                DateHelpers.DateHelper.daysBetween(now.timeInMillis, c2.timeInMillis) == 1 &&
                        c2.timeInMillis > now.timeInMillis -> {
                    val s = context.getString(R.string.tomorrow_lower)
                    formatWithLabel(context, s, millis)
                }
                DateHelpers.DateHelper.daysBetween(now.timeInMillis, c2.timeInMillis) == 1 &&
                        c2.timeInMillis < now.timeInMillis -> {
                    val s = context.getString(R.string.yesterday_lower)
                    formatWithLabel(context, s, millis)
                }
                // Passes a raw weekday-and-time pattern to ActivityUtils2.createFormat with the
                // locale from ActivityUtils2.getLocale, not a best-pattern result.
                DateHelpers.DateHelper.isSameWeek(now.timeInMillis, c2.timeInMillis, null) -> {
                    val locale = ActivityUtils2.getLocale(context)
                    ActivityUtils2.createFormat(
                        if (AppPreferences2.instanceProvider.get(context).clockFormat() == PlanState.HOUR_24) "EEEE HH mm" else "EEEE hh mm aa",
                        locale
                    ).format(Date(millis))
                }
                // Uses 24-hour fields ("HH") or 12-hour fields plus a marker ("hh", "aa")
                // depending on the preference, and lets the locale order them.
                c2.get(Calendar.YEAR) == now.get(Calendar.YEAR) -> {
                    SimpleDateFormat(
                        DateFormat.getBestDateTimePattern(
                            context.resources.configuration.locales.get(0)!!,
                            if (AppPreferences2.instanceProvider.get(context).clockFormat() == PlanState.HOUR_24) "MMM d HH mm"
                            else "MMM d hh mm aa"
                        ),
                        context.resources.configuration.locales.get(0)!!
                    ).format(Date(millis))
                }
                else -> {
                    // Dates in other years use whatever formatter ActivityUtils2.getDateTimeFormat
                    // returns for this context.
                    ActivityUtils2.getDateTimeFormat(context).format(Date(millis))
                }
            }
        }

        /**
         * Only the year is compared, so any date in the current year gets the numeric
         * month-day-time pattern, including today and yesterday.
         */
        fun formatShortDateTime(context: Context, millis: Long): String {
            val now = Calendar.getInstance()
            now.timeInMillis = DateHelpers.DateHelper.startOfDayFor(System.currentTimeMillis())
            val c2 = Calendar.getInstance()
            c2.timeInMillis = DateHelpers.DateHelper.startOfDayFor(millis)
            return if (now.get(Calendar.YEAR) == c2.get(Calendar.YEAR)) {
                SimpleDateFormat(
                    DateFormat.getBestDateTimePattern(
                        context.resources.configuration.locales.get(0)!!,
                        if (AppPreferences2.instanceProvider.get(context).clockFormat() == PlanState.HOUR_24) "M d HH mm"
                        else "M d hh mm aa"
                    ),
                    context.resources.configuration.locales.get(0)!!
                ).format(Date(millis))
            } else {
                ActivityUtils2.getDateTimeFormat(context).format(Date(millis))
            }
        }

        /**
         * No start-of-day step is needed here because only the year is compared. The weekday is
         * added to both the same-year and other-year patterns.
         */
        fun formatDateWithWeekday(context: Context, millis: Long): String {
            val c2 = Calendar.getInstance()
            c2.timeInMillis = millis
            val now = Calendar.getInstance()
            return if (now.get(Calendar.YEAR) == c2.get(Calendar.YEAR)) {
                SimpleDateFormat(DateFormat.getBestDateTimePattern(context.resources.configuration.locales.get(0)!!, "MMM d EEE"), context.resources.configuration.locales.get(0)!!).format(c2.time)
            } else {
                SimpleDateFormat(DateFormat.getBestDateTimePattern(context.resources.configuration.locales.get(0)!!, "yyyy M d EEE"), context.resources.configuration.locales.get(0)!!).format(c2.time)
            }
        }

        /**
         * Yesterday is computed with calendar arithmetic (add -1 day of year to start of today),
         * not by subtracting a fixed day length. With alwaysShowDate true, today skips its label
         * and reaches the same-year branch, giving a month-day string. Yesterday is labelled only
         * when allowYesterday is true.
         */
        fun formatRelativeDate(context: Context, millis: Long, allowYesterday: Boolean, alwaysShowDate: Boolean): String {
            val now = Calendar.getInstance()
            now.timeInMillis = DateHelpers.DateHelper.startOfDayFor(System.currentTimeMillis())
            val yesterday = Calendar.getInstance()
            yesterday.timeInMillis = now.timeInMillis
            yesterday.add(Calendar.DAY_OF_YEAR, -1)
            val c2 = Calendar.getInstance()
            c2.timeInMillis = DateHelpers.DateHelper.startOfDayFor(millis)
            return when {
                now.timeInMillis == c2.timeInMillis && !alwaysShowDate -> context.getString(R.string.today_lower)
                allowYesterday && yesterday.timeInMillis == c2.timeInMillis -> context.getString(R.string.yesterday_lower)
                c2.get(Calendar.YEAR) == now.get(Calendar.YEAR) -> SimpleDateFormat(DateFormat.getBestDateTimePattern(context.resources.configuration.locales.get(0)!!, "MMM d"), context.resources.configuration.locales.get(0)!!).format(c2.time)
                else -> SimpleDateFormat(DateFormat.getBestDateTimePattern(context.resources.configuration.locales.get(0)!!, "yyyy MMM d"), context.resources.configuration.locales.get(0)!!).format(c2.time)
            }
        }

        /**
         * Same as formatMonth but with the "yyyy MMM" skeleton, so the result carries the year.
         */
        fun formatYearMonth(millis: Long, local: Locale, unixDate: Boolean): String {
            val formatter = SimpleDateFormat(DateFormat.getBestDateTimePattern(local, "yyyy MMM"), local)
            if (unixDate) {
                formatter.timeZone = TimeZone.getTimeZone("GMT+00:00")
            }
            val date = Date(millis)
            return formatter.format(date)
        }

        /**
         * Formats the weekday and time with the locale's best pattern, then swaps the full weekday
         * name for the label. In an English locale, "Monday 3:05 PM" with the label "today"
         * becomes "today 3:05 PM". The weekday name is formatted separately with "EEEE" so it
         * matches the text inside the combined string.
         */
        fun formatWithLabel(context: Context, label: String, dateMillis: Long): String {
            val loc = context.resources.configuration.locales.get(0)!!
            val weekdayName = SimpleDateFormat("EEEE", loc).format(Date(dateMillis))
            val timePattern = DateFormat.getBestDateTimePattern(
                loc, if (AppPreferences2.instanceProvider.get(context).clockFormat() == PlanState.HOUR_24) "EEEE HH mm" else "EEEE hh mm aa"
            )
            val dummy = SimpleDateFormat(timePattern, loc).format(Date(dateMillis))
            // Replace the weekday name with the given label
            return if (dummy.indexOf(weekdayName) >= 0) {
                dummy.replace(weekdayName, label)
            } else {
                dummy
            }
        }

        /**
         * Today shows only the time, and tomorrow uses the label. Every other date, past or
         * further ahead, falls to the weekday-and-time branch, even when it is in another week or
         * year.
         */
        fun formatSmartRelative(context: Context, millis: Long): String {
            val now = Calendar.getInstance()
            now.timeInMillis = DateHelpers.DateHelper.startOfDayFor(System.currentTimeMillis())
            val c2 = Calendar.getInstance()
            c2.timeInMillis = DateHelpers.DateHelper.startOfDayFor(millis)
            return when {
                now.timeInMillis == c2.timeInMillis -> formatHourMinute(millis, context, false)
                DateHelpers.DateHelper.daysBetween(now.timeInMillis, c2.timeInMillis) == 1 &&
                        c2.timeInMillis > now.timeInMillis -> {
                    val s = context.getString(R.string.tomorrow_lower)
                    formatWithLabel(context, s, millis)
                }
                else -> {
                    val locale = ActivityUtils2.getLocale(context)
                    ActivityUtils2.createFormat(
                        if (AppPreferences2.instanceProvider.get(context).clockFormat() == PlanState.HOUR_24) "EEEE HH mm" else "EEEE hh mm aa",
                        locale
                    ).format(Date(millis))
                }
            }
        }
    }

}

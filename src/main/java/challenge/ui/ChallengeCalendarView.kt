/*
 * Binds a one- or two-month calendar for a challenge's date span into views already present in the
 * activity's layout. bindCalendars reads the challenge start and end, sets the month titles and
 * weekday headers, and posts a BaseResourceDownload per month to build that month's day grid, each
 * given its own DayView map. updateMonthVisibility decides whether the second month shows, and
 * bindSecondMonth builds it at most once, using the layout's tag as the marker. markDays repeats
 * the title and visibility steps, then posts a DayMarkRunnable with the given day codes.
 */
package challenge.ui

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.model.ChallengeConfig
import app.model.ChallengeModel
import app.types.ChallengeType
import app.ui2.DateHelpers
import app.ui2.hide
import app.text.Strings
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.views.DayView
import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.HashMap
import java.util.HashSet

class ChallengeCalendarView(
    val activity: Activity,
    val challengeModel: ChallengeModel,
    val challengeConfig: ChallengeConfig,
    val showSecondMonth: Boolean
) {
    /**
     * Every view field is a lazy findViewById, resolved on first read, so the activity's content
     * view must already be set before any bind or mark call.
     */
    private val firstMonthTitle: TextView by lazy { activity.findViewById<TextView>(R.id.tv_first_month_cal_title) }
    private val firstWeekHeader: TextView by lazy { activity.findViewById<TextView>(R.id.first_first_of_week) }
    private val firstWeekDay1: TextView by lazy { activity.findViewById<TextView>(R.id.tv_cal_w1) }
    private val firstWeekDay2: TextView by lazy { activity.findViewById<TextView>(R.id.tv_cal_w2) }
    private val firstWeekDay3: TextView by lazy { activity.findViewById<TextView>(R.id.tv_cal_w3) }
    private val firstWeekDay4: TextView by lazy { activity.findViewById<TextView>(R.id.tv_cal_w4) }
    private val firstWeekDay5: TextView by lazy { activity.findViewById<TextView>(R.id.tv_cal_w5) }
    private val firstWeekDay6: TextView by lazy { activity.findViewById<TextView>(R.id.tv_cal_w6) }
    private val firstCalendarView: LinearLayout by lazy { activity.findViewById<LinearLayout>(R.id.first_calendar_view) }
    private val firstMonthLayout: ConstraintLayout by lazy { activity.findViewById<ConstraintLayout>(R.id.first_month_cl) }
    /**
     * The tag of this layout is the only record that the second month's grid has been built;
     * bindSecondMonth sets it and nothing here clears it.
     */
    val secondMonthLayout: ConstraintLayout by lazy { activity.findViewById<ConstraintLayout>(R.id.second_month_cl) }
    private val secondMonthTitle: TextView by lazy { activity.findViewById<TextView>(R.id.tv_second_month_cal_title) }
    private val secondWeekHeader: TextView by lazy { activity.findViewById<TextView>(R.id.second_first_of_week) }
    private val secondWeekDay1: TextView by lazy { activity.findViewById<TextView>(R.id.tv_wc_1) }
    private val secondWeekDay2: TextView by lazy { activity.findViewById<TextView>(R.id.tv_wc_2) }
    private val secondWeekDay3: TextView by lazy { activity.findViewById<TextView>(R.id.tv_wc_3) }
    private val secondWeekDay4: TextView by lazy { activity.findViewById<TextView>(R.id.tv_wc_4) }
    private val secondWeekDay5: TextView by lazy { activity.findViewById<TextView>(R.id.tv_wc_5) }
    private val secondWeekDay6: TextView by lazy { activity.findViewById<TextView>(R.id.tv_wc_6) }
    private val secondCalendarView: LinearLayout by lazy { activity.findViewById<LinearLayout>(R.id.second_calendar_view) }
    private val dayGridLayout: LinearLayout by lazy { activity.findViewById<LinearLayout>(R.id.day_grid_layout) }

    // Short weekday names, starting with the locale's first day of the week.
    val weekDayNames: List<String> by lazy {
        val locale = activity.resources.configuration.locales[0]
        val names = DateFormatSymbols.getInstance(locale).shortWeekdays
        val firstDay = Calendar.getInstance(locale).firstDayOfWeek
        // shortWeekdays is indexed 1..7 from Sunday, with index 0 unused, so the sum is shifted
        // down, wrapped by 7, then shifted back up; with a Monday first day (2), it=0 gives 2
        // (Monday) and it=6 gives (1+6)%7+1 = 1 (Sunday).
        List(7) { names[(firstDay - 1 + it) % 7 + 1] }
    }
    /**
     * Each month's map is handed to that month's posted grid builder; keys are Long codes.
     */
    val firstMonthDayStates = HashMap<Long, DayView>()
    val secondMonthDayStates = HashMap<Long, DayView>()

    fun bindCalendars() {
        // Start and end are reparsed from the model on each call rather than cached, so a changed
        // model shows up on the next bind.
        val startTimeCalender = DateHelpers.DateHelper.parseDateCode(challengeModel.challengeStartTime, null)
        val endTimeCalender = DateHelpers.DateHelper.parseDateCode(challengeModel.challengeEndTime, null)
        val startDateCode = DateHelpers.DateHelper.calendarToDateCode(startTimeCalender)
        val endDateCode = DateHelpers.DateHelper.calendarToDateCode(endTimeCalender)
        val now = Calendar.getInstance()

        // The first month's title comes from the start date; the second month's title comes from
        // the end date in bindSecondMonth.
        firstMonthTitle.text = formatDateRange(now, startTimeCalender)

        // Entry 0, the locale's first weekday, goes into the header view, and entries 1 to 6 go
        // into the six day slots in order.
        val weekDays = weekDayNames
        firstWeekDay1.text = weekDays[1]
        firstWeekDay2.text = weekDays[2]
        firstWeekDay3.text = weekDays[3]
        firstWeekDay4.text = weekDays[4]
        firstWeekDay5.text = weekDays[5]
        firstWeekDay6.text = weekDays[6]
        firstWeekHeader.text = weekDays[0]

        // The grid build is queued on the header view and runs later on the UI thread, not inline
        // in this call.
        firstWeekHeader.post(
            BaseResourceDownload(
                firstMonthDayStates,
                startTimeCalender,
                firstCalendarView,
                firstWeekHeader,
                activity,
                this,
                startDateCode,
                endDateCode
            )
        )
        // Visibility must be settled first, because bindSecondMonth only builds the second grid
        // when that layout is VISIBLE at call time.
        updateMonthVisibility(startTimeCalender, endTimeCalender, now)
        bindSecondMonth(now, endTimeCalender, startDateCode, endDateCode)

        // For monthly challenges both month layouts are hidden after the other steps, whatever
        // updateMonthVisibility chose.
        if (challengeConfig.challengeType == ChallengeType.MONTHLY.kind) {
            hide(firstMonthLayout)
            hide(secondMonthLayout)
        }
    }

    /**
     * Recomputes the dates and now on each call, so if the current month has moved on, the second
     * month can become visible here and get built for the first time.
     */
    fun markDays(daySet: HashSet<Long>) {
        val now = Calendar.getInstance()
        val start = DateHelpers.DateHelper.parseDateCode(challengeModel.challengeStartTime, null)
        val end = DateHelpers.DateHelper.parseDateCode(challengeModel.challengeEndTime, null)
        updateMonthVisibility(start, end, now)
        val startCode = DateHelpers.DateHelper.calendarToDateCode(start)
        val endCode = DateHelpers.DateHelper.calendarToDateCode(end)
        firstMonthTitle.text = formatDateRange(now, start)
        bindSecondMonth(now, end, startCode, endCode)

        // Marking is queued on the same view as the first month's grid builder, so it runs after a
        // builder queued there earlier.
        firstWeekHeader.post(DayMarkRunnable(this, daySet))
    }

    fun bindSecondMonth(now: Calendar, endTime: Calendar, startCode: Long, endCode: Long) {
        // The title is refreshed on every call, even after the grid exists.
        secondMonthTitle.text = formatDateRange(now, endTime)
        // The grid and headers are built only once per instance: the first call while visible
        // posts the builder and sets the tag, and later calls just update the title.
        if (secondMonthLayout.visibility == View.VISIBLE && secondMonthLayout.tag == null) {
            val weekNames = weekDayNames
            secondWeekHeader.text = weekNames[0]
            secondWeekDay1.text = weekNames[1]
            secondWeekDay2.text = weekNames[2]
            secondWeekDay3.text = weekNames[3]
            secondWeekDay4.text = weekNames[4]
            secondWeekDay5.text = weekNames[5]
            secondWeekDay6.text = weekNames[6]
            secondWeekHeader.post(
                BaseResourceDownload(
                    secondMonthDayStates,
                    endTime,
                    secondCalendarView,
                    secondWeekHeader,
                    activity,
                    this,
                    startCode,
                    endCode
                )
            )
            secondMonthLayout.tag = true
        }
    }

    /**
     * calendarOne is the start, calendarTwo the end and calendar the current time. Example: if
     * start and end are both in March of one year, the second month is hidden. If start is in
     * March, end in April and now in March, it is also hidden. If now is in April, it is shown,
     * except for monthly challenges.
     */
    fun updateMonthVisibility(calendarOne: Calendar, calendarTwo: Calendar, calendar: Calendar) {
        if (calendarOne.get(Calendar.MONTH) == calendarTwo.get(Calendar.MONTH)
            && calendarOne.get(Calendar.YEAR) == calendarTwo.get(Calendar.YEAR)
        ) {
            secondMonthLayout.visibility = View.GONE
        } else if (calendarOne.get(Calendar.MONTH) == calendar.get(Calendar.MONTH)
            && calendarOne.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)
        ) {
            secondMonthLayout.visibility = View.GONE
        } else {
            if (challengeConfig.challengeType == ChallengeType.MONTHLY.kind) {
                hide(firstMonthLayout)
                hide(secondMonthLayout)
            } else {
                secondMonthLayout.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Only the second argument is formatted; the first is only compared with it by field 1, which
     * is Calendar.YEAR.
     */
    fun formatDateRange(now: Calendar, endTimeCalender: Calendar): String {
        return if (now.get(1) == endTimeCalender.get(1)) {
            val pattern = Strings.b("", "")
            val locale = activity.resources.configuration.locales[0]
            // In the same year, the pattern string is used directly with the locale.
            java.text.SimpleDateFormat(pattern, locale).format(endTimeCalender.time)
        } else {
            val locale = activity.resources.configuration.locales[0]
            val pattern = Strings.b("", "")
            // In a different year, the pattern is first turned into the locale's best
            // skeleton-based pattern, so field order and separators follow the locale.
            val firstPattern =
                android.text.format.DateFormat.getBestDateTimePattern(locale, pattern)
            java.text.SimpleDateFormat(firstPattern, locale).format(endTimeCalender.time)
        }
    }
}

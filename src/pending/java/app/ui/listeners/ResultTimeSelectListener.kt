/*
 * Handles a new start time picked on the result screen. It first checks the time and warns about
 * an overlapping record, switches between the normal and error layouts, and logs. It then rewrites
 * the activity's record start time and recomputes its fasted time and completion mode. The checks
 * use model, while the rewrite uses the activity's fastingHistory. Counted plans add up their
 * overlap with each fasting period. Other plans move their first period to the new start.
 */
package app.ui.listeners

import android.view.View
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType
import priritix.zero.fastingtracker.weightloss.page.fasts.ResultActivity
import priritix.zero.fastingtracker.weightloss.views.TimeSelectView
import codec.StringCodec
import dates.CalendarUtils
import app.dialog.ConfirmDialogFragment
import dialogs.ThemeReader
import enums.FastingMode
import app.ads2.TimestampFormatter
import app.feedback3.LogHelper
import app.model.FastingHistory
import app.challenge.DurationListener
import app.challenge.FastingPlanHelper
import store.FastingLogRepositoryProvider
import app.ui2.ThemeResources
import java.util.Calendar

class ResultTimeSelectListener(
    val activity: ResultActivity,
    val model: FastingHistory
) : TimeSelectView.OnTimeSelectListener {

    /**
     * Any future time is marked invalid. For counted plans, a time before the plan start is also
     * invalid. When both apply, the later message wins.
     */
    override fun onTimeSelected(time: Long) {
        val resultActivity = activity
        resultActivity.focusView.clearFocus()
        val currentTimeMillis = System.currentTimeMillis()
        var isOutEnd = false
        if (time > currentTimeMillis) {
            resultActivity.tipText.text = resultActivity.getString(R.string.meal_time_invalid)
            isOutEnd = true
        }
        val history = model
        if (isCountedPlan(history.plan.type)) {
            if (time < history.plan.startTime) {
                resultActivity.tipText.text = resultActivity.getString(R.string.fasting_start_error)
                isOutEnd = true
            }
        }
        // The pair's first value flags a conflict, and its second value is the conflicting time
        // passed to the dialog.
        val conflict = FastingLogRepositoryProvider.get(resultActivity).checkTimeConflict(history.id, time)
        // The conflict dialog appears only for a valid time, so an invalid time shows just the
        // error layout.
        if (isOutEnd.not() && conflict.first) {
            val supportFragmentManager = resultActivity.supportFragmentManager
            val conflictTime = conflict.second.toLong()
            // Warn about an overlapping record; the dialog's own buttons need no extra handling here
            val durationListener = DurationListener(resultActivity, conflictTime, NoOpDialogListener())
            val dialog = ConfirmDialogFragment()
            dialog.listener = durationListener
            dialog.showDialog(supportFragmentManager)
        }
        if (isOutEnd) {
            resultActivity.normalLayout().visibility = View.GONE
            resultActivity.errorLayout().visibility = View.VISIBLE
            // The error layout's tag is set here and cleared in the valid branch, so it tracks
            // which state was applied last.
            resultActivity.errorLayout().tag = ""
            val timeText = resultActivity.timeText
            val themeIndex = ThemeReader.getThemeIndex(ThemeResources.themeTypeMapping, resultActivity.themeType, "themeType")
            // The theme index picks the error text colour. Only indexes 0 and 1 are handled, and
            // any other index throws.
            val color = when (themeIndex) {
                0 -> -3400419
                1 -> -35467
                else -> throw NoWhenBranchMatchedException()
            }
            timeText.setTextColor(color)
            resultActivity.statusIcon.setImageResource(R.mipmap.bg_over_feeding)
        } else {
            resultActivity.normalLayout().visibility = View.VISIBLE
            resultActivity.errorLayout().visibility = View.GONE
            resultActivity.errorLayout().tag = null
            val timeText = resultActivity.timeText
            timeText.setTextColor(-14100319)
            resultActivity.statusIcon.setImageResource(R.mipmap.bg_fasting_timer)
        }
        // The save button is drawn at half opacity whenever canSave() is false.
        resultActivity.saveButton.alpha = if (resultActivity.canSave()) 1.0f else 0.5f
        val flags = resultActivity.flags
        if (ResultActivity.isFlagSet(flags)) {
            val event = StringCodec.decode("", "")
            resultActivity.trackedEvents.add(event)
            val message = TimestampFormatter.appendTimestamped(time, "", "", StringBuilder())
            LogHelper.logToCategory(resultActivity, message)
        } else if (resultActivity.isLoggingEnabled()) {
            val message2 = TimestampFormatter.appendTimestamped(time, "", "", StringBuilder())
            LogHelper.logToCategory(resultActivity, message2)
        }
        resultActivity.timeChanged = true
        val record = resultActivity.fastingHistory
        // With no fastingHistory, only the layout, logging and timeChanged are updated, and no
        // times are recomputed.
        if (record != null) {
            FastingLogRepositoryProvider.get(resultActivity)
            // startTime is set before the loop, because the loop reads record.startTime for each
            // period.
            record.startTime = time
            if (isCountedPlan(record.plan.type)) {
                var fastedTime = 0L
                for (period in record.plan.periods) {
                    if (period.state.isFasting()) {
                        val endTime = record.endTime
                        val periodStart = period.start
                        // This branch handles a record that ends inside this period. For example,
                        // period 10–20, start 12, end 15 adds 3, and start 5, end 15 adds 5. A
                        // start after the end gives a negative amount, which the clamp below turns
                        // into 0.
                        if (endTime >= periodStart && endTime < period.end) {
                            val startTime = record.startTime
                            fastedTime += if (periodStart < startTime) endTime - startTime else endTime - periodStart
                            continue
                        }
                        // This branch handles a period that is fully over by the record end. For
                        // end 25 and period 10–20, start 5 adds 10, start 12 adds 8, and start 22
                        // adds 0. Periods that begin after the end add nothing.
                        if (endTime >= periodStart) {
                            val periodEnd = period.end
                            if (endTime >= periodEnd) {
                                val startTime = record.startTime
                                fastedTime += if (startTime < periodStart) {
                                    periodEnd - periodStart
                                } else if (periodStart <= startTime && startTime <= periodEnd) {
                                    periodEnd - startTime
                                } else {
                                    0L
                                }
                            }
                        }
                    }
                }
                record.fastedTime = fastedTime
                if (fastedTime < 0L) record.fastedTime = 0L
                // The record counts as completed only if it reached the planned end and, after
                // prepareCalendars, both calendars share the same day of year, month and year.
                // Otherwise it is incomplete.
                if (record.endTime >= record.plan.plannedEndTime()) {
                    val startTime = record.startTime
                    val planStart = record.plan.startTime
                    val calendar = Calendar.getInstance()
                    val planCalendar = CalendarUtils.prepareCalendars(calendar, startTime, planStart)
                    if (calendar.get(6) == planCalendar.get(6) && calendar.get(2) == planCalendar.get(2) && calendar.get(1) == planCalendar.get(1)) {
                        record.applyMode(FastingMode.COMPLETED)
                    } else {
                        record.applyMode(FastingMode.INCOMPLETE)
                    }
                } else {
                    record.applyMode(FastingMode.INCOMPLETE)
                }
            } else {
                val plan = record.plan
                // For a custom quick fast, only the start moves and the period end is kept. For
                // example, a period 8:00–20:00 that starts at 10:00 instead gives a fasted time of
                // 10 h, and no mode is applied.
                if (plan.type == FastingPlanType.QUICK_FAST_CUSTOM) {
                    plan.startTime = time
                    plan.periods[0].start = time
                    record.fastedTime = record.plan.periods[0].end - record.plan.periods[0].start
                } else {
                    // For other plans, the first period keeps its length and moves to the new
                    // start, and the fasted time is counted up to the record end. For example, a
                    // 16 h duration with a start at 9:00 and an end at 3:00 the next day gives 18
                    // h, which is at least 16 h, so the record is COMPLETED.
                    val duration = plan.periods[0].end - record.plan.periods[0].start
                    val updatedPlan = record.plan
                    updatedPlan.startTime = time
                    updatedPlan.periods[0].start = time
                    record.plan.periods[0].end = time + duration
                    record.fastedTime = record.endTime - record.plan.periods[0].start
                    record.applyMode(if (record.fastedTime >= duration) FastingMode.COMPLETED else FastingMode.INCOMPLETE)
                }
                // A record end before the new start would give a negative fasted time, so it is
                // clamped to 0.
                if (record.fastedTime < 0L) record.fastedTime = 0L
            }

            // The times and status are refreshed only after all record fields are updated.
            resultActivity.refreshTimes()
            resultActivity.refreshStatus()
        }
        resultActivity.timeChanged = true
    }

    // Plan types whose fasting time is summed over their fasting periods
    private fun isCountedPlan(type: FastingPlanType): Boolean {
        // The type's ordinal indexes the mapping table. Together the branches accept exactly the
        // table values 7 through 49, and every other value returns false.
        val index = FastingPlanHelper.PlanTypeMapping.table[type.ordinal]
        return when (index) {
            47 -> true
            in 7..34 -> true
            else -> when (FastingPlanHelper.PlanTypeMapping.table[type.ordinal]) {
                in 35..46, 48, 49 -> true
                else -> false
            }
        }
    }
}

/*
 * Applies a newly picked fast start time, after the same unchanged-minute check as the end editor.
 * A start in the past builds a fresh plan from the current type and config, moves its first period
 * to the pick and the computed end, and starts it through FastingManager as edited. A start at or
 * after now edits the existing plan in place, saves and refreshes it, and posts FastStartRunnable
 * to redraw.
 */
package app.listeners

import app.analytics.AnalyticsLogger
import app.repository.FastingManager
import app.dialog.StartTimePickerDialog
import app.challenge.FastingPlanBuilder
import app.challenge.FastingPlanHelper
import app.reminder.ReminderScheduler
import app.time.CalendarUtils
import app.type.FastingPhase
import app.type.PlanStartSource
import app.ui.BaseDialog
import app.ui2.DateHelper
import app.widget.WidgetUpdater
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingFragment
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingScreenFragment
import java.util.Calendar

internal class FastStartEditListener(
    private val currentStartMs: Long,
    private val fragment: ProcessingScreenFragment,
) : StartTimePickerDialog.Listener {

    override fun onTimeSelected(dialog: BaseDialog, selectedMs: Long) {
        val now = Calendar.getInstance()
        val computed = CalendarUtils.resolvePickedTime(now, currentStartMs, selectedMs)

        if (now.get(Calendar.YEAR) == computed.get(Calendar.YEAR)
            && now.get(Calendar.DAY_OF_YEAR) == computed.get(Calendar.DAY_OF_YEAR)
            && now.get(Calendar.HOUR_OF_DAY) == computed.get(Calendar.HOUR_OF_DAY)
            && now.get(Calendar.MINUTE) == computed.get(Calendar.MINUTE)
        ) {
            dialog.dismiss()
            return
        }

        dialog.dismiss()

        val nowMs = System.currentTimeMillis()
        val host = fragment

        if (selectedMs < nowMs) {
            host.skipNextRefresh = true

            val host2 = host.activity
            // endMs stays 0 when the fragment has no activity. That makes minDuration negative and
            // leaves the built plan's times untouched.
            var endMs = 0L
            if (host2 != null) {
                AnalyticsLogger.logEvent(host2, "faststarts_edit")
                val lifecycle = FastingManager.getInstance(host2)
                val fullPlan = lifecycle.fullPlan
                val durationHours = FastingPlanHelper.fastingHours(fullPlan.planType)

                // A one-period plan ends after the plan type's fasting hours, through
                // DateHelper.toMillis. Otherwise the second period's length is reused with a
                // one-minute floor. Example: a 16 h period and a pick at 08:00 end at 00:00 the
                // next day, while a 30 s period gives the pick plus 60 s.
                endMs = if (fullPlan.periods.size == 1) {
                    DateHelper.toMillis(durationHours, 0, 5) + selectedMs
                } else {
                    val duration = fullPlan.periods[1].endTime - fullPlan.periods[1].startTime
                    selectedMs + if (duration < 60000L) 60000L else duration
                }
            }

            val host3 = host.activity
            if (host3 != null) {
                val lifecycle2 = FastingManager.getInstance(host3)
                val currentPlan = lifecycle2.fullPlan

                // The replacement plan is built at the current time. Its first period and overall
                // bounds are then overwritten only when endMs lies after the pick.
                val built = FastingPlanBuilder.build(
                    host3,
                    currentPlan.planType,
                    System.currentTimeMillis(),
                    currentPlan.planConfig
                )

                if (built.periods.isNotEmpty()) {
                    val firstPeriod = built.periods[0]
                    val minDuration = endMs - selectedMs
                    if (minDuration > 0L) {
                        firstPeriod.startTime = selectedMs
                        firstPeriod.endTime = endMs
                        built.startTime = selectedMs
                        built.endTime = endMs
                    }
                }

                // Sets the static refresh type on ProcessingFragment, then updates widgets and
                // reschedules reminders before starting the rebuilt plan from built.startTime.
                ProcessingFragment.pendingRefreshType = 11
                WidgetUpdater.update(host3)
                ReminderScheduler.reschedule(host3)
                lifecycle2.startPlan(host3, built, built.startTime, PlanStartSource.EDITED)
            }
        } else {
            val host2 = host.activity
            if (host2 != null) {
                AnalyticsLogger.logEvent(host2, "faststarts_edit")

                val lifecycle = FastingManager.getInstance(host2)
                val fullPlan = lifecycle.fullPlan
                val durationHours = FastingPlanHelper.fastingHours(fullPlan.planType)

                // plannedEnd is computed before the periods are edited, so the interval reads the
                // second period's old bounds. Here there is no one-minute floor.
                val plannedEnd = if (fullPlan.periods.size == 1) {
                    selectedMs + DateHelper.toMillis(durationHours, 0, 5)
                } else {
                    val interval = fullPlan.periods[1].endTime - fullPlan.periods[1].startTime
                    selectedMs + interval
                }

                // The first period now ends at the pick, and the second, if present, starts there
                // as a fasting period, so the two stay contiguous.
                val firstPeriod = fullPlan.periods[0]
                firstPeriod.endTime = selectedMs

                if (fullPlan.periods.size > 1) {
                    val secondPeriod = fullPlan.periods[1]
                    secondPeriod.startTime = selectedMs
                    secondPeriod.endTime = plannedEnd
                    secondPeriod.phase = FastingPhase.FASTING
                }

                lifecycle.save(host2)
                lifecycle.refresh(host2)

                val rootView = host.view
                if (rootView != null) {
                    rootView.post(FastStartRunnable(0, host, fullPlan))
                }
            }
        }
    }

    override fun onCancel() {
        // no-op
    }
}

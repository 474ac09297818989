/*
 * Refreshes the widget state in one of four ways. Before setup completes, it copies
 * service-context buildWidgetData. For OTHER plans, it works from FastingManager's elapsed,
 * remaining and fasted times. Before the plan's start time, it shows a disabled waiting look.
 * Otherwise, it measures progress across the current period from fastingStartTime. Every branch
 * sets fasting type, icon, colour, progress and time text on the passed state.
 */
package app.fasting.widget

import android.content.Context
import app.progress.FastingState
import app.progress.ProgressType
import app.repository.AppSettings
import app.repository.FastingManager
import app.ui2.DateHelpers
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType

class WidgetRefreshAction2(
    private val context: Context,
    private val showElapsed: Boolean,
    private val fastingState: FastingState,
) : (WidgetState) -> Unit {
    override fun invoke(widgetState: WidgetState) {
        val state = widgetState
        // Until setup is complete, buildWidgetData's output is copied as is. Layout 1 marks the
        // completed prompt, and layout 0 covers everything else.
        if (!AppSettings.isSetupComplete(context)) {
            val data = buildWidgetData(context, true, isServiceContext = true)
            val time = data.time
            val progress = data.progress
            val prompt = data.prompt

            state.setFastingType(fastingState)
            state.iconRes = R.drawable.ic_plus
            state.colorPrimary = intArrayOf(context.getColor(R.color.fastingElapsedTimeTextLight))
            state.ringColorRes = R.drawable.progress_blue
            state.progressPercent = progress
            state.setTimeText(time)
            state.setStatusText(prompt)
            state.layoutRes = if (prompt == context.getString(2131821505)) 1 else 0
            return
        }

        // This mapping matches buildWidgetData's: custom mode first, then daily, weekly, and
        // otherwise OTHER.
        val planType: ProgressType = if (FastingManager.get(context).isCustomMode) {
            if (FastingPlanType.QUICK_FAST_CUSTOM == FastingManager.get(context).plan.type)
                ProgressType.QUICK_CUSTOM
            else
                ProgressType.CUSTOM
        } else {
            when (FastingManager.get(context).plan.type) {
                FastingPlanType.DAILY_14_10,
                FastingPlanType.DAILY_16_8,
                FastingPlanType.DAILY_18_6,
                FastingPlanType.DAILY_20_4,
                FastingPlanType.DAILY_OMAD -> ProgressType.DAILY
                FastingPlanType.WEEKLY_36_12 -> ProgressType.WEEKLY
                else -> ProgressType.OTHER
            }
        }

        if (planType == ProgressType.OTHER) {
            // buildWidgetData is called only for its prompt, which becomes the 2131821505 string
            // once fasted time reaches the plan.
            val prompt = buildWidgetData(context, showElapsed, true).prompt
            val manager = FastingManager.get(context)
            val completedTime = manager.elapsedMillis
            val remainingTime = manager.remainingMillis
            val fastedTime = manager.fastedMillis
            val totalDuration = completedTime + remainingTime
            val completed = fastedTime >= manager.plannedMillis
            // A positive fasted time means a fast is running. The time text is Fasting_Complete
            // once fasted time reaches the plan, and otherwise elapsed or remaining time depending
            // on showElapsed. A zero or negative fasted time shows remaining time, disables the
            // widget and uses the 2131166138 ring.
            if (fastedTime > 0L) {
                val statusText = if (prompt == context.getString(2131821505)) {
                    context.getString(2131821505)
                } else {
                    context.getString(if (showElapsed) 2131821866 else 2131823114)
                }
                state.setStatusText(statusText)
                state.enabled = showElapsed
                state.setTimeText(
                    if (completed) "${context.getString(R.string.Fasting_Complete)}!"
                    else DateHelpers.formatDuration(if (showElapsed) completedTime else remainingTime)
                )
                state.ringColorRes = R.drawable.progress_blue
            } else {
                val statusText = if (prompt == context.getString(2131821505)) {
                    context.getString(2131821505)
                } else {
                    "${context.getString(R.string.Progress_FastingCompleted)}!"
                }
                state.setStatusText(statusText)
                state.enabled = false
                state.setTimeText(DateHelpers.formatDuration(remainingTime))
                state.ringColorRes = 2131166138
            }
            // Progress is elapsed over elapsed plus remaining; for example, 4 h elapsed and 12 h
            // remaining gives 0.25.
            state.progressPercent = completedTime.toFloat() / totalDuration
            state.setFastingType(fastingState)
            state.iconRes = R.drawable.ic_plus
            state.colorPrimary = intArrayOf(context.getColor(R.color.fastingElapsedTimeTextLight))
            state.layoutRes = if (prompt == context.getString(2131821505)) 1 else 0
        } else if (System.currentTimeMillis() < FastingManager.get(context).plan.startTime) {
            // The plan has not started yet
            val data = buildWidgetData(context, false, true)
            // Time and progress come from service-context buildWidgetData with showElapsedInWeekly
            // false. The status is forced to Progress_FastingCompleted with "!" and the widget is
            // disabled.
            val time = data.time
            val progress = data.progress
            state.setFastingType(fastingState)
            state.iconRes = R.drawable.ic_plus
            state.colorPrimary = intArrayOf(context.getColor(R.color.fastingElapsedTimeTextLight))
            state.ringColorRes = 2131166138
            state.progressPercent = progress
            state.setTimeText(time)
            state.setStatusText(context.getString(R.string.Progress_FastingCompleted) + "!")
            state.layoutRes = 0
            state.enabled = false
        } else {
            val manager = FastingManager.get(context)
            // The period ends where the next one starts, else at the fast's end time
            val endTime = if (manager.plan.periods.size > 1) manager.plan.periods[1].startTime else manager.fastingEndTime
            val startTime = manager.fastingStartTime
            // Suppose the period starts at 08:00, ends 24 h later, and it is now 14:00. That gives
            // progress 0.25 and a text of 6 h elapsed, or 18 h left when showElapsed is false.
            val elapsed = System.currentTimeMillis() - startTime
            val duration = endTime - startTime
            state.progressPercent = elapsed.toFloat() / duration
            state.setTimeText(
                if (showElapsed) DateHelpers.formatDuration(elapsed) else DateHelpers.formatDuration(duration - elapsed)
            )
            state.enabled = showElapsed
            state.setFastingType(fastingState)
            state.iconRes = R.drawable.ic_plus
            state.colorPrimary = intArrayOf(context.getColor(R.color.fastingElapsedTimeTextLight))
            state.ringColorRes = R.drawable.progress_blue
            // As in the OTHER branch, showElapsed drives both the enabled flag and the choice of
            // status string.
            val statusText = context.getString(if (showElapsed) 2131821866 else 2131823114)
            state.setStatusText(statusText)
            state.layoutRes = 0
        }
    }
}

/*
 * Reads the current plan from FastingManager and turns it into a FastingWidgetData. The plan is
 * mapped to a ProgressType, and each type picks its own elapsed, total and displayed durations.
 * The progress fraction is derived from those at the end. formatRemainingTime builds the
 * overfasting text, and getProgressValue maps elapsed or fasted time to a stage ring value. No
 * state is kept here between calls.
 */
package app.fasting.widget

import android.content.Context
import app.challenge.FastingStage
import app.progress.ProgressType
import app.repository.FastingManager
import app.ui2.ActivityUtils2
import app.ui2.DateHelpers
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType

/**
 * Builds the time text, progress and prompt shown for the current fasting plan.
 *
 * @param showElapsedInWeekly shows the elapsed time instead of the time left where the plan offers both.
 * @param isServiceContext switches the plans to their alternate time and progress sources.
 */
fun buildWidgetData(
    context: Context,
    showElapsedInWeekly: Boolean = true,
    isServiceContext: Boolean = false,
): FastingWidgetData {
    // The prompt defaults to the quick-fasting info text. Only the completed OTHER/QUICK branch
    // replaces it, and callers compare against that replacement to detect completion.
    var data = FastingWidgetData()
    data.prompt = context.getString(R.string.DailyFast_QuickFastingInfo)
    // Custom mode takes precedence over the plan type: QUICK_FAST_CUSTOM becomes QUICK_CUSTOM and
    // any other custom plan becomes CUSTOM. ProgressType.QUICK is not produced by this mapping,
    // although the when below accepts it.
    val planType = if (FastingManager.get(context).isCustomMode) {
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
    val elapsedMillis: Long
    val progressTotal: Long
    val timeText: String
    // Set where the plan has no progress to show
    val hideProgress: Boolean

    when (planType) {
        ProgressType.DAILY -> {
            val completedTime = FastingManager.get(context).elapsedMillis
            // Outside service context the text shows either elapsed time or time left. For
            // example, a 16 h plan with 10 h elapsed and showElapsedInWeekly false shows 6 h.
            if (!isServiceContext) {
                val plannedDuration = FastingManager.get(context).plannedMillis
                timeText = DateHelpers.formatDuration(
                    if (showElapsedInWeekly) completedTime else plannedDuration - completedTime
                )
                elapsedMillis = completedTime
                progressTotal = plannedDuration
            } else {
                val actualDurationFasting = FastingManager.get(context).remainingMillis
                val totalDuration = completedTime + actualDurationFasting
                timeText = DateHelpers.formatDuration(actualDurationFasting)
                elapsedMillis = completedTime
                progressTotal = totalDuration
            }
            hideProgress = false
        }

        ProgressType.CUSTOM -> {
            val completedTime: Long
            val totalDuration: Long
            // Both paths show elapsed time and differ only in the total. With 2 h elapsed and a 6
            // h window, progress is 2/6 in service context and 2/8 otherwise.
            if (isServiceContext) {
                completedTime = FastingManager.get(context).elapsedMillis
                totalDuration = FastingManager.get(context).windowLength
                timeText = DateHelpers.formatDuration(completedTime)
            } else {
                completedTime = FastingManager.get(context).elapsedMillis
                totalDuration = FastingManager.get(context).windowLength + completedTime
                timeText = DateHelpers.formatDuration(completedTime)
            }
            elapsedMillis = completedTime
            progressTotal = totalDuration
            hideProgress = false
        }

        ProgressType.WEEKLY -> {
            val remainingTime = FastingManager.get(context).remainingMillis
            val fastingTime = FastingManager.get(context).elapsedMillis
            val plannedDuration = fastingTime + remainingTime
            timeText = DateHelpers.formatDuration(if (isServiceContext) remainingTime else fastingTime)
            // isCustomPlan is set here for weekly plans only. FastingProgressAction reads it to
            // empty the ring, and PlanProgressAction reads it to use this progress.
            data.isCustomPlan = true
            elapsedMillis = fastingTime
            progressTotal = plannedDuration
            hideProgress = false
        }

        ProgressType.QUICK_CUSTOM -> {
            val completedTime = FastingManager.get(context).elapsedMillis
            timeText = DateHelpers.formatDuration(completedTime)
            // Since the total equals elapsed, the fraction would be 1; hideProgress forces it to 0
            // below.
            hideProgress = true
            elapsedMillis = completedTime
            progressTotal = completedTime
        }

        ProgressType.OTHER, ProgressType.QUICK -> {
            val fastedTime = FastingManager.get(context).fastedMillis
            val plannedDuration = FastingManager.get(context).plannedMillis
            val completedTime = FastingManager.get(context).elapsedMillis
            var totalDuration = FastingManager.get(context).remainingMillis + completedTime
            // Once fasted time reaches the plan, the prompt switches to the string callers test
            // for, and an elapsed value of 0 yields 0 progress.
            if (fastedTime >= plannedDuration) {
                timeText = "${context.getString(R.string.Fasting_Complete)}!"
                data.prompt = context.getString(2131821505)
                elapsedMillis = 0L
                progressTotal = plannedDuration
            } else {
                val progressElapsed: Long
                // A zero plan gives 0/1. A zero total, or elapsed beyond the total, falls back to
                // planned/planned, which is a full ring. Otherwise, 3 h elapsed with 9 h remaining
                // gives 0.25.
                if (plannedDuration == 0L) {
                    totalDuration = 1L
                    progressElapsed = 0L
                } else if (totalDuration != 0L && completedTime <= totalDuration) {
                    progressElapsed = completedTime
                } else {
                    totalDuration = plannedDuration
                    progressElapsed = plannedDuration
                }
                // isWeeklyPlan is set only on this non-service path. It makes
                // FastingProgressAction feed elapsed time rather than fasted time to
                // getProgressValue.
                if (isServiceContext) {
                    timeText = DateHelpers.formatDuration(
                        FastingManager.get(context).fastingEndTime - System.currentTimeMillis()
                    )
                } else {
                    data.isWeeklyPlan = true
                    val endTime = FastingManager.get(context).fastingEndTime
                    timeText = DateHelpers.formatDuration(
                        if (!showElapsedInWeekly) endTime - System.currentTimeMillis() else completedTime
                    )
                }
                elapsedMillis = progressElapsed
                progressTotal = totalDuration
            }
            hideProgress = false
        }
    }

    data.time = timeText
    // Progress is elapsed over total as a fraction. It is 0 when hidden or when the total is not
    // positive, so a zero total is never divided by.
    data.progress =
        if (!hideProgress && progressTotal > 0L) (elapsedMillis * 1.0F / progressTotal) else 0F

    return data
}

/**
 * Overfasting is elapsed time minus planned time, so a negative value also yields the completed
 * message. Past 30 minutes the overrun is shown, prefixed with "+" unless isOverfastingCountdown
 * is true; for example, 45 minutes over gives "+" and a 45-minute duration.
 */
fun formatRemainingTime(context: Context): String {
    val overfastingMillis = FastingManager.get(context).elapsedMillis - FastingManager.get(context).plannedMillis

    val halfHourMillis = 30 * 60 * 1000L

    // Up to half an hour past the plan a message is shown instead of the timer
    if (overfastingMillis <= halfHourMillis) {
        return "${context.getString(R.string.Fasting_Complete)}!"
    }
    return if (ActivityUtils2.isOverfastingCountdown(context))
        DateHelpers.formatDuration(overfastingMillis)
    else
        "+" + DateHelpers.formatDuration(overfastingMillis)
}

/**
 * Uses elapsed time in the eating phase and fasted time otherwise. That time is mapped to a
 * FastingStage, and the stage's value is returned; callers store it as ringColorRes.
 */
fun getProgressValue(context: Context, isEatingPhase: Boolean): Int {
    val elapsedMillis = if (isEatingPhase) {
        FastingManager.get(context).elapsedMillis
    } else {
        FastingManager.get(context).fastedMillis
    }

    val progress = FastingStage.progressOf(FastingStage.stageOf(elapsedMillis))
    return progress
}

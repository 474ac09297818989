/*
 * Builds a per-day fasting summary for a date code. It bounds the day by its first and last
 * instant, gathers the stored fasting records plus the current fast when that fast overlaps the
 * day, and turns each record into time segments through addSegment. Quick-fast plans give one
 * segment from plan start to user end. Other plans give one segment per fasting period, clipped to
 * the user's actual start and end. The segments are sorted, one of them is copied into the state's
 * metrics by rank, and then water and hunger data are attached.
 */
package priritix.zero.fastingtracker.weightloss.page.daily.dailycalendar

import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.binding.DailyViewHolder3.DayInfo
import app.challenge.FastingPlanHelper
import app.model.FastingHistory
import app.repository.AppStartupManager.FastingLogRepositoryProvider
import app.repository.FastingManager
import app.repository.HungerRepository
import app.repository.WaterHistoryRepository
import app.ui.callbacks.DailyDateState
import app.ui2.DateHelper
import app.util2.DateUtils
import java.util.Date
import kotlin.coroutines.suspendCoroutine

class FastingCalendarUtils {

    /**
     * Has no fields, so the one shared instance in the outer companion keeps no state between
     * calls.
     */
    internal class FastingCalendarLoader {

        /**
         * Must run in a coroutine because, for today, it suspends until the water repository
         * delivers its state through a callback.
         */
        suspend fun loadCalendar(
            context: FragmentActivity,
            dateKey: Long,
            isToday: Boolean
        ): DailyDateState {
            val result = DailyDateState()
            result.dateKey = dateKey
            result.isActive = isToday
            // Two calendars are built from the same date code because the results of setStartOfDay
            // and setEndOfDay are not used, so each adjusts its calendar in place.
            val startOfDay = DateHelper.calendarForDateCode(dateKey, true)
            DateHelper.setStartOfDay(startOfDay)
            val endOfDay = DateHelper.calendarForDateCode(dateKey, true)
            DateHelper.setEndOfDay(endOfDay)

            val daySegments = ArrayList<DayInfo>()
            val plans = ArrayList<FastingHistory>()

            val fastingRepository = FastingLogRepositoryProvider.getInstance(context)
            val historyPlans = fastingRepository.dao.getEntriesBetween(
                startOfDay.timeInMillis,
                endOfDay.timeInMillis
            ) as ArrayList<FastingHistory>
            plans += historyPlans

            // A value of -1 means there is no active plan, so the identity and end-time
            // comparisons below match only a record that carries -1.
            var activeSegmentPlanId = -1L
            var activeSegmentUserEndTs = -1L
            val activeFastingPlan =
                findActivePlan(context, startOfDay.timeInMillis, endOfDay.timeInMillis)
            if (activeFastingPlan != null) {
                activeSegmentPlanId = activeFastingPlan.identity
                activeSegmentUserEndTs = activeFastingPlan.userEndTimestamp
                plans.add(activeFastingPlan)
            }
            // Each record passes through addSegment, which may drop it, so daySegments can stay
            // empty even when plans is not.
            for (planRecord in plans) {
                if (FastingPlanHelper.isQuickFastPlan(planRecord.fastingPlanModel.planType)) {
                    addSegment(
                        false,
                        planRecord.identity,
                        planRecord.userEndTimestamp,
                        planRecord.fastingPlanModel.startTime,
                        planRecord.userEndTimestamp,
                        startOfDay.timeInMillis,
                        endOfDay.timeInMillis,
                        daySegments,
                        activeSegmentPlanId == planRecord.identity
                    )
                    continue
                }
                // Only fasting periods count, and each is intersected with the user's real start
                // and end.
                for (periodItem in planRecord.fastingPlanModel.periods) {
                    if (!periodItem.periodType.isFasting()) {
                        continue
                    }
                    val userStart = planRecord.userStartTimestamp
                    val userEnd = planRecord.userEndTimestamp
                    val periodStart = periodItem.startTimestamp
                    val periodEnd = periodItem.endTimestamp
                    // Overlap of the period with the user range. Example: with a user range of
                    // 10..20 and a period of 15..25, the first branch gives 20 - 15 = 5. When the
                    // period lies wholly inside the user range it gives periodEnd - periodStart.
                    // When the user range lies inside the period, the third branch gives userEnd -
                    // userStart.
                    val intersectionDuration =
                        when {
                            periodStart in userStart..userEnd -> {
                                if (periodEnd > userEnd) {
                                    userEnd - periodStart
                                } else {
                                    periodEnd - periodStart
                                }
                            }
                            periodEnd in userStart..userEnd -> periodEnd - userStart
                            userStart in periodStart..periodEnd -> userEnd - userStart
                            else -> 0L
                        }
                    if (intersectionDuration > 0) {
                        // Clips to the inner bounds. In the example above the start is 15, because
                        // 10 is not in 15..25, and the end is 20, because 20 is in 15..25.
                        val start =
                            if (userStart in periodStart..periodEnd) userStart else periodStart
                        val end = if (userEnd in periodStart..periodEnd) {
                            userEnd
                        } else {
                            periodEnd
                        }
                        // Drops any clipped segment that ends exactly at the active plan's user
                        // end time, whichever record it came from.
                        if (end == activeSegmentUserEndTs) {
                            continue
                        }
                        addSegment(
                            true,
                            planRecord.identity,
                            userEnd,
                            start,
                            end,
                            startOfDay.timeInMillis,
                            endOfDay.timeInMillis,
                            daySegments,
                            activeSegmentPlanId == planRecord.identity
                        )
                    }
                }
            }
            if (daySegments.isNotEmpty()) {
                if (daySegments.size > 1) {
                    // After sorting by goalMillis, a tie in the ranking below goes to the segment
                    // that comes first in this order.
                    daySegments.sortBy(DayInfo::goalMillis)
                }
                // Rank 2 means elapsedMillis falls inside the day, rank 1 means startMillis falls
                // inside the day, and rank 0 means the first valid segment. A later segment
                // replaces the copied one only when it reaches a higher rank. The rank 2 check
                // runs first, so a segment that meets both gets rank 2.
                var resolvedRank = -1
                result.metrics.apply {
                    for (segment in daySegments) {
                        if (segment.startMillis > segment.elapsedMillis) {
                            // invalid data
                            continue
                        }
                        if (resolvedRank < 2) {
                            if (segment.elapsedMillis <= endOfDay.timeInMillis) {
                                if (segment.elapsedMillis >= startOfDay.timeInMillis) {
                                    resolvedRank = 2
                                    copyFrom(segment)
                                }
                            }
                        }
                        if (resolvedRank < 1) {
                            if (segment.startMillis <= endOfDay.timeInMillis) {
                                if (segment.startMillis >= startOfDay.timeInMillis) {
                                    resolvedRank = 1
                                    copyFrom(segment)
                                }
                            }
                        }
                        if (resolvedRank < 0) {
                            resolvedRank = 0
                            copyFrom(segment)
                        }
                    }
                    // Counts every segment, including those skipped as invalid.
                    stage = daySegments.size
                    // This block runs only when segments exist, so for an active day isPaused is
                    // always true here. For other days it needs at least two segments.
                    isPaused = if (result.isActive) {
                        daySegments.size > 0
                    } else {
                        daySegments.size > 1
                    }
                }
            }
            result.bodyData = if (!isToday) {
                WaterHistoryRepository.getInstance(context).loadWaterVo(context, dateKey)
            } else {
                // Suspends until ResumeCallback passes the loaded WaterState back. If the callback
                // never runs, this call stays suspended. If it runs twice, the second resume
                // throws IllegalStateException.
                suspendCoroutine { loader ->
                    WaterHistoryRepository.getInstance(context).loadWaterState(
                        context,
                        forceRefresh = false,
                        ResumeCallback(loader)
                    )
                }
            }
            result.entries.apply {
                // The range starts at 1, not at startOfDay, and ends at the end of this day.
                val hungerLists =
                    HungerRepository.getInstance(context)
                        .collectHungersFrom(1, endOfDay.timeInMillis)
                addAll(hungerLists)
            }
            return result
        }

        companion object {
            /**
             * Appends a DayInfo for one segment against the window from windowStart to windowEnd.
             * Fasting segments must overlap the window. Non-fasting segments are added whenever
             * the first guard lets them through.
             */
            fun addSegment(
                isFasting: Boolean,
                planId: Long,
                endTime: Long,
                segmentStart: Long,
                segmentEnd: Long,
                windowStart: Long,
                windowEnd: Long,
                outputSegments: ArrayList<DayInfo>,
                isActive: Boolean
            ) {
                // Skips a segment that starts inside the window and runs to or past its end, when
                // DateUtils.daysBetween reports at most 1 between its start and end. Example: with
                // a window of 0 to 86,399,999 and a segment from 80,000,000 to 100,000,000, the
                // segment is dropped if daysBetween gives 0 or 1.
                if (windowStart <= segmentStart && segmentStart <= windowEnd && segmentEnd >= windowEnd &&
                    DateUtils.daysBetween(Date(segmentStart), Date(segmentEnd)) <= 1
                ) {
                    return
                }
                if (isFasting) {
                    // Overlap test: the segment covers the whole window, starts inside it, or ends
                    // inside it.
                    if (segmentStart <= windowStart && segmentEnd >= windowEnd ||
                        windowStart <= segmentStart && segmentStart <= windowEnd ||
                        windowStart <= segmentEnd && segmentEnd <= windowEnd
                    ) {
                        val daySegment = DayInfo(
                            planId,
                            endTime,
                            segmentStart,
                            segmentEnd,
                            isFasting,
                            isActive
                        )
                        outputSegments.add(daySegment)
                    }
                } else {
                    val daySegment = DayInfo(
                        planId,
                        endTime,
                        segmentStart,
                        segmentEnd,
                        isFasting,
                        isActive
                    )
                    outputSegments.add(daySegment)
                }
            }

            /**
             * Returns the current fast only when FastingManager reports fasting, the plan is not a
             * quick fast, and the user start and end overlap the day by covering it, starting in
             * it or ending in it. Otherwise it returns null.
             */
            fun findActivePlan(
                context: Context,
                dateStartTime: Long,
                dateEndTime: Long
            ): FastingHistory? {
                val fastingManager = FastingManager.getInstance(context)
                return if (fastingManager.isFasting()) {
                    val fastingHistory = FastingManager.getInstance(context).buildFastingModel()
                    // Quick-fast plans are left out here, so the loader never adds the current
                    // fast as a quick-fast record.
                    if (FastingPlanHelper.isQuickFastPlan(fastingHistory.fastingPlanModel.planType)) {
                        return null
                    }
                    val startTime = fastingHistory.userStartTimestamp
                    val endTime = fastingHistory.userEndTimestamp
                    if (startTime <= dateStartTime && endTime >= dateEndTime ||
                        startTime in dateStartTime..dateEndTime ||
                        endTime in dateStartTime..dateEndTime
                    ) {
                        return fastingHistory
                    }
                    return null
                } else {
                    null
                }
            }
        }
    }

    data class FastingPeriodItem(
        val planId: Long,
        val label: String,
        var startTimestamp: Long,
        var endTimestamp: Long,
        var targetTimestamp: Long,
        var fastingDuration: Long
    )

    data class FastingDatum(
        var totalTime: Long = 0,
        var elapsedTime: Long = 0,
        var targetTime: Long = 0,
        var startTime: Long = 0,
        var status: Int = 0,
        var stage: Int = 0,
        var endTime: Long = 0,
        var label: String? = null,
        var completed: Boolean = false,
        var recordTime: Long = 0
    )

    companion object {
        internal val helper = FastingCalendarLoader()
    }
}

/*
 * Loads the fasting history in the background and turns it into list entries and per-segment bar
 * records for the UI. loadHistory registers a listener under a position, and the first call
 * launches an IO coroutine. That coroutine fetches the total data, adjusts it by non-overlapping
 * activity, and asks HistoryBuilder.buildHistory for one FastingRecord per fasting segment. The
 * results are written into the shared LoadState on the main thread, and every registered listener
 * is then called with them. While a load is in flight, a new caller gets the current state at once
 * instead of starting a second load.
 */
package app.repository

import android.content.Context
import app.challenge.FastingPlanHelper
import app.fasting.ui.FastingRecord
import app.model.FastingHistory
import app.model.FastingPlanModel
import app.model.HistoryEntry
import app.ui2.DateFormats
import app.ui2.DateHelper
import app.util.Constants
import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType
import java.util.Calendar
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HistoryLoader {
    /**
     * Listeners are keyed by position, so registering again under the same position replaces the
     * earlier listener. Nothing here removes listeners, so each finished load calls all of them.
     */
    private val listeners = HashMap<Int, (Int, Long, Long, ArrayList<HistoryEntry>, Int, ArrayList<FastingRecord>) -> Unit>()
    /**
     * Holds the result of the last finished load. Its lists are cleared and refilled in place, so
     * a listener that kept a reference to them sees the new contents.
     */
    private var state = LoadState()
    /**
     * Set before the coroutine is launched and cleared after the main-thread delivery, so repeated
     * calls start no second load meanwhile.
     */
    private var loading = false

    // Adds the part of [start, end] that falls on each calendar day, keyed as yyyymmdd
    private fun addDailyDuration(calendar: Calendar, start: Long, end: Long, durations: HashMap<Long, Long>) {
        var dayStart = DateHelper.dayStartOf(calendar, start)
        val lastDayEnd = DateHelper.dayStartOf(calendar, end) + 86400000L
        while (dayStart < lastDayEnd) {
            val dayEnd = dayStart + 86400000L
            val overlap = if (start <= dayStart && dayStart <= end) {
                if (dayEnd > end) end - dayStart else dayEnd - dayStart
            } else if (start <= dayEnd && dayEnd <= end) {
                dayEnd - start
            } else if (dayStart <= start && start <= dayEnd) {
                end - start
            } else {
                0L
            }
            if (overlap > 0L) {
                calendar.timeInMillis = dayStart
                val key = calendar.get(Calendar.YEAR) * 10000L +
                        (calendar.get(Calendar.MONTH) + 1L) * 100 +
                        calendar.get(Calendar.DAY_OF_MONTH)
                val existing = durations[key]
                if (existing != null) {
                    durations[key] = existing + overlap
                } else {
                    durations[key] = overlap
                }
            }
            dayStart = dayEnd
        }
    }

    /**
     * Listener arguments, in order: the delivery counter, the start time, the end time, the
     * history entries, the count of type-0 entries, and the records.
     */
    fun loadHistory(
        context: Context,
        position: Int,
        listener: (Int, Long, Long, ArrayList<HistoryEntry>, Int, ArrayList<FastingRecord>) -> Unit,
    ) {
        listeners[position] = listener
        // A call during a load gets the current state at once, which may be empty or left over
        // from the last load. Because the listener was registered above, it is called again when
        // the load ends.
        if (loading) {
            listener.invoke(state.position, state.startTime, state.endTime, state.entries, state.total, state.segments)
        } else {
            loading = true
            // The work runs in a new scope on the IO dispatcher that is not tied to the caller.
            CoroutineScope(Dispatchers.IO).launch {
                val repository = FastingHistoryRepository()
                val activity = RawActivityRepository()
                var totalData = repository.getFastingTotalData(context)
                var filtered = kotlin.collections.ArrayList<Pair<Long, Double>>()
                // Activity data is fetched only when there is fasting data; with none, totalData
                // stays empty.
                if (totalData.isNotEmpty()) {
                    val activityList = activity.getActivity(context, totalData)
                    filtered = activity.filterNonOverlappingActivities(activityList)
                    totalData = repository.setFastingTotalDataRatio(totalData, filtered)
                }
                // stopTime is -1, which is negative, so buildHistory also appends the fast that is
                // running now, if any. includeCurrent is false, so a plan period the window ends
                // inside is still cut at the window end rather than dropped. The activity window
                // runs from 0 to INVALID_GLOBAL_ID.
                val sortedData = HistoryBuilder.buildHistory(context, totalData, -1, false, 0, Constants.INVALID_GLOBAL_ID.toLong())

                val totalTime = GoalHelper.getFastingTotalData().getTotalTime(context, sortedData.days)
                val records = sortedData.days
                val historyList = arrayListOf<HistoryEntry>()
                for (i in records.indices) {
                    val record = records[i]
                    // Only range records become entries. Each entry's value joins the overall
                    // total time with that record's in-range text.
                    if (!record.isRange) continue
                    historyList.add(
                        HistoryEntry(
                            position = 0,
                            id = record.identity.toString(),
                            value = totalTime + "h " + record.inRangeText,
                            subValue = record.getSubValueByWeek(),
                            type = 0,
                            completed = record.isCompleted(),
                            tag = "",
                            actualHours = record.actualHours,
                            avgActualHoursText = record.inRangeText.ifEmpty { "0h" }
                        )
                    )
                }

                // buildHistory returns records in LogTimeComparator order with padding at the end.
                // Reversing that order puts the padding records first in segments.
                val recordsList = ArrayList(sortedData.days).reversed()
                val result = ArrayList<FastingRecord>()
                result.addAll(recordsList)

                // The shared state is changed on the main thread, the same thread the listeners
                // run on, so no listener sees a list halfway through being refilled.
                withContext(Dispatchers.Main) {
                    state.entries.clear()
                    // A header entry with the fasting-track text always comes first, ahead of the
                    // range entries.
                    state.entries.add(HistoryEntry(position = 0, value = GlobalAttrs.getFastingTrackText(), subValue = ""))
                    state.entries.addAll(historyList)
                    state.segments.clear()
                    state.segments.addAll(result)

                    // total counts the entries whose type is 0, and every range entry is built
                    // with type 0.
                    state.total = 0
                    for (entry in state.entries) {
                        if (entry.type == 0) {
                            state.total++
                        }
                    }
                    // startTime takes buildHistory's lastTime, the offset of the latest record
                    // that started a new month label. endTime is always reset to 0.
                    state.startTime = sortedData.lastTime
                    state.endTime = 0L

                    // The counter grows by one per finished load. The replay in the loading branch
                    // reuses the last value.
                    state.position++
                    for (callback in listeners.values) {
                        callback.invoke(state.position, state.startTime, state.endTime, state.entries, state.total, state.segments)
                    }
                }
                // Cleared on the IO coroutine after the main-thread block returns, so a call that
                // arrives during delivery still takes the replay branch.
                loading = false
            }
        }
    }

    /**
     * Has no state of its own: every method writes into the HistoryResult and the record list it
     * is given.
     */
    object HistoryBuilder {
        /**
         * Clips each fasting period of a plan to the user window from dataTime to queryEnd and
         * records the clipped part. buildHistory passes its own includeCurrent in as limited, and
         * its activity window in as validTime and maxTime.
         */
        private fun addPlanSegments(
            context: Context,
            result: HistoryResult,
            records: ArrayList<FastingRecord>,
            planData: FastingPlanModel,
            dataTime: Long,
            queryEnd: Long,
            includeCurrent: Boolean,
            limited: Boolean,
            validTime: Long,
            maxTime: Long,
        ) {
            val periods = planData.periodModelList
            for (period in periods) {
                if (!period.periodType.isFasting()) continue
                val periodStart = period.startTimestamp
                val periodEnd = period.endTimestamp
                // The overlap is used only to skip periods. For a window of 10:00 to 14:00 and a
                // period of 8:00 to 12:00, the second case applies and gives 2 hours.
                val duration = when {
                    dataTime <= periodStart && periodStart <= queryEnd ->
                        if (periodEnd > queryEnd) queryEnd - periodStart else periodEnd - periodStart
                    dataTime <= periodEnd && periodEnd <= queryEnd -> periodEnd - dataTime
                    periodStart <= dataTime && dataTime <= periodEnd -> queryEnd - dataTime
                    else -> 0L
                }
                if (duration <= 0) continue
                // The segment starts at dataTime only when the period already covers it; otherwise
                // it starts at the period's own start.
                val segmentStart = if (dataTime <= periodEnd && periodStart <= dataTime) dataTime else periodStart
                val segmentEnd = when {
                    // When the window ends inside the period, the segment is cut at queryEnd, or
                    // the period is skipped altogether if limited is true.
                    queryEnd <= periodEnd && periodStart <= queryEnd ->
                        if (limited) continue else queryEnd
                    else -> periodEnd
                }
                // Keeps only segments of positive length that end at or after validTime and before
                // maxTime.
                if (validTime <= segmentEnd && segmentEnd < maxTime && segmentStart < segmentEnd) {
                    // hours runs to the period's planned end, not to segmentEnd. A window of 10:00
                    // to 14:00 and a period of 12:00 to 18:00 give a 12:00 to 14:00 segment with
                    // hours 6, while addSegment derives 2 actual hours.
                    var hours = (periodEnd - segmentStart) / 3.6E6f
                    if (hours <= 0.0f) {
                        hours = 0.0f
                    }
                    addSegment(context, result, hours, records, segmentStart, segmentEnd, queryEnd, includeCurrent)
                }
            }
        }

        /**
         * Builds one FastingRecord from a start and end time: a day label, a month label shown
         * only when the month changes, the actual hours and a bar percentage.
         */
        private fun addSegment(
            context: Context,
            result: HistoryResult,
            hours: Float,
            records: ArrayList<FastingRecord>,
            startTime: Long,
            endTime: Long,
            queryEnd: Long,
            includeCurrent: Boolean,
        ) {
            // One second is taken off the end, so a fast that ends exactly at midnight counts
            // toward the previous day.
            val offset = endTime - 1000
            val startDay: Long = DateHelper.startOfDayFor(startTime)
            val endDay: Long = DateHelper.startOfDayFor(offset)
            // The day difference is rounded, so a 23-hour or 25-hour calendar day still counts as
            // 1.
            val days = abs((endDay - startDay) * 1.0 / 86400000L).roundToInt()
            val dayLabel: String
            // If the span crosses more than one day boundary, the label joins the start and end
            // day-of-month numbers. With one boundary it uses the end day; on a single day it uses
            // the start day.
            if (days > 1) {
                val startDayOfMonth = Calendar.getInstance().apply { timeInMillis = startTime }.get(Calendar.DAY_OF_MONTH)
                val endDayOfMonth = Calendar.getInstance().apply { timeInMillis = offset }.get(Calendar.DAY_OF_MONTH)
                dayLabel = startDayOfMonth.toString() + "" + endDayOfMonth + ""
            } else if (days > 0) {
                dayLabel = Calendar.getInstance().apply { timeInMillis = offset }.get(Calendar.DAY_OF_MONTH).toString()
            } else {
                dayLabel = Calendar.getInstance().apply { timeInMillis = startTime }.get(Calendar.DAY_OF_MONTH).toString()
            }
            val lastCalendar = Calendar.getInstance()
            lastCalendar.timeInMillis = result.lastTime
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = offset
            val yearLabel: String
            // A month label is produced only for the first record that falls in a new month.
            // result.lastTime keeps the offset that last produced one and starts at 0.
            if (DateHelper.isSameMonth(lastCalendar, calendar)) {
                yearLabel = ""
            } else {
                result.lastTime = offset
                yearLabel = DateFormats.DateFormatter.formatDateByYear(context = context, date = offset)
            }
            val duration = endTime - startTime
            val actualHours = duration / 3.6E6f
            // bar height in percent, 26 hours fill the bar
            var percent = 100
            // For example, 13 hours gives 13*100/26 = 50. Anything under about 15.6 minutes
            // truncates to 0 and is raised to 1, and anything over 26 hours stays at 100.
            val rawPercent = (duration * 100 / (26L * 60 * 60 * 1000)).toInt()
            if (rawPercent < 1) {
                percent = 1
            } else if (rawPercent <= 100) {
                percent = rawPercent
            }
            // This check comes after the month label has been worked out, so a dropped record may
            // still have moved result.lastTime forward.
            if (actualHours < 0.0f) return
            records.add(FastingRecord(hours, actualHours, percent, dayLabel, yearLabel, startTime, endTime, queryEnd, includeCurrent))
        }

        /**
         * Sorts the input list in place, then adds records for each history item. When stopTime is
         * negative and a fast is running, it also adds that fast, ending now. An item whose
         * identity equals stopTime is passed on with the current flag set.
         */
        fun buildHistory(
            context: Context,
            historyModelList: ArrayList<FastingHistory>,
            stopTime: Long,
            includeCurrent: Boolean,
            activityStart: Long,
            activityEnd: Long,
        ): HistoryResult {
            val result = HistoryResult()
            historyModelList.sortWith(LogTimeComparator())

            val records = result.days
            for (i in historyModelList.indices) {
                val model = historyModelList[i]
                // A quick fast becomes one segment from the plan start to the user's end time,
                // with the plan's fixed duration as hours. Any other plan is split into its
                // fasting periods.
                val isQuickFast =
                    FastingPlanHelper.isQuickFastTimedPlan(model.fastingPlanModel.planType)
                            || model.fastingPlanModel.planType == FastingPlanType.QUICK_FAST_CUSTOM
                if (isQuickFast) {
                    val duration = FastingPlanHelper.getPlanDurationHours(model.fastingPlanModel.planType)
                    val startTime = model.fastingPlanModel.planStartTimestamp
                    val endTime = model.userEndTimestamp
                    val isCompleted = stopTime == model.identity
                    addSegment(context, result, duration, records, startTime, endTime, endTime, isCompleted)
                } else {
                    addPlanSegments(
                        context,
                        result,
                        records,
                        model.fastingPlanModel,
                        model.userStartTimestamp,
                        model.userEndTimestamp,
                        stopTime == model.identity,
                        includeCurrent,
                        activityStart,
                        activityEnd
                    )
                }
            }

            // The running fast is added only when stopTime is negative, with the current time as
            // both its end and its query end.
            if (stopTime < 0 && FastingManager.instances.getInstance(context).isFasting) {
                if (!FastingPlanHelper.isQuickFastTimedPlan(FastingManager.instances.getInstance(context).plan.planType)
                    && FastingManager.instances.getInstance(context).plan.planType != FastingPlanType.QUICK_FAST_CUSTOM
                ) {
                    addPlanSegments(
                        context,
                        result,
                        result.days,
                        FastingManager.instances.getInstance(context).plan,
                        FastingManager.instances.getInstance(context).userStartTime,
                        System.currentTimeMillis(),
                        true,
                        includeCurrent,
                        activityStart,
                        activityEnd
                    )
                } else {
                    val hours = FastingPlanHelper.getPlanDurationHours(FastingManager.instances.getInstance(context).plan.planType)
                    addSegment(context, result, hours, result.days, FastingManager.instances.getInstance(context).plan.planStartTimestamp, System.currentTimeMillis(), System.currentTimeMillis(), true)
                }
            }
            // dayCount holds the real record count before padding. Fewer than 7 records are padded
            // with FastingRecord(0) up to 7; for example, 4 real records get 3 placeholders.
            result.dayCount = result.days.size
            if (result.dayCount < 7) {
                for (i in 1..(7 - result.dayCount)) {
                    result.days.add(FastingRecord(0))
                }
            }
            return result
        }

    }

    /**
     * The one snapshot handed to every listener. Its lists are reused across loads rather than
     * replaced.
     */
    data class LoadState(
        var position: Int = 0,
        var startTime: Long = 0L,
        var endTime: Long = 0L,
        val entries: ArrayList<HistoryEntry> = ArrayList(),
        val segments: ArrayList<FastingRecord> = ArrayList(),
        var total: Int = 0
    )

    /**
     * lastTime tracks where the last month label was placed. days includes the padding records,
     * and dayCount does not.
     */
    data class HistoryResult(
        var lastTime: Long = 0L,
        val days: ArrayList<FastingRecord> = ArrayList(),
        var dayCount: Int = 0
    )
}

/*
 * Builds the per-day fasting summaries for one calendar page and hands them to CalendarViewUpdater
 * on the main dispatcher. update() loads the logged histories in the page's range and adds the
 * active plan if one is found. It then cuts each plan into windows: one whole window for flexible
 * plan types, and otherwise the tracked periods clipped to the user's start and end times. The
 * windows are deduplicated by label and overlap, re-sorted, and folded into FastingSummary entries
 * whose hour totals become display notes.
 */
package app.ui.callbacks

import android.content.Context
import app.ads2.TimestampFormatter
import app.challenge.FastingPlanHelper
import app.format.DimenUtils
import app.model.FastingHistory
import app.repository.FastingLogRepositoryProvider
import app.repository.FastingManager
import app.sorting.DailySummaryComparator
import app.sorting.SegmentEndComparator
import app.sorting.SegmentStartComparator
import app.state.FastingState
import app.time.DayCounter
import app.util2.DateUtils
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.page.daily.DateViewPagerAdapter
import priritix.zero.fastingtracker.weightloss.page.daily.dailycalendar.FastingCalendarUtils
import priritix.zero.fastingtracker.weightloss.page.daily.dailycalendar.FastingCalendarUtils.FastingSummary
import priritix.zero.fastingtracker.weightloss.page.daily.dailycalendar.FastingCalendarUtils.FastingWindow
import java.math.BigDecimal
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FastingViewUpdater(
    private val holder: DateViewPagerAdapter.DateViewHolder,
    private val startCalendar: Calendar,
    private val endCalendar: Calendar
) {

    suspend fun update() {
        val context = holder.itemView.context
        val repository = FastingLogRepositoryProvider.getInstance(context).repository
        val s = startCalendar.getTimeInMillis()
        val e: Long = endCalendar.getTimeInMillis()
        // The histories are copied into a mutable list so the active plan can be appended.
        val histories = repository.queryLogs(s, e)
        val plans: MutableList<FastingHistory> = ArrayList()
        plans.addAll(histories)
        // This stays -1 when no active plan is found; tracked-period fragments ending exactly at
        // this value are dropped further down.
        var activeEndTime = -1L
        val activeHistory = FastingCalendarUtils.findActivePlan(
            holder.itemView.context,
            startCalendar.getTimeInMillis(),
            endCalendar.getTimeInMillis()
        )
        if (activeHistory != null) {
            activeEndTime = activeHistory.userEndTimestamp
            plans.add(activeHistory)
        }
        // This is true only when the status reports fasting and the state is not IDLE; the flag is
        // passed straight through to the view.
        val hasActiveFast = FastingManager.get(holder.itemView.context).fastingStatus.isFasting() &&
            FastingManager.get(holder.itemView.context).state != FastingState.IDLE
        val context2: Context = holder.itemView.context
        val activeEndTimeFinal = activeEndTime

        val segments: MutableList<FastingWindow> = ArrayList()
        for (plan in plans) {
            // Plans of these types are shown as one window from the plan start to the history end
            val isFlexible =
                when (FastingPlanHelper.WhenMappings.`$SwitchMap$priritix$zero$fastingtracker$weightloss$data$enumerate$FastingPlanType`[plan.fastingPlanModel.planType.ordinal]) {
                    2, 3, 4, 5, 6 -> true
                    else -> false
                }
            if (isFlexible) {
                val identity: Long = plan.identity
                val planId: String = TimestampFormatter.format(
                    plan.fastingPlanModel.startTimestamp, "Xw==", "", StringBuilder().append(identity)
                )
                val startTime: Long = plan.fastingPlanModel.startTimestamp
                val endTime = plan.userEndTimestamp
                // goalTime and durationMs hold DateUtils date codes of the start and end instants;
                // the grouping below compares these codes to tell single-day windows from
                // multi-day ones.
                val goalTime = DateUtils.toDateCode(startTime)
                val durationMs = DateUtils.toDateCode(plan.userEndTimestamp)
                var segment = FastingWindow(identity, planId, startTime, endTime, goalTime, durationMs)
                // A window whose end precedes its start collapses to zero length at its end time
                // and end date code.
                if (segment.endTime < segment.startTime) {
                    segment.startTime = segment.endTime
                    segment.goalTime = segment.durationMs
                }
                segments.add(segment)
                continue
            }
            for (p in plan.fastingPlanModel.periods) {
                if (!p.periodType.isTracked()) {
                    continue
                }
                val histStart: Long = p.startTimestamp
                val histEnd: Long = p.endTimestamp
                val winStart = plan.userStartTimestamp
                val winEnd = plan.userEndTimestamp

                // overlap is the length of the intersection of the period and the user window. For
                // a period of 08:00–16:00 and a window of 10:00–20:00, only histEnd lies inside
                // the window, giving 16:00 − 10:00 = 6 h; disjoint ranges give 0.
                var overlap: Long
                if (winStart > histStart || histStart > winEnd) {
                    if (winStart > histEnd || histEnd > winEnd) {
                        overlap =
                            if (histStart > winStart || winStart > histEnd)
                                0L
                            else
                                if (winEnd <= histEnd) winEnd - winStart
                                else histEnd - winStart
                    } else {
                        overlap = histEnd - winStart
                    }
                } else {
                    overlap = if (winEnd <= histEnd) winEnd - histStart else histEnd - histStart
                }
                if (overlap > 0) {
                    // The fragment bounds are the later start and the earlier end; the example
                    // above yields 10:00–16:00.
                    val fragStart: Long
                    var fragEnd: Long
                    if (histStart > winStart || winStart > histEnd) {
                        fragStart = histStart
                        if (histStart > winEnd || winEnd > histEnd) {
                            fragEnd = histEnd
                        } else {
                            fragEnd = winEnd
                        }
                    } else {
                        fragStart = winStart
                        if (histStart > winEnd || winEnd > histEnd) {
                            fragEnd = histEnd
                        } else {
                            fragEnd = winEnd
                        }
                    }
                    // The flexible branch above does not apply this check.
                    if (fragEnd != activeEndTimeFinal) {
                        val identity: Long = plan.identity
                        val planId: String = TimestampFormatter.format(
                            fragStart, "Xw==", "", StringBuilder().append(identity)
                        )
                        val startTime = fragStart
                        val endTime = fragEnd
                        val goalTime = DateUtils.toDateCode(startTime)
                        val durationMs = DateUtils.toDateCode(endTime)
                        var segment = FastingWindow(identity, planId, startTime, endTime, goalTime, durationMs)
                        if (segment.endTime < segment.startTime) {
                            segment.startTime = segment.endTime
                            segment.goalTime = segment.durationMs
                        }
                        segments.add(segment)
                    }
                }
            }
        }

        // mergedLabels holds every label already kept or absorbed, so each label yields at most
        // one output window.
        val mergedLabels: MutableSet<String> = HashSet()
        val deduplicated: MutableList<FastingWindow> = ArrayList()

        if (segments.size > 1) {
            segments.sortWith(SegmentStartComparator())
        }
        for (segment in segments) {
            if (!mergedLabels.contains(segment.label)) {
                // The kept window is a copy that is never widened; any window it absorbs is simply
                // dropped.
                val merged = FastingWindow(
                    segment.planId, segment.label, segment.startTime,
                    segment.endTime, segment.goalTime, segment.durationMs
                )
                val label: String = merged.label
                // The whole list is scanned, including earlier windows, skipping any with the same
                // label or one already absorbed.
                for (next in segments) {
                    if (label != next.label && !mergedLabels.contains(next.label)) {
                        val (earlier, later) =
                            if (merged.startTime <= next.startTime) {
                                merged to next
                            } else {
                                next to merged
                            }
                        // Only windows whose ranges overlap or touch can be absorbed.
                        if (earlier.endTime >= later.startTime) {
                            val mergeAction = { mergedLabels.add(next.label) }
                            // A window with the same end date code is absorbed no matter what the
                            // other fields hold.
                            if (merged.durationMs == next.durationMs) {
                                mergeAction()
                                continue
                            }
                            // Here next lies inside merged; it is kept only when both start on the
                            // same code and next starts and ends on that code.
                            if (merged.startTime <= next.startTime && merged.endTime >= next.endTime &&
                                (merged.goalTime != next.goalTime || next.goalTime != next.durationMs)
                            ) {
                                mergeAction()
                                continue
                            }
                            // Here merged lies inside next; next is kept only when both start on
                            // the same code and merged is a single-code window.
                            if (merged.startTime >= next.startTime && merged.endTime <= next.endTime &&
                                (merged.goalTime != next.goalTime || merged.goalTime != merged.durationMs)
                            ) {
                                mergeAction()
                                continue
                            }
                            // Here next starts inside merged and runs past its end; it is absorbed
                            // unless it starts on merged's end code.
                            if (merged.startTime <= next.startTime && merged.endTime >= next.startTime &&
                                next.endTime > merged.endTime && next.goalTime != merged.durationMs
                            ) {
                                mergeAction()
                                continue
                            }
                            // This is the mirror case: next is absorbed unless merged starts on
                            // next's end code.
                            if (next.startTime <= merged.startTime && next.endTime >= merged.startTime &&
                                merged.endTime > next.endTime && next.durationMs != merged.goalTime
                            ) {
                                mergeAction()
                            }
                        }
                    }
                }
                mergedLabels.add(merged.label)
                deduplicated.add(merged)
            }
        }
        segments.clear()
        segments.addAll(deduplicated)



        // The sort is redone with SegmentEndComparator because the folding below only joins a
        // window to the summary built just before it.
        if (segments.size > 1) {
            segments.sortWith(SegmentEndComparator())
        }

        // Day-based summary construction
        val dailySummaries: ArrayList<FastingSummary> = ArrayList()
        var currentDay: FastingSummary? = null
        var prev: FastingWindow? = null

        for (segment in segments) {
            // A single-code window starting on the open summary's end code is folded in. For
            // example, a window of 09:00–12:00 moves finish to 12:00 and adds 3 h to duration.
            if (currentDay != null && currentDay.end == segment.goalTime && segment.goalTime == segment.durationMs) {
                currentDay.finish = segment.endTime
                currentDay.duration += segment.endTime - segment.startTime
            } else {
                if (currentDay != null) {
                    // Before a summary spanning at least two days and not yet shifted is closed,
                    // its start moves to the day after this window's date when their start codes
                    // match.
                    if (currentDay.start == segment.goalTime && segment.goalTime == segment.durationMs && currentDay.span >= 2 && !currentDay.skip) {
                        val shiftedCal = DateUtils.toCalendar(segment.goalTime, true)
                        shiftedCal.add(Calendar.DAY_OF_YEAR, 1)
                        currentDay.start = DateUtils.calendarToDateCode(shiftedCal)
                        currentDay.skip = true
                    }
                    dailySummaries.add(currentDay)
                }
                currentDay = null
            }

            if (currentDay == null) {
                var startCal = DateUtils.toCalendar(segment.goalTime, true)
                val endCal = DateUtils.toCalendar(segment.durationMs, true)
                // span is DayCounter.daysBetween of the end and start calendars; startDay and
                // endDay are set to 1 here and replaced below.
                currentDay = FastingSummary(
                    start = segment.goalTime,
                    end = segment.durationMs,
                    begin = segment.startTime,
                    finish = segment.endTime,
                    startDay = 1,
                    endDay = 1,
                    duration = segment.endTime - segment.startTime,
                    note = "",
                    skip = false,
                    span = DayCounter.daysBetween(endCal, startCal)
                )
                if (currentDay.span > 1) {
                    // When a multi-day window starts on the previous window's end code, the
                    // summary begins one day later and skip marks it as shifted.
                    if (prev != null && prev.durationMs == segment.goalTime) {
                        val prevEndCal = DateUtils.toCalendar(segment.goalTime, true)
                        prevEndCal.add(Calendar.DAY_OF_YEAR, 1)
                        currentDay.start = DateUtils.calendarToDateCode(prevEndCal)
                        currentDay.skip = true
                        startCal = DateUtils.toCalendar(currentDay.start, true)
                    }
                } else {
                    // A span of one or less puts the start on the end code, so the summary covers
                    // one day.
                    currentDay.start = currentDay.end
                    startCal = DateUtils.toCalendar(currentDay.end, true)
                }
                // Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday) and is taken from the
                // possibly shifted start.
                currentDay.startDay = startCal.get(Calendar.DAY_OF_WEEK)
                currentDay.endDay = endCal.get(Calendar.DAY_OF_WEEK)
            }
            prev = segment
        }
        // The loop only adds a summary when a later window closes it, so the last one is added
        // here, without the start shift applied on closing.
        currentDay?.let { dailySummaries.add(it) }

        // The millisecond duration becomes whole hours rounded half up, so 5,400,000 ms is 1.5 h
        // and shows as 2.
        dailySummaries.forEach { summary ->
            summary.note = context2.getString(
                R.string.fasting_calendar_duration,
                DimenUtils.formatNumber(
                    BigDecimal(summary.duration / 3600000.0)
                        .setScale(0, BigDecimal.ROUND_HALF_UP)
                        .toInt()
                )
            )
        }
        if (dailySummaries.size > 1) {
            dailySummaries.sortWith(DailySummaryComparator())
        }

        // The withContext scope is passed along so CalendarViewUpdater returns early if this
        // coroutine was cancelled.
        withContext(Dispatchers.Main) {
            CalendarViewUpdater(this, holder, hasActiveFast, dailySummaries).run()
        }
    }
}

/*
 * Builds the timeline for TimeLineActivity by turning fasting history, weights, water records,
 * hunger logs and joinable challenges into Marker items. It sorts them newest first and flags the
 * first item of each calendar day. The data is loaded on the caller's dispatcher, and only the
 * final invoker call switches to the main thread.
 */
package app.repository

import app.challenge.ChallengeDataHelper
import app.challenge.FastingPlanHelper
import app.fasting.ui.ActionInvoker
import app.model.FastingHistory
import app.model.Marker
import app.model.WeightModel
import app.enums.FastingMode2
import app.ui2.DateHelpers
import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType
import priritix.zero.fastingtracker.weightloss.page.mine.TimeLineActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Calendar
import java.util.TimeZone

suspend fun loadTimeLineData(activity: TimeLineActivity, invoker: ActionInvoker) {
    val weights = WeightRepository.getInstance(activity).loadAllWeights()
    val items = mutableListOf<Marker>()

    // toList takes a copy, so the loop iterates over a fixed snapshot of the history list.
    val fastings: List<FastingHistory> =
        AppStartupManager.FastingLogRepositoryProvider.getInstance(activity).fastingHistoryList.toList()
    for (f in fastings) {
        if (!f.isDeleted) {
            val label = FastingPlanHelper.getPlanHoursLabel(activity, f.fastingPlanModel.planType)
            // Deleted entries are skipped. A completed fast whose plan is not QUICK_FAST_CUSTOM
            // gets marker kind 5, and every other fast gets 4. Both use the user's end time.
            if (f.completeType == FastingMode2.COMPLETED && f.fastingPlanModel.planType != FastingPlanType.QUICK_FAST_CUSTOM) {
                items.add(Marker(5, f.userEndTimestamp, label, f))
            } else {
                items.add(Marker(4, f.userEndTimestamp, label, f))
            }
        }
    }

    // Process weight records
    val cal1 = Calendar.getInstance()
    val cal2 = Calendar.getInstance()
    val tz = TimeZone.getTimeZone(b3.b_2.b("", ""))
    val now = System.currentTimeMillis()
    var prev: WeightModel? = null
    // cal1 reads the record in zone tz, and its date and time-of-day fields are copied onto cal2,
    // which uses the default zone. The same wall-clock time is therefore re-expressed as an
    // instant in the device zone.
    for (w in weights) {
        cal1.setTimeZone(tz)
        cal1.setTimeInMillis(w.timestamp)
        cal2.setTimeInMillis(now)
        cal2.set(1, cal1.get(1))
        cal2.set(2, cal1.get(2))
        cal2.set(6, cal1.get(6))
        cal2.set(Calendar.HOUR_OF_DAY, cal1.get(Calendar.HOUR_OF_DAY))
        cal2.set(Calendar.MINUTE, cal1.get(Calendar.MINUTE))
        cal2.set(Calendar.SECOND, cal1.get(Calendar.SECOND))
        cal2.set(Calendar.MILLISECOND, cal1.get(Calendar.MILLISECOND))
        val displayTime = cal2.getTimeInMillis()
        // The delta is taken against the previous weight in the order loadAllWeights returned
        // them, and the first weight has an empty label. For example, 70.5 followed by 70.0 gives
        // "-0.5".
        val delta = if (prev == null) "" else (w.weightKG - prev.weightKG).toString()
        items.add(Marker(6, displayTime, delta, w))
        prev = w
    }

    // Add water consumption
    val cal3 = Calendar.getInstance()
    val waterRecords = WaterHistoryRepository.getInstance(activity)
        .queryRecords(-1L, -1L, false, -1, HungerFilter())
    for (wr in waterRecords) {
        // Records with an amount of 0 or less are skipped. 86,399,999 ms is one millisecond short
        // of 24 hours, so the marker lands at the end of the record's local day.
        if (wr.amount > 0) {
            cal3.setTimeInMillis(wr.timestamp)
            cal3.set(Calendar.HOUR_OF_DAY, 0)
            cal3.set(Calendar.MINUTE, 0)
            cal3.set(Calendar.SECOND, 0)
            cal3.set(Calendar.MILLISECOND, 0)
            val dayEnd = cal3.getTimeInMillis() + 86399999L
            items.add(Marker(1, dayEnd, "", wr))
        }
    }

    // Add hunger entries
    val queryUntil = System.currentTimeMillis()
    // With from=-1 and limit=-1, queryHungers returns every hunger log in ascending order and
    // never uses queryUntil.
    val hungerEntries = HungerRepository.getInstance(activity).queryHungers(-1L, -1, queryUntil, true)
    for (h in hungerEntries) {
        items.add(Marker(7, h.date, "", h))
    }

    // Add challenges
    val cal4 = Calendar.getInstance()
    val challengeHelper = ChallengeManager.holder.getInstance(activity)
    val challenges = challengeHelper.getChallengeList()
    for (c in challenges) {
        if (ChallengeDataHelper.isChallengeJoinable(activity, c.challengeId, true, true)) {
            val endDate = DateHelpers.DateHelper.parseDateCode(c.challengeEndTime, cal4)
            items.add(Marker(8, endDate.getTimeInMillis(), "", c))
        }
    }

    // Sort by time descending
    if (items.size > 1) {
        // Newest first. The sort is stable, so items with equal times keep the order in which they
        // were added above.
        items.sortWith(compareByDescending { it.time })
    }

    // Mark day boundaries
    var prevTime = 0L
    val cal5 = Calendar.getInstance()
    val cal6 = Calendar.getInstance()
    for (item in items) {
        cal5.timeInMillis = prevTime
        cal6.timeInMillis = item.time
        if (cal5.get(Calendar.DAY_OF_YEAR) != cal6.get(Calendar.DAY_OF_YEAR) ||
            cal5.get(Calendar.MONTH) != cal6.get(Calendar.MONTH) ||
            cal5.get(Calendar.YEAR) != cal6.get(Calendar.YEAR)) {
            cal5.setTimeInMillis(item.time)
            cal5.set(Calendar.HOUR_OF_DAY, 0)
            cal5.set(Calendar.MINUTE, 0)
            prevTime = CalendarUtils.toMillis(cal5, Calendar.SECOND, 0, Calendar.MILLISECOND, 0)
            item.isDayStart = true
        }
    }

    withContext(Dispatchers.Main) {
        invoker.invoke(items as List<Marker>)
    }
}

/*
 * Applies fresh fasting statistics to medal progress. For each preset family it finds the highest
 * tier whose target the statistic reaches and raises the stored index, never lowering it. It then
 * saves the progress, rebuilds the earned-medal list from every index plus any extra plans, saves
 * that list and the plan level, and may announce one newly earned medal. Finally it clears the
 * repository's loading flag and runs queued callbacks; the pending ones run only on the first
 * load.
 */
package app.repository

import android.content.Context
import medal.ContinuousDaysPreset
import medal.FastingTimesPreset
import medal.LongestHourPreset
import medal.Medal
import medal.WeekCountPreset
import medal.WeekHourPreset
import org.json.JSONArray
import org.json.JSONObject
import app.ui2.PreferenceStore2
import kotlin.math.abs

class MedalConfigUpdate(
    private val medalRepo: MedalRepository,
    private val config: MedalRepository.FastingInfo,
    private val context: Context,
    private val notifyNew: Boolean,
    private val previousMedals: ArrayList<Medal>
) : suspend () -> Unit {

    override suspend fun invoke() {
        // firstLoad must be captured before cachedInfo is overwritten, or pendingCallbacks would
        // never run.
        val firstLoad = medalRepo.cachedInfo == null
        medalRepo.cachedInfo = config

        val medalProgress = medalRepo.getProgressState()
        // Converts milliseconds to whole hours with truncation, so 5,400,000 ms gives 1.
        val fastingHours = (config.longestFastingMillis / 3600000).toInt()

        var medalIndex = -1
        // The last reached index wins and the result stays -1 if no target is reached. With
        // targets of 12, 16 and 24 hours and 20 fasted hours, the index is 1.
        LongestHourPreset.values().forEachIndexed { index, preset ->
            if (fastingHours >= preset.medal.target) {
                medalIndex = index
            }
        }
        // Indices only grow, so tiers already earned stay earned.
        if (medalIndex > medalProgress.shortPlanIndex) {
            medalProgress.shortPlanIndex = medalIndex
        }

        val medalProgress1 = medalRepo.getProgressState()
        val fastingDays = config.continuousDays
        var medalIndex1 = -1
        ContinuousDaysPreset.values().forEachIndexed { index, preset ->
            if (fastingDays >= preset.medal.target) {
                medalIndex1 = index
            }
        }
        if (medalIndex1 > medalProgress1.longPlanIndex) {
            medalProgress1.longPlanIndex = medalIndex1
        }

        val medalProgress3 = medalRepo.getProgressState()
        val times = config.fastingTimes
        var medalIndex3 = -1
        FastingTimesPreset.values().forEachIndexed { index, preset ->
            if (times >= preset.medal.target) {
                medalIndex3 = index
            }
        }
        if (medalIndex3 > medalProgress3.weeklyPlanIndex) {
            medalProgress3.weeklyPlanIndex = medalIndex3
        }

        val medalProgress4 = medalRepo.getProgressState()
        val weekHours = (config.weekFastingMillis / 3600000).toInt()
        var medalIndex4 = -1
        WeekHourPreset.values().forEachIndexed { index, preset ->
            if (weekHours >= preset.medal.target) {
                medalIndex4 = index
            }
        }
        if (medalIndex4 > medalProgress4.hourlyPlanIndex) {
            medalProgress4.hourlyPlanIndex = medalIndex4
        }

        val medalProgress5 = medalRepo.getProgressState()
        // Gives the longest fast in whole weeks: 20 days is 20 / 7, which is 2.
        val weeks = (config.longestFastingMillis / 86400000 / 7).toInt()
        val timesForDaily = config.fastingTimes
        var medalIndex5 = -1
        WeekCountPreset.values().forEachIndexed { index, preset ->
            if (weeks >= preset.medal.target) {
                medalIndex5 = index
            }
        }
        // With no recorded fasts this tier is forced to -1, which never raises the stored index.
        val dailyIndex = if (timesForDaily > 0) medalIndex5 else -1
        if (dailyIndex > medalProgress5.dailyPlanIndex) {
            medalProgress5.dailyPlanIndex = dailyIndex
        }

        FastingLogRepository.get(context).refresh(context)
        // The fasting log's plan level, refreshed first, acts as a floor for dailyPlanIndex.
        if (medalRepo.getProgressState().dailyPlanIndex < FastingLogRepository.get(medalRepo.appContext).plan.level) {
            medalRepo.getProgressState().dailyPlanIndex = FastingLogRepository.get(medalRepo.appContext).plan.level
        }

        val medalProgress2 = medalRepo.getProgressState()
        // Extra plans from config are merged without duplicates.
        config.planList.forEach { plan ->
            if (!medalProgress2.planList.contains(plan)) {
                medalProgress2.planList.add(plan)
            }
        }

        // Progress is saved before the medal list is rebuilt from it.
        PreferenceStore2.get(medalRepo.appContext).put("jn_tdm", medalRepo.getProgressState().toJsonString())

        val medalProgress6 = medalRepo.getProgressState()
        val newPlans = ArrayList<Medal>()
        // An index of n contributes tiers 0 through n, so -1 adds nothing and 2 adds three medals.
        for (i in 0 until medalProgress6.dailyPlanIndex + 1) {
            newPlans.add(WeekCountPreset.values()[i].medal)
        }
        for (i in 0 until medalProgress6.longPlanIndex + 1) {
            newPlans.add(ContinuousDaysPreset.values()[i].medal)
        }
        for (i in 0 until medalProgress6.hourlyPlanIndex + 1) {
            newPlans.add(WeekHourPreset.values()[i].medal)
        }
        for (i in 0 until medalProgress6.weeklyPlanIndex + 1) {
            newPlans.add(FastingTimesPreset.values()[i].medal)
        }
        for (i in 0 until medalProgress6.shortPlanIndex + 1) {
            newPlans.add(LongestHourPreset.values()[i].medal)
        }
        for (plan in medalProgress6.planList) {
            newPlans.add(plan.medal)
        }

        // Appends without duplicates under Medal equality, so medals from earlier runs remain.
        for (plan in newPlans) {
            if (!medalRepo.getPlanList().contains(plan)) {
                medalRepo.getPlanList().add(plan)
            }
        }

        val arr = JSONArray()
        for (plan in medalRepo.getPlanList()) {
            arr.put(plan.toJson())
        }
        PreferenceStore2.get(medalRepo.appContext).put("jn_tdms", arr.toString())

        val fastingLog = FastingLogRepository.get(context)
        val level = medalRepo.getProgressState().dailyPlanIndex
        val logPlan = fastingLog.plan
        try {
            // The log plan level is synced to dailyPlanIndex and saved as both enabled and shown.
            logPlan.level = level
            val obj = JSONObject()
            obj.put(FastingLogRepository.KEY_LEVEL, logPlan.level)
            obj.put(FastingLogRepository.KEY_ENABLED, true)
            obj.put(FastingLogRepository.KEY_SHOWN, true)
            PreferenceStore2.get(context).put("ps_td", obj.toString())
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // New medals are looked for only when the list grew past the caller's snapshot.
        if (notifyNew && medalRepo.getPlanList().size > previousMedals.size) {
            val newMedals = ArrayList<Medal>()
            for (plan in medalRepo.getPlanList()) {
                if (!previousMedals.contains(plan)) {
                    newMedals.add(plan)
                }
            }
            // 随机挑选一枚新获得的勋章
            val randomIndex = abs(System.currentTimeMillis().toInt()) % newMedals.size
            val medal = newMedals[randomIndex]
            val id = medal.medalId().toIntOrNull()
            // Only a medal whose id parses as an integer is stored and notified.
            if (id != null) {
                PreferenceStore2.get(medalRepo.appContext).put("ps_mns", medal.toJson())
                ReminderContent.get(context).notifyMedal(id, context, false)
            }
        }

        // Queued callbacks run once and are then cleared, so they do not repeat on later updates.
        medalRepo.loading = false
        if (firstLoad) {
            medalRepo.pendingCallbacks.forEach { it() }
            medalRepo.pendingCallbacks.clear()
        }
        medalRepo.secondaryCallbacks.forEach { it() }
        medalRepo.secondaryCallbacks.clear()
    }
}

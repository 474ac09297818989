/*
 * Works out which annual medal keys the user has earned and hands them to onResult on the main
 * dispatcher. It gathers the fasting logs, adding any in-progress fast whose plan is not excluded.
 * It builds the challenge list from stored challenges whose ids are not in the filtered list, plus
 * the process challenge, and computes stats for each, keyed by dateKey. Challenges completed with
 * an end date in 2023 or 2024 are counted, as are qualifying fasting logs that end in 2025 or
 * 2026, and each count is checked against its own threshold. Two Calendar instances serve as
 * reused scratch objects.
 */
package app.repository

import app.challenge.ChallengeCache
import app.challenge.ChallengeDataHelper
import app.challenge.FastingPlanHelper
import app.enums.FastingMode2
import app.listeners.ChallengeUiBinder
import app.medal.AnnualChallengeKey
import app.model.ChallengeConfig
import app.model.ChallengeModel
import app.ui2.DateHelpers
import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType
import priritix.zero.fastingtracker.weightloss.page.medal.MedalListActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap

suspend fun getCompletedAnnualMedalKeys(
    activity: MedalListActivity,
    repository: ChallengeManager,
    onResult: ChallengeUiBinder
) {
    // 1. Retrieve all fasting logs
    val fastingLogs = AppStartupManager.FastingLogRepositoryProvider.getRepository(activity).allFasting

    // 2. Include current in-progress fasting
    var refreshArea = 0L
    // The in-progress fast is added so the challenge stats include it; its identity is saved in
    // refreshArea so step 7 skips it, and refreshArea stays 0 when no fast is added.
    if (PririTixApplication.getInstance(activity).isFasting) {
        val inProgress = PririTixApplication.getInstance(activity).buildFastingModel()
        if (!FastingPlanHelper.isExcludedPlan(inProgress.fastingPlanModel.planType)) {
            fastingLogs.add(inProgress)
            refreshArea = inProgress.identity
        }
    }

    // 3. Get the filtered challenge ids and all stored challenges
    val systemTypes = ChallengeDataHelper.getFilteredChallengeIds(repository.applicationContext, true, false, false)
    val rawList = ArrayList<ChallengeModel>()
    rawList.addAll(repository.getChallengeDao().allChallenges)

    // 4. Keep only challenges whose ids are not in the filtered list
    val userChallenges = ArrayList<ChallengeModel>()
    for (challenge in rawList) {
        if (!systemTypes.contains(challenge.challengeId)) {
            userChallenges.add(challenge)
        }
    }
    val allChallenges = userChallenges.toMutableList()
    // A negative challengeId means there is no process challenge; when one exists it goes first.
    if (repository.getProcessChallenge().challengeId >= 0) {
        allChallenges.add(0, repository.getProcessChallenge())
    }

    // 5. Build calcResults: calculate stats for all challenges
    val calcResults = HashMap<Long, ChallengeManager.ChallengeStats>()
    val calcStartTime = Calendar.getInstance()
    val endTimeCal = Calendar.getInstance()

    val cloudConfigMap = HashMap<String, ChallengeConfig>()
    for (config in CloudChallengeRepository.getInstance(activity).getChallengeMap().entries) {
        cloudConfigMap[config.value.key] = config.value
    }
    // Entries from the cache replace cloud entries that share a key.
    cloudConfigMap.putAll(ChallengeCache.getCache(activity).getMap())

    for (ch in allChallenges) {
        // Look up challenge config
        var config: app.model.ChallengeConfig

        // Challenge id 9 takes its config from the cache; every other id comes from the helper.
        config = if (ch.challengeId == 9) {
            ChallengeCache.getCache(activity).config
        } else {
            ChallengeDataHelper.getChallengeOrDefault(ch.challengeId, activity)
        }

        val startMs = ChallengeManager.getStartOfDay(ch.challengeStartTime, calcStartTime)
        val endMs = ChallengeManager.getEndOfDay(ch.challengeEndTime, endTimeCal)

        // Calculate stats based on challenge tier
        val stats: ChallengeManager.ChallengeStats = when (config.tier) {
            ChallengeConfig.Tier.MAIN -> {
                if (config.difficulty == ChallengeConfig.Difficulty.HARD) {
                    ChallengeManager.computeTotalDuration(repository, fastingLogs, startMs, endMs, repository.getProcessChallenge(), config)
                } else {
                    repository.getProcessChallenge()
                    ChallengeManager.computeStreakStats(repository, activity, fastingLogs, startMs, endMs, refreshArea, config)
                }
            }
            else -> ChallengeManager.ChallengeStats()
        }
        // Two challenges with the same dateKey share one entry, and the later one wins.
        calcResults[ch.dateKey] = stats
    }

    // 6. Count completed yearly challenges (2023, 2024)
    var completed2024 = 0
    var completed2023 = 0
    for (ch in allChallenges.reversed()) {
        val stats = calcResults[ch.dateKey]
        if (stats != null) {
            val endCode = DateHelpers.helper.parseDateCode(DateHelpers.helper.calendarAt(ch.challengeEndTime, endTimeCal))

            // The end code is compared as a yyyymmdd number; the upper bound 1232 lies past every
            // real day, so 20241231 still counts for 2024.
            val is2024 = 20240101L <= endCode && endCode < 20241232L
            val is2023 = 20230101L <= endCode && endCode < 20231232L

            // Challenge must be completed and not the currently active one
            if (stats.progressPercent >= 100.0f &&
                (repository.getProcessChallenge().challengeId < 0 || repository.getProcessChallenge().dateKey != ch.dateKey)
            ) {
                if (is2024) {
                    completed2024++
                }
                if (is2023) {
                    completed2023++
                }
            }
        }
    }

    // 7. Count fasting logs for 2025 and 2026
    var completed2025 = 0
    var completed2026 = 0

    // clear() resets every field before set(), so each bound is midnight on 1 January in the
    // default zone. end2025 equals start2026, and the ranges are half-open.
    calcStartTime.clear()
    calcStartTime.set(2025, 0, 1)
    val start2025 = calcStartTime.timeInMillis
    calcStartTime.clear()
    calcStartTime.set(2026, 0, 1)
    val end2025 = calcStartTime.timeInMillis

    calcStartTime.clear()
    calcStartTime.set(2026, 0, 1)
    val start2026 = calcStartTime.timeInMillis
    calcStartTime.clear()
    calcStartTime.set(2027, 0, 1)
    val end2026 = calcStartTime.timeInMillis

    for (log in fastingLogs.reversed()) {
        // Skips the in-progress fast added in step 2.
        if (refreshArea != log.identity) {
            val endTs = log.userEndTimestamp

            // 2025: count completed fasts
            if (endTs >= start2025 && endTs < end2025 &&
                (log.completeType == FastingMode2.COMPLETED || log.fastingPlanModel.planType == FastingPlanType.QUICK_FAST_CUSTOM)
            ) {
                completed2025++
            }

            // 2026: count completed advanced fasts
            if (endTs >= start2026 && endTs < end2026 && log.completeType == FastingMode2.COMPLETED) {
                val planType = log.fastingPlanModel.planType
                val inAdvancedPlanRange = FastingPlanHelper.isAdvancedPlan(planType) ||
                    FastingPlanHelper.isCustomizedPlan(planType)
                if (inAdvancedPlanRange) {
                    completed2026++
                }
            }
        }
    }

    // 8. Build result list
    val completedKeys = ArrayList<String>()
    // Thresholds: at least 1 challenge in 2023, 3 in 2024, 5 fasts in 2025 and 1 in 2026.
    if (completed2023 >= 1) {
        completedKeys.add(AnnualChallengeKey.ANNUAL_2023.medal.key)
    }
    if (completed2024 >= 3) {
        completedKeys.add(AnnualChallengeKey.ANNUAL_2024.medal.key)

    }
    if (completed2025 >= 5) {
        completedKeys.add(AnnualChallengeKey.ANNUAL_2025.medal.key)
    }
    if (completed2026 >= 1) {
        completedKeys.add(AnnualChallengeKey.ANNUAL_2026.medal.key)
    }

    // 9. Return result on main thread
    withContext(Dispatchers.Main) {
        onResult.invoke(completedKeys)
    }
}

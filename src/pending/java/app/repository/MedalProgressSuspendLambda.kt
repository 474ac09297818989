/*
 * Computes medal progress and completion details for a medal screen by replaying every stored
 * challenge, plus the one in process, against the user's fasting history and weight records. It
 * then fills in the section and annual medal data. run first loads the inputs the two flags ask
 * for and computes one stats object per challenge. It writes progress and completion times into
 * the medal items of the main section and of each keyed section. A reversed pass over the
 * challenges and a reversed pass over the cached fasting records count completions per year for
 * the annual medals, then every subtitle is rewritten and onDone runs on the main dispatcher.
 */
package app.repository

import android.content.Context
import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType
import app.challenge.ChallengeCache
import app.challenge.ChallengeDataHelper
import app.challenge.FastingPlanHelper
import challengetype.ChallengeType
import cipher.StringCipher
import app.ui2.DateHelper
import fasting.CompleteType
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.repository.MedalItem
import app.repository.MedalSection
import medalkey.AnnualMedal
import medalkey.SpecialMedal
import app.model.ChallengeConfig
import app.model.ChallengeModel
import app.model.FastingHistory
import settings.MedalVisibility
import text.DoubleRounder
import util.StringUtils
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.LinkedHashMap

/**
 * Holds the inputs of one computation. The Ref holders are read when run executes, and the
 * sections and item lists passed in are changed in place, so callers see results through them
 * rather than through a return value.
 */
internal class MedalProgressSuspendLambda(
    private val loadCached: Ref.BooleanRef,
    private val appContext: Context,
    private val loadFastRecords: Ref.BooleanRef,
    private val manager: ChallengeRepository,
    private val cachedMedals: ArrayList<FastingHistory>,
    private val deeplinkId: Ref.LongRef,
    private val medalSection: MedalSection,
    private val sections: LinkedHashMap<Int, MedalSection>,
    private val annualSection: MedalSection,
    private val challengeConfigs: HashMap<Int, ChallengeConfig>,
    private val onDone: () -> Unit
) {
    /**
     * Must be called from a coroutine. All work before the final callback, including the
     * repository and DAO queries, runs on the caller's dispatcher.
     */
    suspend fun run() {
        val medalItems = medalSection.visiblePlans
        // Weight records load only when loadCached is set; otherwise an empty list is passed to
        // the weight stats, so weight challenges are measured against no records.
        val allWeightRecords = if (loadCached.element) {
            WeightRepository.getInstance(appContext).loadAllWeights()
        } else {
            ArrayList()
        }
        // History records are queried only when loadFastRecords is set, and the result feeds only
        // the difficulty-2 branch.
        val repo = if (loadFastRecords.element) {
            HistoryRepository.getInstance(appContext)
                .queryRecords(-1L, -1L, false, -1, CollectionUpdater())
        } else {
            ArrayList()
        }

        // Challenges whose challengeId appears in this helper's list are left out of the replay.
        val existingIds = ChallengeDataHelper.getFilteredChallengeIds(manager.applicationContext, true, false, false)
        val sourceList = ArrayList<ChallengeModel>()
        sourceList.addAll(manager.challengeDao.getAll())
        val filteredModels = ArrayList<ChallengeModel>()
        for (model in sourceList) {
            val modelId = model.challengeId
            if (!existingIds.contains(modelId)) {
                filteredModels.add(model)
            }
        }
        val allChallenges = filteredModels.toMutableList()
        // A process challenge with a negative challengeId is treated as absent. When present it
        // goes first, so the reversed pass later sees it last.
        if (manager.getProcessChallenge().challengeId >= 0) {
            allChallenges.add(0, manager.getProcessChallenge())
        }

        // Per-year counters and latest end times for the annual medals: 2023 and 2024 are filled
        // from challenges, 2025 and 2026 from the cached fasting records.
        val count2023 = Ref.IntRef()
        val count2024 = Ref.IntRef()
        val count2025 = Ref.IntRef()
        val count2026 = Ref.IntRef()
        val latest2023 = Ref.LongRef()
        val latest2024 = Ref.LongRef()
        val latest2025 = Ref.LongRef()
        val latest2026 = Ref.LongRef()
        val statsMap = HashMap<Long, ChallengeRepository.ChallengeStats>()
        val calendarA = Calendar.getInstance()
        val calendarB = Calendar.getInstance()
        val baseCount = allChallenges.size
        var hasSpecialChallenge = false
        for (index in 0 until baseCount) {
            val challengeModel = allChallenges[index]
            val modelId = challengeModel.challengeId

            // Challenge id 9 takes its config from ChallengeCache instead of the data helper; the
            // cast throws if that value is not a ChallengeConfig.
            val config: ChallengeConfig = if (modelId == 9) {
                ChallengeCache.getInstance(appContext).challengeConfig.value as ChallengeConfig
            } else {
                ChallengeDataHelper.getChallengeOrDefault(modelId, appContext)
            }

            // The range spans whole days, from the start of the start day to the end of the end
            // day, using the two calendars created above.
            val rangeStart = ChallengeRepository.getStartOfDay(challengeModel.challengeStartTime, calendarA)
            val rangeEnd = ChallengeRepository.getEndOfDay(challengeModel.challengeEndTime, calendarB)

            // The stats method is chosen by the config difficulty ordinal. Ordinal 0 splits again
            // on count type, with BY_PROCESS measuring against the process challenge, and ordinals
            // beyond 4 throw.
            val stats = when (config.difficulty.ordinal) {
                0 -> if (config.countType == ChallengeConfig.CountType.BY_PROCESS) {
                    manager.computeTotalDuration(cachedMedals, rangeStart, rangeEnd, manager.getProcessChallenge(), config)
                } else {
                    manager.getProcessChallenge()
                    manager.computeRangeStats(appContext, cachedMedals, rangeStart, rangeEnd, deeplinkId.element, config)
                }
                1 -> {
                    manager.getProcessChallenge()
                    manager.computeStreakStats(appContext, cachedMedals, rangeStart, rangeEnd, deeplinkId.element, config)
                }
                2 -> {
                    manager.getProcessChallenge()
                    // History stats start one millisecond before the start of the first day.
                    manager.computeHistoryStats(appContext, rangeStart - 1L, rangeEnd, config, repo)
                }
                3 -> {
                    manager.getProcessChallenge()
                    manager.computeWeightStats(appContext, rangeStart, rangeEnd, config, allWeightRecords)
                }
                4 -> {
                    manager.getProcessChallenge()
                    manager.computeStoredStats(appContext, rangeStart, rangeEnd, config)
                }
                else -> throw NoWhenBranchMatchedException()
            }

            // Main section items match by the challenge id parsed from their plan value. Progress
            // only rises, so the highest result among challenges sharing an id is what stays.
            for (medal in medalItems) {
                if (manager.parseChallengeId(medal.plan.value()) == modelId) {
                    val progress = stats.progress
                    if (progress > medal.progress) {
                        // any started progress shows at least 1%
                        medal.progress = if (progress > 0f && progress < 1f) 1 else progress.toInt()
                    }
                    if (progress >= 100f) {
                        // the challenge still in process does not count as finished
                        if (manager.getProcessChallenge().challengeId >= 0 && manager.getProcessChallenge().id == challengeModel.id) {
                            continue
                        }
                        // In the main section the detail keeps the latest end time among completed
                        // challenges and counts each one; completions ending at times 5 and 8
                        // leave 8 and a count of 2.
                        val detail = medal.detail
                        if (detail != null) {
                            val endTime = challengeModel.challengeEndTime
                            if (endTime > detail.durationMillis) {
                                detail.durationMillis = endTime
                            }
                            detail.count++
                        }
                    }
                }
            }

            // Keyed section items match either by parsed section id, when that challenge's config
            // uses SECTION medal mode, or as the 2024 special medal paired with challenge id 9.
            for ((_, section) in sections) {
                for (medal in section.visiblePlans) {
                    val sectionChallengeId = manager.parseSectionChallengeId(medal.plan.value())
                    val matchesChallenge = sectionChallengeId == modelId &&
                        challengeConfigs[sectionChallengeId]?.medalMode == ChallengeConfig.MedalMode.SECTION
                    if (!matchesChallenge &&
                        !(SpecialMedal.SPECIAL_2024.key.value() == medal.plan.value() && modelId == 9)
                    ) {
                        continue
                    }
                    val progress = stats.progress
                    if (progress > medal.progress) {
                        medal.progress = if (progress > 0f && progress < 1f) 1 else progress.toInt()
                    }
                    // Same in-process exclusion as in the main section, written as one condition.
                    if (progress >= 100f &&
                        (manager.getProcessChallenge().challengeId < 0 || manager.getProcessChallenge().id != challengeModel.id)
                    ) {
                        val detail = medal.detail
                        if (detail != null) {
                            val endTime = challengeModel.challengeEndTime
                            val recordedTime = detail.durationMillis
                            // keep the earliest completion time
                            if (endTime < recordedTime || recordedTime == 0L) {
                                detail.durationMillis = endTime
                            }
                            detail.count++
                        }
                    }
                }
            }
            // Stats are stored by model id so the reversed pass can reuse them without
            // recomputing.
            statsMap.put(challengeModel.id, stats)
        }

        for (challengeModel in allChallenges.reversed()) {
            val stats = statsMap[challengeModel.id] ?: continue
            if (challengeModel.challengeId == 9) {
                hasSpecialChallenge = true
            }
            val dateCode = DateHelper.toDateCode(DateHelper.toLocalTime(challengeModel.challengeEndTime, calendarB))
            // Date codes are yyyymmdd numbers of the local end day. The upper bound 20241232 lies
            // above every day of December 2024, so 20241231 counts and 20250101 does not.
            val in2024 = 20240101L <= dateCode && dateCode < 20241232L
            val in2023 = 20230101L <= dateCode && dateCode < 20231232L
            if (stats.progress >= 100f) {
                if (manager.getProcessChallenge().challengeId >= 0 && manager.getProcessChallenge().id == challengeModel.id) {
                    continue
                }
                // latest2024 can only move while the running count is at most 3, so it holds the
                // latest end among the first three completions met in reverse order.
                if (in2024) {
                    val completed = ++count2024.element
                    val endTime = challengeModel.challengeEndTime
                    if (endTime > latest2024.element && completed <= 3) {
                        latest2024.element = endTime
                    }
                }
                // Only the first completed 2023 challenge met in this order sets latest2023.
                if (in2023 && ++count2023.element <= 1) {
                    latest2023.element = challengeModel.challengeEndTime
                }
            }
        }

        // without the special challenge its 2024 medal is dropped, replaced by a placeholder in short lists
        if (!hasSpecialChallenge) {
            // Both plans and visiblePlans are handled so the two lists stay consistent.
            // addPlaceholder is judged from the size of plans before removal, so three plans lose
            // the special medal and gain an empty item, keeping three.
            val section2024 = sections[2024]
            if (section2024 != null) {
                val plans = section2024.plans
                val addPlaceholder = plans.size <= 3
                val special = plans.firstOrNull { item -> item.plan == SpecialMedal.SPECIAL_2024.key }
                if (special != null) {
                    plans.remove(special)
                    if (addPlaceholder) {
                        plans.add(ChallengeRepository.createEmptyMedalItem())
                    }
                }
                val visiblePlans = section2024.visiblePlans
                val visibleSpecial = visiblePlans.firstOrNull { item -> item.plan == SpecialMedal.SPECIAL_2024.key }
                if (visibleSpecial != null) {
                    visiblePlans.remove(visibleSpecial)
                    if (addPlaceholder) {
                        visiblePlans.add(ChallengeRepository.createEmptyMedalItem())
                    }
                }
            }
        }

        // Each section subtitle is built from its full plans list. activeCount counts plans whose
        // value does not contain "default", dayCount counts those whose detail has a positive
        // count, and a section with no active plan gets an empty subtitle.
        for ((_, section) in sections) {
            var activeCount = 0
            var dayCount = 0
            for (planItem in section.plans) {
                if (planItem.plan.value().indexOf("default") < 0) {
                    activeCount++
                }
                val detail = planItem.detail
                if (detail != null && detail.count > 0) {
                    dayCount++
                }
            }
            section.subtitle = if (activeCount == 0) {
                ""
            } else {
                StringUtils.format(activeCount, "Lw==", "", DoubleRounder.round(dayCount))
            }
        }

        // A gated medal hidden below has no progress, so removing it later lowers only the total
        // shown in the subtitle, not this count.
        val completedCount = Ref.IntRef()
        for (medal in medalItems) {
            if (medal.progress >= 100) {
                completedCount.element++
            }
        }

        // When medal visibility is off, the last gated medal with no progress is removed from
        // visiblePlans, and separately the last such medal is removed from plans. Medals with any
        // progress stay.
        if (!MedalVisibility.isShown(appContext)) {
            val hiddenMedal = Ref.ObjectRef<MedalItem>()
            for (medal in medalItems) {
                if (manager.parseChallengeId(medal.plan.value()) == ChallengeType.GATED.id && medal.progress <= 0) {
                    hiddenMedal.element = medal
                }
            }
            hiddenMedal.element?.let { medal -> medalItems.remove(medal) }
            // Reset so that a match found in visiblePlans is not removed again from plans when
            // plans holds none.
            hiddenMedal.element = null
            val plans = medalSection.plans
            for (medal in plans) {
                if (manager.parseChallengeId(medal.plan.value()) == ChallengeType.GATED.id && medal.progress <= 0) {
                    hiddenMedal.element = medal
                }
            }
            hiddenMedal.element?.let { medal -> plans.remove(medal) }
        }

        // The main subtitle is the completed count, then the StringCipher.decode result, then the
        // number of visible items.
        medalSection.subtitle = DoubleRounder.round(completedCount.element)
            .append(StringCipher.decode("", ""))
            .append(medalItems.size)
            .toString()

        // clear runs before each set so no field from the current time remains. Each bound is
        // local midnight of January 1 and the ranges are half-open, so end2025 and start2026 are
        // the same instant.
        calendarA.clear()
        calendarA.set(2025, 0, 1)
        val start2025 = calendarA.timeInMillis
        calendarA.clear()
        calendarA.set(2026, 0, 1)
        val end2025 = calendarA.timeInMillis
        calendarA.clear()
        calendarA.set(2026, 0, 1)
        val start2026 = calendarA.timeInMillis
        calendarA.clear()
        calendarA.set(2027, 0, 1)
        val end2026 = calendarA.timeInMillis

        // The record whose identity equals deeplinkId is skipped. 2025 counts finished records and
        // quick custom plans whatever their completion type, while 2026 takes finished records
        // only.
        for (record in cachedMedals.reversed()) {
            if (deeplinkId.element == record.identity) {
                continue
            }
            val endTime = record.userEndTimestamp
            if (endTime >= start2025 && endTime < end2025 &&
                (record.completeType == CompleteType.FINISHED || record.fastingPlanModel.fastingPlan == FastingPlanType.QUICK_FAST_CUSTOM)
            ) {
                count2025.element++
                if (endTime > latest2025.element && count2025.element <= 5) {
                    latest2025.element = endTime
                }
            }
            if (endTime >= start2026 && endTime < end2026 && record.completeType == CompleteType.FINISHED) {
                val plan = record.fastingPlanModel.fastingPlan
                // only plans mapped to cases 7..49 count for the 2026 medal
                val planCase = FastingPlanHelper.WhenMappings.`$SwitchMap$priritix$zero$fastingtracker$weightloss$data$enumerate$FastingPlanType`[plan.ordinal]
                val isCountedPlan = when (planCase) {
                    47 -> true
                    in 7..34 -> true
                    in 35..46, 48, 49 -> true
                    else -> false
                }
                if (!isCountedPlan) {
                    continue
                }
                // Only the first counted 2026 record can set latest2026.
                count2026.element++
                if (endTime > latest2026.element && count2026.element <= 1) {
                    latest2026.element = endTime
                }
            }
        }

        // Annual items get their progress from the counts: 2023 and 2026 need one, 2024 needs
        // three and 2025 needs five. Two 2024 completions give 2/3*100 = 66.7, rounded to 67.
        // Detail durations only ever move later.
        val completedAnnuals = Ref.IntRef()
        for (annualItem in annualSection.visiblePlans) {
            val isAnnual2023 = annualItem.plan.value() == AnnualMedal.ANNUAL_2023.key.value()
            val detail = annualItem.detail
            if (isAnnual2023) {
                val progressValue = if (count2023.element >= 1) {
                    completedAnnuals.element++
                    100
                } else {
                    0
                }
                annualItem.progress = progressValue
                if (detail != null && latest2023.element > detail.durationMillis) {
                    detail.durationMillis = latest2023.element
                }
            } else if (annualItem.plan.value() == AnnualMedal.ANNUAL_2024.key.value()) {
                val progressValue = (count2024.element / 3f * 100).roundToInt()
                annualItem.progress = progressValue
                if (count2024.element >= 3) {
                    completedAnnuals.element++
                }
                if (detail != null && latest2024.element > detail.durationMillis) {
                    detail.durationMillis = latest2024.element
                }
            } else if (annualItem.plan.value() == AnnualMedal.ANNUAL_2025.key.value()) {
                // Three counted 2025 records give 3/5*100 = 60.
                val progressValue = (count2025.element / 5f * 100).roundToInt()
                annualItem.progress = progressValue
                if (count2025.element >= 5) {
                    completedAnnuals.element++
                }
                if (detail != null && latest2025.element > detail.durationMillis) {
                    detail.durationMillis = latest2025.element
                }
            } else if (annualItem.plan.value() == AnnualMedal.ANNUAL_2026.key.value()) {
                annualItem.progress = if (count2026.element >= 1) {
                    count2026.element = 1
                    completedAnnuals.element++
                    100
                } else {
                    count2026.element * 100
                }
                if (detail != null && latest2026.element > detail.durationMillis) {
                    detail.durationMillis = latest2026.element
                }
            }
        }
        // The annual subtitle is the number of completed annual medals followed by the
        // StringCipher.decode result.
        annualSection.subtitle = DoubleRounder.round(completedAnnuals.element)
            .append(StringCipher.decode("", ""))
            .toString()

        // onDone runs on the main dispatcher only after every item and subtitle has been written.
        withContext(Dispatchers.Main) {
            onDone()
        }
    }
}

/*
 * Computes progress stats for one challenge and hands them to a callback on the main thread. It
 * loads the challenge config, picks one computation by the ordinal of the config's mode, wraps the
 * result in a ChallengeInfoNotifier and invokes that on Dispatchers.Main. The computation itself
 * runs on whatever dispatcher the caller of loadInfo uses, so only the notification switches
 * threads.
 */
package app.repository

import android.content.Context
import app.challenge.ChallengeDataHelper
import app.model.ChallengeConfig
import app.model.ChallengeModel
import app.model.FastingHistory
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ChallengeInfoLoader(
    private val context: Context,
    private val profile: ChallengeModel,
    private val repository: ChallengeManager,
    private val history: ArrayList<FastingHistory>,
    private val startTime: Long,
    private val endTime: Long,
    private val lastTime: Ref.LongRef,
    private val callback: (ChallengeManager.ChallengeStats) -> Unit
) {
    suspend fun loadInfo() {
            // The loaded config decides, through its mode and difficulty, which computation below
            // runs.
            val config = ChallengeDataHelper.getChallengeOrDefault(profile.challengeId, context)
            val stats: ChallengeManager.ChallengeStats
            // The branch is chosen by the enum ordinal, not by the constant, so reordering the
            // mode enum changes which computation runs. Any ordinal outside 0 to 4 throws
            // NoWhenBranchMatchedException.
            stats = when (config.mode.ordinal) {
                0 -> {
                    // Mode 0 splits on difficulty: TOTAL_DURATION goes to computeTotalDuration,
                    // and every other difficulty goes to computeStreakStats.
                    if (config.difficulty == ChallengeConfig.Difficulty.TOTAL_DURATION) {
                        ChallengeManager.computeTotalDuration(
                            repository = repository,
                            segments = history,
                            startTime = startTime,
                            endTime = endTime,
                            model = profile,
                            profile = config
                        )
                    } else {
                        // lastTime.element is read when this branch runs, so whatever value the
                        // caller last stored in the shared Ref is the freeze window start.
                        ChallengeManager.computeStreakStats(
                            repository = repository,
                            context = context,
                            segments = history,
                            startTime = startTime,
                            endTime = endTime,
                            freezeWindowStart = lastTime.element,
                            profile = config
                        )
                    }
                }
                1 -> ChallengeManager.computeRangeStats(
                    repository = repository,
                    context = context,
                    segments = history,
                    startTime = startTime,
                    endTime = endTime,
                    freezeWindowStart = lastTime.element,
                    profile = config
                )
                // Modes 2 and 3 call instance methods on the repository and pass neither the
                // history list nor a minimum duration.
                2 -> repository.computeDayStats(
                    context = context,
                    startTime = startTime,
                    endTime = endTime,
                    profile = config,
                    minDurationMillis = null
                )
                3 -> repository.computeUniqueDays(
                    context = context,
                    startTime = startTime,
                    endTime = endTime,
                    profile = config,
                    minDurationMillis = null
                )
                4 -> ChallengeManager.countCompletedDays(
                    repository = repository,
                    context = context,
                    startTime = startTime,
                    endTime = endTime,
                    profile = config
                )
                else -> throw NoWhenBranchMatchedException()
            }
            // The notifier caps progressPercent on this same stats object before calling back, so
            // the callback never sees a value above 100.
            val listener = ChallengeInfoNotifier(
                stats = stats,
                callback = callback
            )
            // Switching to Main lets the callback touch UI; loadInfo does not return until the
            // callback has finished.
            withContext(Dispatchers.Main) {
                listener.notifyListener()
            }
    }
}

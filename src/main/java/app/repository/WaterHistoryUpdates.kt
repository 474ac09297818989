package app.repository

import android.content.Context
import app.model.HungerDayRecord
import kotlin.jvm.internal.Ref
import lanredor.dao.LanreDorPrefs

/**
 * The first commit's day list of the water history ([updateDrinkWaterHistoryList]: a day per drink day with its
 * amount and goal, filled to today or padded to [minCount]) in the form that [WaterHistoryRepository.queryRecords]
 * calls; [maxHolder] receives the largest daily amount or goal.
 */
suspend fun updateWaterHistory(
    startTime: Long,
    endTime: Long,
    repository: WaterHistoryRepository,
    records: ArrayList<HungerDayRecord>,
    fillToNow: Boolean,
    minCount: Int,
    maxHolder: Ref.IntRef
) {
    val max = IntArray(1)
    updateDrinkWaterHistoryList(startTime, endTime, repository, records, fillToNow, minCount, max)
    maxHolder.element = max[0]
}

/** Reads today's intake, goal and goal plan into [repository]'s cached state. */
suspend fun updateWaterDataInternal(repository: WaterHistoryRepository, context: Context) {
    val state = WaterHistoryRepository.WaterState()
    WaterHistoryRepository.syncUnitPreference(context)
    state.unit = repository.getDailyGoal(-1L)
    state.index = repository.calculateDailyTotal(LanreDorPrefs.getCapacityUnit(), state, -1L)
    state.plan = repository.fetchWaterVo(context)
    repository.cachedState = state
    repository.lastUpdateTime = System.currentTimeMillis()
}

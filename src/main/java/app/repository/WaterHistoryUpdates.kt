package app.repository

import android.content.Context
import app.model.HungerDayRecord
import com.zaldadex.workout.lanredor.data.WaterDataHelper
import kotlin.jvm.internal.Ref
import lanredor.dao.LanreDorPrefs
import lanredor.dao.WaterRecord

/**
 * Fills [records] with one entry per day of the drink records between [startTime] and [endTime]
 * (all records when either is negative), newest first when [reverse], padded with empty days
 * (type 6) up to [minCount]. [maxHolder] receives the largest daily amount.
 */
fun updateWaterHistory(
    startTime: Long,
    endTime: Long,
    repository: WaterHistoryRepository,
    records: ArrayList<HungerDayRecord>,
    reverse: Boolean,
    minCount: Int,
    maxHolder: Ref.IntRef
) {
    val waterRecords: ArrayList<WaterRecord> = try {
        @Suppress("UNCHECKED_CAST")
        (if (startTime >= 0L && endTime >= 0L) repository.recordDao.getRecordsInRange(startTime, endTime)
        else repository.recordDao.getAll()) as ArrayList<WaterRecord>
    } catch (e: Exception) {
        e.printStackTrace()
        ArrayList()
    }
    val unit = LanreDorPrefs.getCapacityUnit()
    val days = java.util.TreeMap<Long, HungerDayRecord>()
    for (record in waterRecords) {
        if (record.recordType != 1) continue
        val day = WaterDataHelper.getDayCalendar(record.recordTime).timeInMillis
        val dayRecord = days.getOrPut(day) { HungerDayRecord(day, 7) }
        dayRecord.amount += WaterHistoryRepository.convertAmount(unit, record.capacityUnit, record.capacityVolume)
        dayRecord.count++
    }
    val list = ArrayList(days.values)
    if (reverse) list.reverse()
    records.addAll(list)
    if (records.size < minCount) {
        val calendar = WaterDataHelper.getDayCalendar(records.lastOrNull()?.timestamp ?: System.currentTimeMillis())
        while (records.size < minCount) {
            calendar.add(java.util.Calendar.DAY_OF_YEAR, if (reverse) -1 else 1)
            records.add(HungerDayRecord(calendar.timeInMillis, 6))
        }
    }
    maxHolder.element = list.maxOfOrNull { it.amount } ?: 0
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

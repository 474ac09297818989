/*
 * Builds a list of per-day water entries: it loads water records and goal records from the
 * repository DAOs, sums each day's converted volumes into a map keyed by a yyyymmdd code, and
 * appends day entries to `records` by one of three rules. It then gives each entry its day's total
 * and the goal in force that day, and raises `maxHolder[0]` to the largest amount or goal seen.
 * Both `records` and `maxHolder` belong to the caller and are only added to, never cleared.
 */
package app.repository

import app.feedback2.FeedbackJsonParser
import app.model.HungerDayRecord
import app.ui2.DateHelpers
import app.time.CalendarFactory
import lanredor.dao.WaterGoalRecord
import lanredor.dao.LanreDorPrefs
import lanredor.dao.WaterRecord
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap

suspend fun updateDrinkWaterHistoryList(
    startTime: Long,
    endTime: Long,
    repository: WaterHistoryRepository,
    records: ArrayList<HungerDayRecord>,
    fillToNow: Boolean,
    minCount: Int,
    maxHolder: IntArray
) {
    // Both lists start empty, so if the first DAO call fails no water is counted and the non-fill
    // path falls through to the default seven days.
    var waterRecords: ArrayList<WaterRecord> = ArrayList()
    var goalRecords: ArrayList<WaterGoalRecord> = ArrayList()

    try {
        // A negative start or end means no range, and every record is loaded; range results are
        // reversed before use.
        if (startTime >= 0L && endTime >= 0L) {
            waterRecords = repository.recordDao.getRecordsInRange(startTime, endTime) as ArrayList<WaterRecord>
            waterRecords.reverse()
        } else {
            waterRecords = repository.recordDao.getAll() as ArrayList<WaterRecord>
        }

        // The goal loop below walks this list forward and stops at the first recordId past a day,
        // so it depends on ascending order.
        goalRecords = repository.planDao.goalRecordsAsc as ArrayList<WaterGoalRecord>
    } catch (ex: Exception) {
        // Failures are only logged; any list assigned before the failure is kept.
        ex.printStackTrace()
    }

    val calendar = Calendar.getInstance()
    val unit = LanreDorPrefs.instance.getCapacityUnit2()

    // Aggregate water records by day
    val dailyTotals = HashMap<Long, HungerDayRecord>()
    // 0 never equals a real date code, so the first record always opens a new day.
    var lastDateCode = 0L
    var currentDayRecord = HungerDayRecord(0L, 7)

    for (waterRecord in waterRecords) {
        calendar.timeInMillis = waterRecord.recordTime
        val year = calendar.get(Calendar.YEAR).toLong()
        val month = (calendar.get(Calendar.MONTH) + 1).toLong()
        val day = calendar.get(Calendar.DAY_OF_MONTH).toLong()

        // For example, 7 March 2024 gives (2024*100+3)*100+7 = 20240307.
        val dateCode = (year * 100L + month) * 100L + day

        // A new day entry starts only when the code differs from the previous record's, so the
        // totals rely on each day's records being adjacent.
        if (lastDateCode != dateCode) {
            currentDayRecord = HungerDayRecord(0L, 7)
            currentDayRecord.setTimestamp(waterRecord.recordTime)
            dailyTotals[dateCode] = currentDayRecord
            lastDateCode = dateCode
        }

        // Each volume is converted to the preferred unit before it is added.
        val convertedAmount = WaterHistoryRepository.convertAmount(
            unit,
            waterRecord.capacityUnit,
            waterRecord.capacityVolume
        )
        currentDayRecord.setAmount(currentDayRecord.getAmount() + convertedAmount)
    }

    // One entry per day from the start day through the end day, both included, then padded forward
    // to minCount; Mon to Wed with minCount 7 gives 3 days plus 4 padded ones.
    if (fillToNow) {
        val lastDayStart = DateHelpers.helper.startOfDayFor(endTime)
        calendar.timeInMillis = DateHelpers.helper.startOfDayFor(startTime)

        do {
            records.add(HungerDayRecord(calendar.timeInMillis))
            calendar.add(Calendar.DAY_OF_MONTH, 1)
        } while (calendar.timeInMillis <= lastDayStart)

        while (records.size < minCount) {
            records.add(HungerDayRecord(calendar.timeInMillis, 6))
            calendar.add(Calendar.DAY_OF_YEAR, 1)
        }
    } else if (waterRecords.isNotEmpty()) {
        // The anchor day comes from the record returned by getFromEnd.
        val lastRecord = FeedbackJsonParser.getFromEnd(waterRecords, 1) as WaterRecord
        val lastRecordDay = DateHelpers.helper.startOfDayFor(lastRecord.recordTime)
        val currentDay = DateHelpers.helper.startOfDayFor(System.currentTimeMillis())

        // Runs from the day before that record's day through today, then two more days.
        calendar.timeInMillis = DateHelpers.helper.startOfDayFor(lastRecordDay) - 24 * 60 * 60 * 1000L

        // Add days from the day before the last record's day up to today
        do {
            records.add(HungerDayRecord(calendar.timeInMillis, 6))
            calendar.add(Calendar.DAY_OF_YEAR, 1)
        } while (calendar.timeInMillis <= currentDay)

        // Add 2 more days
        for (i in 0..1) {
            records.add(HungerDayRecord(calendar.timeInMillis, 6))
            calendar.add(Calendar.DAY_OF_YEAR, 1)
        }

        // Fill backwards if records are too few
        if (records.size < 7) {
            calendar.timeInMillis = lastRecordDay - 24 * 60 * 60 * 1000L
            while (records.size <= 7) {
                calendar.add(Calendar.DAY_OF_YEAR, -1)
                records.add(0, HungerDayRecord(calendar.timeInMillis, 6))
            }
        }
    } else {
        // Default: seven days starting five days ago
        val todayCalendar = CalendarFactory.create(11, 0, System.currentTimeMillis(), "calendar")
        todayCalendar.set(Calendar.MINUTE, 0)

        calendar.timeInMillis = CalendarUtils.toMillis(todayCalendar, 13, 0, 14, 0)
        calendar.add(Calendar.DAY_OF_MONTH, -5)

        for (i in 0 until 7) {
            records.add(HungerDayRecord(calendar.timeInMillis))
            calendar.add(Calendar.DAY_OF_MONTH, 1)
        }
    }

    // Fill in actual amounts and goals
    val goalSize = goalRecords.size
    val tempCalendar = Calendar.getInstance()
    val dateCalendar = Calendar.getInstance()
    var goalIndex = 0
    // This goal applies until a goal record is reached; it is 67 when unit is 1, else 2000.
    var defaultGoal = if (unit == 1) 67 else 2000

    for (record in records) {
        val dateCode = DateHelpers.helper.toDateCodeWith(record.getTimestamp(), calendar).toLong()
        // Days with no water keep the amount they were built with.
        val dailyRecord = dailyTotals.get(dateCode)

        if (dailyRecord != null) {
            record.setAmount(dailyRecord.getAmount())
        }

        try {
            DateHelpers.helper.fillCalendarFromDateCode(dateCode, dateCalendar, false)
            val recordStartTime = dateCalendar.timeInMillis
            val recordDate = DateHelpers.helper.startOfUtcDay(tempCalendar, recordStartTime)

            // goalIndex carries over between days, which works because every branch builds the
            // entries in ascending date order. Each day takes the last goal whose recordId is not
            // after its UTC day start; with goals set on day 1 and day 5, days 1–4 get the first
            // goal and day 5 onward the second.
            for (i in goalIndex until goalSize) {
                val goalRecord = goalRecords.get(i)
                if (goalRecord.recordId > recordDate) {
                    goalIndex = i
                    break
                }

                defaultGoal = WaterHistoryRepository.convertAmount(unit, goalRecord.capacityUnit, goalRecord.dailyGoal)
                goalIndex = i
            }

            record.setLevel(defaultGoal)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        // The chart maximum covers both intake and goal, and it only ever rises from the caller's
        // starting value.
        var maxAmount = record.getAmount()
        if (maxAmount < record.getLevel()) {
            maxAmount = record.getLevel()
        }

        if (maxHolder[0] < maxAmount) {
            maxHolder[0] = maxAmount
        }
    }
}

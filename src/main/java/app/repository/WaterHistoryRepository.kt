/*
 * Tracks a user's daily water intake. A singleton wraps the goal-record and water-record DAOs, and
 * companion helpers convert and format amounts in the capacity unit stored in LanreDorPrefs.
 * loadWaterVo builds a day's view: it syncs the unit preference first, then reads the goal in
 * effect, sums the day's intake and loads the goal plan kept as JSON in preferences.
 * mergeCloudData, mergeRecords and mergePeriods fold backup data into stored data and write back
 * only unknown or newer entries. Today's state is cached in cachedState; loadWaterState and
 * refreshIfDayChanged decide when to rebuild it off the main thread, and updateWaterGoal inserts a
 * goal and then rebuilds it.
 */
package app.repository

import android.content.Context
import android.util.LongSparseArray
import androidx.fragment.app.FragmentActivity
import base.BaseActivity as ActivityHost
import app.model.HungerDayRecord
import app.model.Period
import app.repository.FastingStats
import app.ui.callbacks.ResourceHandler
import app.ui.lookup.SwitchConsumer
import app.ui2.DateHelpers
import app.ui2.PreferenceStore2
import app.model.WeightUnit
import com.zaldadex.workout.lanredor.data.WaterDataHelper
import com.zaldadex.workout.lanredor.data.WaterRecordRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import org.json.JSONObject
import java.util.Calendar
import java.util.TimeZone
import lanredor.dao.GoalRecordDao
import lanredor.dao.WaterCloudItem
import lanredor.dao.WaterGoalRecord
import lanredor.dao.LanreDorPrefs
import lanredor.dao.WaterRecord
import lanredor.dao.WaterRecordDao
import lanredor.util.ValueFormatter
import lanredor.util.LanreDorTable

class WaterHistoryRepository(context: Context) {
    companion object {
        @Volatile var instance: WaterHistoryRepository? = null

        /**
         * Double-checked locking: the volatile field is read once without the lock and again
         * inside it, so only one instance is built. The application context is stored, so the DAOs
         * never hold on to the activity that asked.
         */
        fun getInstance(context: Context): WaterHistoryRepository = instance ?: synchronized(this) {
            instance ?: WaterHistoryRepository(context.applicationContext).also { instance = it }
        }

        /** [getInstance] under the name that the water listeners call. */
        fun getInstance3(context: Context): WaterHistoryRepository = getInstance(context)

        // Drawable resource ids of the plan icons
        fun getIconResId(i: Int): Int {
            // Indexes 0 to 5 map to distinct icons; any other index falls back to the same icon as
            // 3.
            return when (i) {
                0 -> 2131166220
                1 -> 2131166216
                2 -> 2131166217
                3 -> 2131166218
                4 -> 2131166219
                5 -> 2131166221
                else -> 2131166218
            }
        }

        fun formatCapacity(context: Context, capacityNum: String): String {
            // Capacity unit 0 selects the metric formatter; any other value selects the imperial
            // one.
            val formatted = if (LanreDorPrefs.getCapacityUnit() == 0) {
                ValueFormatter.formatMetric(context, capacityNum)
            } else {
                ValueFormatter.formatImperial(context, capacityNum)
            }
            // Left-to-right mark keeps the value readable in RTL layouts
            val ltrMark = "\u200e"
            return "${ltrMark}$formatted"
        }

        /** [capacityNum] in the water unit picked, as [formatCapacity] writes it (an empty number: the unit alone). */
        fun formatText(context: Context, capacityNum: String): String = formatCapacity(context, capacityNum)

        /** The percent of [target] that [current] reaches (past 100 once the goal is passed; 0 with no goal). */
        fun progressPercent(current: Int, target: Int): Int = if (target > 0) current * 100 / target else 0

        /**
         * Any table value that is zero or negative after conversion to Int comes back as 0.
         */
        fun getPlanAmount(capacityUnit: Int, planType: Int): Int = LanreDorTable.lookup(capacityUnit, planType).toInt().takeIf { it > 0 } ?: 0

        /**
         * Amounts pass through unchanged when the units match. Otherwise the target unit picks the
         * converter: 0 uses toMetric, and anything else uses toImperial.
         */
        fun convertAmount(fromUnit: Int, toUnit: Int, amount: Int): Int =
            if (fromUnit == toUnit) amount else if (toUnit == 0) ValueFormatter.toMetric(amount) else ValueFormatter.toImperial(amount)

        /**
         * Merges the plan JSON stored under "ps_wcpm" with a backup copy. The cycle part (cycle,
         * lead) and the volume part (unit, volume, lect) are compared separately by their
         * timestamps. For example, if the cloud lead is newer but its lect is older, the result
         * takes the cloud cycle and keeps the cached unit and volume.
         */
        fun mergeCloudData(context: Context, cloudJsonObject: JSONObject): JSONObject {
            return try {
                val prefs = PreferenceStore2.getInstance(context)
                val cached = prefs.getString("ps_wcpm", "")
                val cloudStr = cloudJsonObject.toString()
                // With nothing cached, the cloud object is stored and returned as it is.
                if (cached!!.isEmpty()) {
                    PreferenceStore2.getInstance(context).putString("ps_wcpm", cloudStr)
                    cloudJsonObject
                } else {
                    val cachedJson = JSONObject(cached)
                    val cachedItem = Period.PeriodFactory.fromJson(cachedJson)
                    val cloudItem = Period.PeriodFactory.fromJson(cloudJsonObject)
                    val changed = if (cloudItem.lead > cachedItem.lead) {
                        cachedItem.cycle = cloudItem.cycle
                        cachedItem.lead = cloudItem.lead
                        true
                    } else false

                    val merged = if (cloudItem.lect > cachedItem.lect) {
                        cachedItem.unit = cloudItem.unit
                        cachedItem.volume = cloudItem.volume
                        cachedItem.lect = cloudItem.lect
                        true
                    } else changed

                    // The preference is rewritten only when at least one part came from the cloud.
                    // Otherwise the cached JSON is returned untouched.
                    if (merged) {
                        val json = cachedItem.toJson()
                        PreferenceStore2.getInstance(context).putString("ps_wcpm", json.toString())
                        json
                    } else cachedJson
                }
            } catch (e: Exception) {
                e.printStackTrace()
                cloudJsonObject
            }
        }

        fun syncUnitPreference(context: Context) {
            val unit = UserProfileStore.getInstance(context).getWaterUnitOrDefault(context)
            // Writes the capacity unit only when it differs from the profile's water unit. Metric
            // maps to 0 and everything else maps to 1.
            if (unit === WeightUnit.METRIC) {
                if (LanreDorPrefs.getCapacityUnit() != 0) LanreDorPrefs.INSTANCE.setCapacityUnit(0)
            } else {
                if (LanreDorPrefs.getCapacityUnit() != 1) LanreDorPrefs.INSTANCE.setCapacityUnit(1)
            }
        }

        fun totalWaterAmount(repo: WaterHistoryRepository, list: ArrayList<HungerDayRecord>): Long {
            var total = 0L
            for (r in list) {
                total += (r.timestamp / 1000) * (r.extraCount + r.count)
            }
            return total
        }

        fun resolveCapacity(waterCapacityPlanModel: Period): Int = resolveCapacityOf(waterCapacityPlanModel)

        private fun resolveCapacityOf(waterCapacityPlanModel: Period): Int {
            val cycle = waterCapacityPlanModel.cycle
            // A cycle outside 0..5 is reset to 3 on the passed model itself, so the caller's
            // object changes too.
            if (cycle < 0 || cycle > 5) waterCapacityPlanModel.cycle = 3

            // Cycles 0 to 4 are preset plans read from the daily table for the current unit. Cycle
            // 5 is the custom volume, converted when it was saved in a different unit.
            return if (waterCapacityPlanModel.cycle < 5) {
                if (LanreDorPrefs.getCapacityUnit() == 0) LanreDorTable.dailyMetric[waterCapacityPlanModel.cycle] else LanreDorTable.dailyImperial[waterCapacityPlanModel.cycle]
            } else {
                if (LanreDorPrefs.getCapacityUnit() == waterCapacityPlanModel.unit) waterCapacityPlanModel.volume else if (waterCapacityPlanModel.unit == 0) ValueFormatter.toMetric(waterCapacityPlanModel.volume) else ValueFormatter.toImperial(waterCapacityPlanModel.volume)
            }
        }
    }

    val planDao: GoalRecordDao = WaterRecordRepository.getInstance(context).goalRecordDao()
    val recordDao: WaterRecordDao = WaterRecordRepository.getInstance(context).waterRecordDao()
    /**
     * dateCalendar and nowCalendar are shared by refreshIfDayChanged, and each call overwrites
     * their times.
     */
    val dateCalendar: Calendar = Calendar.getInstance()
    val nowCalendar: Calendar = Calendar.getInstance()
    var lastUpdateTime = 0L

    var cachedState: WaterState? = null

    fun refreshIfDayChanged(context: Context) {
        val lastTime = lastUpdateTime
        val currentTime = System.currentTimeMillis()
        dateCalendar.timeInMillis = lastTime
        nowCalendar.timeInMillis = currentTime
        // Calendar fields 6, 2 and 1 are DAY_OF_YEAR, MONTH and YEAR. A change in any of them
        // means a new day. While lastUpdateTime is still 0, the stored time falls in the epoch
        // year, so the check triggers.
        if (dateCalendar.get(6) != nowCalendar.get(6) || dateCalendar.get(2) != nowCalendar.get(2) || dateCalendar.get(1) != nowCalendar.get(1)) {
            loadWaterState(context, true) { ResourceHandler(1)(it) }
        }
    }

    /**
     * Collects records whose timestamps fall in startDay..endDay (both ends inclusive). A
     * prefetched list is filtered in memory; otherwise the database is queried newest-first, and
     * the gap it reports becomes stats.maxAmount. Today's total and goal are then copied in from
     * cachedState, which updateWaterData must have filled.
     */
    suspend fun loadRecordsForRange(context: Context, startDay: Long, endDay: Long, maxGap: Int, prefetchedRecords: ArrayList<HungerDayRecord>?): FastingStats {
        val stats = FastingStats()
        val targetList = stats.fastingRecords
        if (prefetchedRecords != null) {
            for (record in prefetchedRecords) {
                if (record.timestamp in startDay..endDay) targetList.add(record)
            }
        } else {
            targetList.addAll(queryRecords(startDay, endDay, true, maxGap, { stats.maxAmount = it }))
        }
        if (cachedState == null) updateWaterData(context)
        stats.fastedDays = cachedState!!.index
        stats.totalFasted = cachedState!!.unit
        return stats
    }

    /**
     * dateInt packs a date as decimal digits: the last two are the day, the two before are the
     * 1-based month (hence the minus one), and the four before are the year. A negative value
     * means now. Calendar.set keeps the current time of day.
     */
    fun getDailyGoal(dateInt: Long): Int {
        return try {
            val dateMsg = if (dateInt < 0) System.currentTimeMillis() else {
                val calendar = Calendar.getInstance()
                val day = (dateInt % 100).toInt()
                val month = (dateInt / 100 % 100).toInt() - 1
                val year = (dateInt / 10000 % 10000).toInt()
                calendar.set(year, month, day)
                calendar.timeInMillis
            }

            // Goal records are keyed by the day's midnight in UTC
            val dayCalendar = Calendar.getInstance()
            dayCalendar.timeInMillis = dateMsg
            dayCalendar.timeZone = TimeZone.getTimeZone("GMT+00:00")
            dayCalendar.set(11, 0)
            dayCalendar.set(12, 0)
            dayCalendar.set(13, 0)
            dayCalendar.set(14, 0)
            val record = planDao.getLatestGoalRecordBefore(dayCalendar.timeInMillis)
            if (record != null) {
                val isSameUnit = LanreDorPrefs.getCapacityUnit() == record!!.capacityUnit
                // The latest goal saved on or before that day is converted when its unit differs
                // from the current one. A toImperial result below 1000 is raised to 1000.
                val goal = if (isSameUnit) record!!.dailyGoal else {
                    if (record!!.capacityUnit == 0) {
                        ValueFormatter.toMetric(record!!.dailyGoal)
                    } else {
                        val imperial = ValueFormatter.toImperial(record!!.dailyGoal)
                        if (imperial >= 1000) imperial else 1000
                    }
                }
                goal
            } else if (LanreDorPrefs.getCapacityUnit() == 0) 2000 else ValueFormatter.toMetric(2000)
        } catch (e: Exception) {
            e.printStackTrace()
            // Any failure, including a bad date or a DAO error, yields a goal of 1000.
            1000
        }
    }

    fun getRecordsForDay(dateMillis: Long): ArrayList<WaterRecord> {
        // The range runs from the day's start up to the next day's start. Field 6 adds one day of
        // the year, which also rolls over month and year ends.
        val calendar = WaterDataHelper.getDayCalendar(dateMillis)
        val start = calendar.timeInMillis
        calendar.add(6, 1)
        val end = calendar.timeInMillis
        return try {
            recordDao.getRecordsOfTypeInRange(start, end) as ArrayList<WaterRecord>
        } catch (e: Exception) {
            // A query or cast failure yields an empty day rather than an error.
            ArrayList()
        }
    }

    fun requestWaterData(context: ActivityHost, dateInt: Long, result: (WaterState) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            (GetOtherWaterDataTask(this@WaterHistoryRepository, context, dateInt, result, null) as suspend CoroutineScope.() -> Unit)(this)
        }
    }

    /** Today's or [dateInt]'s water state (as [requestWaterData] hands it on). */
    suspend fun getOtherWaterDataVo(context: ActivityHost, dateInt: Long): WaterState = loadWaterVo(context, dateInt)

    /** The water goal plan, read from the preferences or first set up from older records. */
    suspend fun initWaterCapacityList(context: Context): Period = fetchWaterVo(context)

    /**
     * syncUnitPreference runs first, so getDailyGoal and calculateDailyTotal both read the unit
     * the profile asks for. In the result, unit holds the goal and index holds the day's intake.
     */
    suspend fun loadWaterVo(context: FragmentActivity, dateInt: Long): WaterState {
        val state = WaterState()
        syncUnitPreference(context)
        state.unit = getDailyGoal(dateInt)
        state.index = calculateDailyTotal(LanreDorPrefs.getCapacityUnit(), state, dateInt)
        state.plan = fetchWaterVo(context)
        return state
    }

    suspend fun fetchWaterVo(context: Context): Period {
        val prefs = PreferenceStore2.getInstance(context)
        val planMetadata = prefs.getString("ps_wcpm", "")
        // The stored plan JSON wins. Only when it is absent is a new Period built and saved, so
        // later calls read it from preferences.
        return if (planMetadata!!.isNotEmpty()) {
            Period.PeriodFactory.fromJson(JSONObject(planMetadata))
        } else {
            val plan = Period()
            // Only installs first opened on a version code below 29 rebuild the plan from cloud
            // items. Others start from a default Period.
            if (AppPreferences2.instanceProvider.getInstance(context).firstOpenAppVersionCode < 29L) {
                val records: ArrayList<WaterCloudItem> = withContext(Dispatchers.IO) {
                    WaterDataHelper.loadCloudItems(context)
                }
                for (i in records.indices) {
                    val record = records[i]
                    // When several items match, the last type 2 item sets unit, volume and lect,
                    // and the last item with flag 1 sets the cycle to its list index.
                    if (record.type == 2) {
                        plan.unit = record.unit
                        plan.volume = record.volume
                        plan.lect = record.updateTime
                    }
                    if (record.flag == 1) {
                        plan.cycle = i
                        plan.lead = record.updateTime
                    }
                }
            }
            PreferenceStore2.getInstance(context).putString("ps_wcpm", plan.toJson().toString())
            plan
        }
    }

    /**
     * Merges backup water records by identity. A cloud record is inserted when its identity is
     * unknown, or when it has type 0 and the stored one does not. Within the cloud list, the first
     * record of an identity is taken; a later duplicate replaces it only under that same type
     * rule. The returned list holds every record, sorted by identity, because LongSparseArray
     * keeps its keys in order.
     */
    fun mergeRecords(cloudDataList: ArrayList<WaterRecord>): ArrayList<WaterRecord> {
        val toInsert = ArrayList<WaterRecord>()
        val cachedArray = LongSparseArray<WaterRecord>()
        for (record in recordDao.getAll() as ArrayList<WaterRecord>) {
            cachedArray.put(record.identity, record)
        }
        for (cloudRecord in cloudDataList) {
            val cached = cachedArray.get(cloudRecord.identity)
            if (cached == null) {
                toInsert.add(cloudRecord)
                cachedArray.put(cloudRecord.identity, cloudRecord)
            } else if (cloudRecord.recordType == 0 && cached.recordType != 0) {
                toInsert.add(cloudRecord)
                cachedArray.put(cloudRecord.identity, cloudRecord)
            }
        }
        if (!toInsert.isEmpty()) recordDao.insertAll(toInsert)
        val result = ArrayList<WaterRecord>()
        val size = cachedArray.size()
        for (i in 0 until size) {
            val key = cachedArray.keyAt(i)
            result.add(cachedArray.valueAt(i))
        }
        return result
    }

    /** Merges goal records from a backup into the stored ones (unknown ones, and later edits win); returns them all. */
    fun mergePeriods(cloudPeriods: ArrayList<WaterGoalRecord>): ArrayList<WaterGoalRecord> {
        val stored = LongSparseArray<WaterGoalRecord>()
        @Suppress("UNCHECKED_CAST")
        for (record in planDao.getAll() as ArrayList<WaterGoalRecord>) stored.put(record.recordId, record)
        val toInsert = ArrayList<WaterGoalRecord>()
        for (record in cloudPeriods) {
            val local = stored.get(record.recordId)
            // When edit times are equal, the local record is kept.
            if (local == null || record.lastEditTimestamp > local.lastEditTimestamp) {
                toInsert.add(record)
                stored.put(record.recordId, record)
            }
        }
        if (toInsert.isNotEmpty()) planDao.insertAll(toInsert)
        val result = ArrayList<WaterGoalRecord>()
        // The result comes out sorted by recordId, because the sparse array keeps its keys in
        // order.
        for (i in 0 until stored.size()) result.add(stored.valueAt(i))
        return result
    }

    fun calculateDailyTotal(capacityUnit: Int, state: WaterState, dateInt: Long): Int {
        val dateMsg = if (dateInt < 0) System.currentTimeMillis() else {
            val calendar = Calendar.getInstance()
            val day = (dateInt % 100).toInt()
            val month = (dateInt / 100 % 100).toInt() - 1
            var year = (dateInt / 10000 % 10000).toInt()
            calendar.set(year, month, day)
            calendar.timeInMillis
        }
        var total = 0
        // Only records of type 1 count. state.record ends up as the last counted record in the
        // order the DAO returned. Each volume goes through convertAmount with the current unit
        // first and the record's unit second, so matching units add the raw volume.
        for (record in getRecordsForDay(dateMsg)) {
            if (record.recordType == 1) {
                total += convertAmount(capacityUnit, record.capacityUnit, record.capacityVolume)
                state.record = record
            }
        }
        // A negative sum is clamped to 0.
        return if (total < 0) 0 else total
    }

    suspend fun queryRecords(startTime: Long, endTime: Long, reverse: Boolean, maxGap: Int, function1: (Int) -> Unit): ArrayList<HungerDayRecord> {
        val results = ArrayList<HungerDayRecord>()
        val gap = Ref.IntRef()
        // The history walk runs on the IO dispatcher. It fills results and the gap, and the gap is
        // passed to function1 only after control returns to the caller's context.
        withContext(Dispatchers.IO) {
            updateWaterHistory(startTime, endTime, this@WaterHistoryRepository, results, reverse, maxGap, gap)
        }
        function1(gap.element)
        return results
    }

    suspend fun updateWaterData(context: Context) {
        withContext(Dispatchers.IO) {
            updateWaterDataInternal(this@WaterHistoryRepository, context)
        }
    }

    /**
     * A cached state is delivered at once, on the calling thread. Otherwise, or when forced, the
     * state is rebuilt and result runs on the main thread after updateWaterData is done.
     */
    fun loadWaterState(context: Context, forceRefresh: Boolean, result: (WaterState) -> Unit) {
        val current = cachedState
        if (current != null && !forceRefresh) {
            result(current)
        } else {
            CoroutineScope(Dispatchers.Main).launch {
                updateWaterData(context)
                result(cachedState!!)
            }
        }
    }

    /** Adds every stored water record to [into] and returns it (for the feedback log). */
    @Suppress("UNCHECKED_CAST")
    fun loadHistory(into: ArrayList<WaterRecord>): ArrayList<WaterRecord> {
        into.addAll(recordDao.getAll() as ArrayList<WaterRecord>)
        return into
    }

    /** Merges the backup's water goal plan with the stored one (see [mergeCloudData]). */
    fun mergeSettings(context: Context, cloudJson: JSONObject): JSONObject = mergeCloudData(context, cloudJson)

    /** Reloads today's water state ([force]: even when it is cached), then runs [done]. */
    fun refresh(context: Context, force: Boolean, done: () -> Unit) = loadWaterState(context, force) { done() }

    /**
     * Unlike the other date helpers, this one treats dateInt of 0 as now as well. The record is
     * built from two day-start values for the date, the new goal, the current unit, a 1, and
     * dateMsg in both time slots.
     */
    fun updateWaterGoal(context: Context, newGoal: Int, dateInt: Long, result: () -> Any?) {
        val dateMsg = if (dateInt <= 0) System.currentTimeMillis() else {
            val calendar = Calendar.getInstance()
            calendar.set((dateInt / 10000 % 10000).toInt(), (dateInt / 100 % 100).toInt() - 1, (dateInt % 100).toInt())
            calendar.timeInMillis
        }
        val startOfDay = DateHelpers.DateHelper.startOfDayNow(dateMsg)
        val startOfDayForDate = DateHelpers.DateHelper.startOfDayFor(dateMsg)
        val unit = LanreDorPrefs.getCapacityUnit()
        val planRecord = WaterGoalRecord(startOfDay, startOfDayForDate, newGoal, unit, 1, dateMsg, dateMsg)
        // The insert must finish before updateWaterData reloads the state, so that the reload sees
        // the new goal. result then runs on the main thread.
        GlobalScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.IO) {
                planDao.insert(planRecord)
            }
            updateWaterData(context)
            result()
        }
    }

    /**
     * Holds a day's water view: index is the intake total, unit is the goal, record is the last
     * counted record, and plan is the goal plan.
     */
    class WaterState {
        var index = 0
        var record: WaterRecord? = null
        var unit = 0
        var plan: Period = Period()

        /** The day's goal, [unit] (as getDailyGoal reads it and the goal row and widget show it). */
        val value: Int
            get() = unit
    }
}

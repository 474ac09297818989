package app.repository

import android.content.Context
import androidx.room.Room
import app.data.dao.WeightEntryDao
import app.model.WeightModel
import app.model.WeightUnit
import app.ui2.PreferenceStore2
import priritix.zero.fastingtracker.weightloss.data.db.AppDatabase
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.math.ceil

/**
 * The user's weights: each weigh-in is a record (kilograms, at its time) in the app's database;
 * the start and goal weights are kept in the preferences. Weights given in pounds are stored
 * in kilograms.
 */
class WeightRepository private constructor(context: Context) {
    private val appContext: Context = context.applicationContext
    private val store: PreferenceStore2 get() = PreferenceStore2.getInstance(appContext)

    private val dao: WeightEntryDao by lazy {
        Room.databaseBuilder(appContext, AppDatabase::class.java, DATABASE_NAME)
            .allowMainThreadQueries()
            .build()
            .getBodyDao()
    }

    /** The weigh-in records' table (for the backup sync). */
    val weightDao: WeightEntryDao get() = dao

    /** Forgets the latest weight entered (after all weigh-ins were deleted). */
    fun clearCache() = store.putFloat(KEY_CURRENT, 0f)

    /** The weight at [timestamp] (its record, else the newest before it; -1: the newest), or null. */
    suspend fun getUserLastWeightKG(timestamp: Long): Float? = getWeightAtTimestamp(timestamp)

    /** The goal weight, else the latest weight. */
    suspend fun getUserWeightGoalKGWithDefaultValue(context: Context): Float = goalWeight ?: currentWeight

    /** Tells the screens that the weights changed (after the backup sync wrote some). */
    fun notifyChanged() {
        org.greenrobot.eventbus.EventBus.getDefault().post(app.event.DataChangedEvent(intArrayOf(20)))
    }

    /** The goal weight in kilograms, or null when none is set. */
    var goalWeight: Float?
        get() = store.getFloat(KEY_GOAL, -1f).takeIf { it > 0f }
        set(value) = store.putFloat(KEY_GOAL, value ?: -1f)

    /** The goal weight (kilograms), else [weightKg], else the latest weight. */
    fun getDisplayGoalWeight(weightKg: Float?): Float = goalWeight ?: getDisplay(weightKg)

    /**
     * Keeps the goal weight from the weight goal dialog, which hands it in kilograms whatever [unit] it shows; the
     * profile page shows it on its weight refresh (bit 8).
     */
    fun setGoalWeight(context: Context, weightKg: Float, unit: WeightUnit) {
        goalWeight = weightKg
        org.greenrobot.eventbus.EventBus.getDefault().post(shared.SettingsChangedEvent(shared.SettingsChangedEvent.WEIGHT))
    }

    /** The start weight in kilograms, or null when none is set. */
    var startWeight: Float?
        get() = store.getFloat(KEY_START, -1f).takeIf { it > 0f }
        set(value) = store.putFloat(KEY_START, value ?: -1f)

    /** The latest weight in kilograms (the last record, else the last weight entered). */
    var currentWeight: Float
        get() = getLatestWeight() ?: store.getFloat(KEY_CURRENT, 0f)
        set(value) = store.putFloat(KEY_CURRENT, value)

    fun setStartWeight(context: Context, value: Float, unit: WeightUnit) {
        startWeight = toKg(value, unit)
    }

    /** The newest weight of [records] (weight records), else the current weight. */
    fun getCurrentWeight(records: ArrayList<*>): Float =
        records.filterIsInstance<WeightModel>().filter { !it.isDeleted }.maxByOrNull { it.timestamp }?.weightKG
            ?: currentWeight

    /** The start weight, else the oldest of [records], else the current weight. */
    fun getStartWeightOrFirst(records: ArrayList<*>): Float =
        startWeight
            ?: records.filterIsInstance<WeightModel>().filter { !it.isDeleted }.minByOrNull { it.timestamp }?.weightKG
            ?: currentWeight

    /** The weight of the newest record, or null when there is none. */
    fun getLatestWeight(): Float? = allRecords().lastOrNull()?.weightKG

    /** [weightKg] when known, else the current weight (the weight a weight picker starts at). */
    fun getDisplay(weightKg: Float?): Float = weightKg ?: currentWeight

    /** The weight at [timestamp] (its record, else the newest before it); -1 asks for the newest. */
    fun getWeightAtTimestamp(timestamp: Long): Float? =
        if (timestamp < 0) getLatestWeight() else recordAt(timestamp)?.weightKG

    /** Saves the weigh-in at [timeMillis] ([value] in [unit]) and then calls [done]. */
    fun addOrUpdateUserWeight(context: Context, timeMillis: Long, value: Float, unit: WeightUnit, done: () -> Any?) {
        val now = System.currentTimeMillis()
        dao.insert(WeightModel(timeMillis, toKg(value, unit), false, now))
        if (timeMillis >= (dao.getLatest()?.timestamp ?: Long.MIN_VALUE)) {
            currentWeight = toKg(value, unit)
        }
        done()
    }

    fun saveWeight(context: Context, timeMillis: Long, value: Float, unit: WeightUnit, done: () -> Any?) =
        addOrUpdateUserWeight(context, timeMillis, value, unit, done)

    /** Marks the weigh-in at [timeMillis] deleted and then calls [done]. */
    fun deleteUserWeight(context: Context, timeMillis: Long, unit: WeightUnit, done: () -> Any?) {
        val record = dao.getAtTime(timeMillis)
        if (record != null) {
            dao.insert(WeightModel(record.timestamp, record.weightKG, true, System.currentTimeMillis()))
        }
        done()
    }

    /** Hands all kept weigh-ins (oldest first) to [callback]. */
    /** Hands the goal weight (kilograms, null when none is set) to [callback]. */
    fun loadGoal(callback: (Float?) -> Any?) {
        callback(goalWeight)
    }

    fun loadAll(callback: (ArrayList<WeightModel>) -> Any?) {
        callback(allRecords())
    }

    /** Hands all kept weigh-ins to [callback] (the start weight dialog picks its start from them). */
    fun loadStartWeightGoalDate(callback: (ArrayList<WeightModel>) -> Any?) = loadAll(callback)

    fun loadRecords(callback: (ArrayList<WeightModel>) -> Any?) = loadAll(callback)

    fun loadWeights(callback: (ArrayList<WeightModel>) -> Any?) = loadAll(callback)

    /** All kept weigh-ins (oldest first), read on the caller's thread (the timeline's load). */
    fun loadAllWeights(): ArrayList<WeightModel> = allRecords()

    fun fetchWeightData(callback: (ArrayList<WeightModel>) -> Any?) = loadAll(callback)

    /** Hands the weigh-ins up to now to [callback] on the main thread, read off it ([WeightModelListFunction]). */
    fun getWeightModelList(callback: (ArrayList<WeightModel>) -> Any?) {
        CoroutineScope(Dispatchers.IO).launch {
            (WeightModelListFunction(System.currentTimeMillis(), null, callback, this@WeightRepository) as suspend CoroutineScope.() -> Unit)(this)
        }
    }

    /** Hands the weigh-in at [timestamp] (-1: the newest) to [callback], or null. */
    fun loadFrom(timestamp: Long, callback: (WeightModel?) -> Any?) {
        callback(if (timestamp < 0) allRecords().lastOrNull() else recordAt(timestamp))
    }

    fun getUserWeightByTimestamp(timestamp: Long, callback: (WeightModel?) -> Any?) = loadFrom(timestamp, callback)

    /** Hands all kept weigh-ins (oldest first) to [callback] as the body-data page's records. */
    fun queryAll(callback: (ArrayList<entity.WeightRecord>) -> Any?) {
        val records = ArrayList<entity.WeightRecord>()
        allRecords().mapTo(records) { entity.WeightRecord(it.timestamp, it.weightKG) }
        callback(records)
    }

    /** Hands the weigh-in at [timestamp] (its record, else the newest before it; -1: the newest), or null, to [callback]. */
    fun queryRecordAt(timestamp: Long, callback: (entity.WeightRecord?) -> Any?) =
        loadFrom(timestamp) { model -> callback(model?.let { entity.WeightRecord(it.timestamp, it.weightKG) }) }

    /** [weightKg] when known, else the current weight. */
    fun resolveWeight(weightKg: Float?): Float = getDisplay(weightKg)

    private fun allRecords(): ArrayList<WeightModel> {
        val list = ArrayList<WeightModel>()
        dao.getAllAsc().filterTo(list) { !it.isDeleted }
        return list
    }

    private fun recordAt(timestamp: Long): WeightModel? =
        allRecords().lastOrNull { it.timestamp <= timestamp }

    companion object {
        private const val DATABASE_NAME = "fasting_body_data.db"
        private const val KEY_GOAL = "ps_wgw"
        private const val KEY_START = "ps_wsw"
        private const val KEY_CURRENT = "ps_wcw"
        private const val LB_PER_KG = 2.2046225f

        @Volatile
        @JvmField
        var instance: WeightRepository? = null

        @JvmStatic
        fun getInstance(context: Context): WeightRepository =
            instance ?: synchronized(this) { instance ?: WeightRepository(context).also { instance = it } }

        @JvmStatic
        fun instance(context: Context): WeightRepository = getInstance(context)

        @JvmStatic
        fun get(context: Context): WeightRepository = getInstance(context)

        @JvmStatic
        fun toKg(value: Float, unit: WeightUnit): Float = if (unit == WeightUnit.LB) value / LB_PER_KG else value

        /** The change from [startKg] to [latestKg] in kilograms, rounded to the one decimal shown in [unit]. */
        @JvmStatic
        fun weightChange(unit: WeightUnit, latestKg: Float, startKg: Float): Float {
            val factor = if (unit == WeightUnit.LB) LB_PER_KG else 1f
            return Math.round((latestKg - startKg) * factor * 10f) / 10f / factor
        }

        /** As [weightChange]: the change from [previous] to [last] kilograms, rounded as shown in [unit]. */
        @JvmStatic
        fun calcChange(unit: WeightUnit, last: Float, previous: Float): Float = weightChange(unit, last, previous)

        /** Days needed to get from [latest] to [target] kilograms losing [kgPerWeek] a week. */
        @JvmStatic
        fun daysToReach(target: Float, kgPerWeek: Float, latest: Float?): Int {
            if (latest == null || kgPerWeek <= 0f) return 0
            return ceil(abs(latest - target) / kgPerWeek * 7f).toInt()
        }
    }
}

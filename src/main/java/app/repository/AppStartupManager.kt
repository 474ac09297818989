package app.repository

import android.content.Context
import app.data.dao.ChallengeEntryDao
import app.model.FastingHistory
import priritix.zero.fastingtracker.weightloss.data.db.AppDatabase

/** The user's finished fasts (fasting records), kept in the app's Room database. */
class AppStartupManager private constructor(context: Context) {
    val appContext: Context = context.applicationContext

    val dao: ChallengeEntryDao
        get() = AppDatabase.getInstance(appContext).getChallengeDao()

    /** The records that are not deleted, latest end first; loaded by [refresh] (FastingManager calls it as the fasting state changes). */
    val histories = ArrayList<FastingHistory>()

    /** The same list as [histories]. */
    @get:JvmName("getRecordList")
    val records: ArrayList<FastingHistory>
        get() = histories

    /** The user's start time of the running fast. */
    var userStartTime: Long = 0L

    /** This repository, for callers that read the records through their store. */
    val recordStore: AppStartupManager
        get() = this

    fun getRecords(): ArrayList<FastingHistory> = ArrayList(histories)

    /** The same list as [histories], under the name the timeline's load reads. */
    val fastingHistoryList: ArrayList<FastingHistory>
        get() = histories

    /** Number of records per plan type name. */
    val counts: HashMap<String, Int>
        get() {
            val map = HashMap<String, Int>()
            for (history in histories) {
                val key = history.fastingPlanModel.planType.name
                map[key] = (map[key] ?: 0) + 1
            }
            return map
        }

    /** Fasted time of all records, in ms. */
    val totalMillis: Long
        get() = histories.sumOf { it.totalFastingTimestamp }

    /** The same as [totalMillis], under the name that the Me tab's fasting card reads. */
    val totalTime: Long
        get() = totalMillis

    /** The same list as [histories], under the name that the Me tab's fasting card reads. */
    val fastingHistories: ArrayList<FastingHistory>
        get() = histories

    /** Every stored record, deleted ones too (as the backup keeps them). */
    @Suppress("UNCHECKED_CAST")
    fun getAllRecords(): ArrayList<FastingHistory> = dao.getAllEntries() as ArrayList<FastingHistory>

    /** Takes in records from a backup: unknown ones, and ones edited later than the stored copy. */
    fun importRecords(context: Context, records: ArrayList<FastingHistory>) {
        val stored = HashMap<Long, FastingHistory>()
        for (record in getAllRecords()) stored[record.identity] = record
        val changed = ArrayList<FastingHistory>()
        for (record in records) {
            val local = stored[record.identity]
            if (local == null || record.lastEditTimestamp > local.lastEditTimestamp) changed.add(record)
        }
        if (changed.isNotEmpty()) dao.insertEntries(changed)
        refresh(context)
    }

    /** When the records were last loaded (0: not yet). */
    var lastActiveMillis: Long = 0L

    /** A new day began since the last load: the records are loaded again. */
    fun onNewDay(context: Context) = refresh(context)

    /** Reloads [histories] from the database. */
    @Synchronized
    fun refresh(context: Context) {
        lastActiveMillis = System.currentTimeMillis()
        @Suppress("UNCHECKED_CAST")
        val all = dao.getAllEntries() as ArrayList<FastingHistory>
        histories.clear()
        histories.addAll(all.filter { !it.isDeleted }.sortedByDescending { it.userEndTimestamp })
    }

    /** Saves [history] (new, edited or marked deleted); there is no cloud account, so it stays on the device. */
    fun uploadHistory(context: Context, history: FastingHistory, done: (() -> Unit)?) {
        history.lastEditTimestamp = System.currentTimeMillis()
        dao.insertEntries(arrayListOf(history))
        refresh(context)
        done?.invoke()
    }

    /**
     * Whether [time] falls inside a record other than [exclude]; if so, also the end of that record
     * (the earliest time a new fast may start).
     */
    fun findConflict(exclude: FastingHistory?, time: Long): Pair<Boolean, Long> {
        for (history in histories) {
            if (history == exclude) continue
            if (time >= history.userStartTimestamp && time < history.userEndTimestamp) {
                return Pair(true, history.userEndTimestamp)
            }
        }
        return Pair(false, 0L)
    }

    fun checkConflict(exclude: FastingHistory?, time: Long): Pair<Boolean, Long> = findConflict(exclude, time)

    fun checkLimit(exclude: FastingHistory?, time: Long): Pair<Boolean, Long> = findConflict(exclude, time)

    companion object {
        @Volatile
        private var instance: AppStartupManager? = null

        @JvmStatic
        fun getInstance(context: Context): AppStartupManager = instance ?: synchronized(this) {
            instance ?: AppStartupManager(context).also { instance = it }
        }
    }

    /** Other names callers get the repository by. */
    object FastingLogRepositoryProvider {
        @JvmStatic
        fun getInstance(context: Context): AppStartupManager = AppStartupManager.getInstance(context)

        @JvmStatic
        fun provide(context: Context): AppStartupManager = AppStartupManager.getInstance(context)

        @JvmStatic
        fun getRepository(context: Context): AppStartupManager = AppStartupManager.getInstance(context)

        @JvmStatic
        fun load(context: Context): AppStartupManager = AppStartupManager.getInstance(context)
    }
}

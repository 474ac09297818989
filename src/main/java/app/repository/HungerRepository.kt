/*
 * Stores hunger logs in a Room database and reads, edits and merges them. One database instance
 * and one repository instance are shared process-wide, each created lazily under a lock. Reads go
 * through queryHungers, which picks a DAO query from the from/limit arguments. The async helpers
 * run the DAO work on Dispatchers.IO and call their listeners on the main thread. mergeHungersJson
 * runs on the caller's thread, reconciles a JSON array against stored rows by recordId and
 * lastEditTime, and returns the merged set as JSON.
 */
package app.repository

import android.content.Context
import androidx.room.Room
import app.data.dao.FastingSessionDao
import app.model.HungerLog
import priritix.zero.fastingtracker.weightloss.data.db.HungerTrackerDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray

class HungerRepository(context: Context) {

    private val appContext: Context = context.applicationContext
    private val hungerDao: FastingSessionDao

    /**
     * Double-checked creation of the shared database: the unsynchronized read skips the lock once
     * an instance exists, and the second read inside the lock stops two threads from both building
     * one. fallbackToDestructiveMigration makes Room drop and recreate the tables, losing stored
     * logs, when no migration exists for a schema version change.
     */
    init {
        var db = HungerTrackerDatabase.instance
        if (db == null) {
            synchronized(HungerTrackerDatabase.instanceLock) {
                db = HungerTrackerDatabase.instance
                if (db == null) {
                    val appCtx = appContext.applicationContext
                    val builder = Room.databaseBuilder(appCtx, HungerTrackerDatabase::class.java, "fast_hunger_tracker_db")
                    builder.fallbackToDestructiveMigration()
                    db = builder.build()
                    HungerTrackerDatabase.instance = db
                }
            }
        }
        hungerDao = db!!.getHungerDao()
    }
    /**
     * With the default from of -1 and limit of -1, queryHungers takes its first branch, so every
     * log is returned in ascending order and `to` is ignored.
     */
    fun collectHungersAsync(limit: Int = -1, from: Long = -1L, to: Long = System.currentTimeMillis(),
                                    listener: (ArrayList<HungerLog>) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            val hungers = collectHungers(limit, from, to, true)
            withContext(Dispatchers.Main) {
                listener(hungers)
            }
        }
    }
    /**
     * The listener runs on the main thread whether or not a stored record matched the recordId.
     * When nothing matched, no write happens.
     */
    fun editHunger(hungerTrackerModel: HungerLog, addOverListener: () -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            // Verify the record exists before updating
            val existingRecords = hungerDao.getAll()
            val exists = existingRecords.any { it.recordId == hungerTrackerModel.recordId }
            if (exists) {
                // Stamping lastEditTime here means a later mergeHungersJson treats this local copy
                // as newer than any incoming entry with an older stamp.
                hungerTrackerModel.lastEditTime = System.currentTimeMillis()
                hungerDao.insert(hungerTrackerModel)
            }

            // Switch back to main thread and notify
            withContext(Dispatchers.Main) {
                addOverListener()
            }
        }
    }
    /**
     * A from of -1 means no lower bound, and a limit of 0 or less means no limit. For example,
     * from=-1 and limit=10 calls findByStatusAndRange(10, 1) when asc is true. `to` is passed only
     * in the two branches where from is not -1. This call is synchronous and runs on the caller's
     * thread.
     */
    fun queryHungers(from: Long, limit: Int, to: Long, asc: Boolean): List<HungerLog> {
        val ascValue = if (asc) 1 else 0
        return when {
            from == -1L && limit <= 0 -> {
                hungerDao.findByStatus(ascValue)
            }
            from == -1L && limit > 0 -> {
                hungerDao.findByStatusAndRange(limit, ascValue)
            }
            limit <= 0 -> {
                hungerDao.findByStatusInRange(ascValue, from, to)
            }
            limit > 0 -> {
                hungerDao.findInRange(from, limit, ascValue, to)
            }
            else -> {
                hungerDao.findByStatus(ascValue)
            }
        }
    }
    /**
     * Passes from=0, not -1, so queryHungers takes one of its range branches bounded by `to`.
     */
    suspend fun collectHungersFrom(limit: Int, to: Long): ArrayList<HungerLog> {
        return collectHungers(limit, 0L, to, true)
    }

    suspend fun collectHungers(limit: Int, from: Long, to: Long, asc: Boolean): ArrayList<HungerLog> {
        val result = ArrayList<HungerLog>()
        val logs = queryHungers(from, limit, to, asc)
        result.addAll(logs)
        return result
    }

    /**
     * Input that JSONArray cannot parse becomes an empty array. An element that fails HungerLog
     * parsing is skipped, and the remaining elements are still merged.
     */
    fun mergeHungersJson(json: String?): String {
        val incoming = try {
            JSONArray(json)
        } catch (e: Exception) {
            e.printStackTrace()
            JSONArray()
        }

        val incomingList = java.util.ArrayList<HungerLog>()
        for (iIncoming in 0 until incoming.length()) {
            try {
                val obj = incoming.getJSONObject(iIncoming)
                val hungerLog = HungerLog.HungerLogFactory.fromJson(obj)
                incomingList.add(hungerLog)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        val existingMap = java.util.HashMap<Long, HungerLog>()
        for (existing in hungerDao.getAll()) {
            existingMap[existing.recordId] = existing
        }

        val toPersist = java.util.ArrayList<HungerLog>()
        // An incoming entry wins only when its lastEditTime is strictly greater. For example, a
        // stored 100 against an incoming 100 keeps the stored row, while an incoming 150 replaces
        // it. A duplicate recordId in the input is compared with the earlier incoming entry
        // already placed in the map.
        for (incomingItem in incomingList) {
            val current = existingMap[incomingItem.recordId]
            if (current != null) {
                if (incomingItem.lastEditTime > current.lastEditTime) {
                    existingMap[incomingItem.recordId] = incomingItem
                    toPersist.add(incomingItem)
                }
            } else {
                existingMap[incomingItem.recordId] = incomingItem
                toPersist.add(incomingItem)
            }
        }

        // Only new or newer entries are written. The returned JSON also contains every stored row
        // that was not replaced.
        if (toPersist.size > 0) {
            hungerDao.insertAll(toPersist)
        }

        val merged = java.util.ArrayList<HungerLog>()
        for (mergedEntry in existingMap.entries) {
            merged.add(mergedEntry.value)
        }

        if (merged.size > 1) {
            merged.sortWith(TimestampComparator())
        }

        val outArray = JSONArray()
        var sortIdx = 0
        val size = merged.size
        while (sortIdx < size) {
            outArray.put(merged[sortIdx].toJson())
            sortIdx++
        }

        return outArray.toString()
    }

    companion object {
        @Volatile
        private var instance: HungerRepository? = null

        /**
         * The context is used only by the call that creates the instance. Later calls return the
         * existing repository and ignore their argument.
         */
        fun getInstance(context: Context): HungerRepository {
            var repository = instance
            if (repository == null) {
                synchronized(this) {
                    repository = instance
                    if (repository == null) {
                        repository = HungerRepository(context)

                        instance = repository
                    }
                }
            }

            return repository!!
        }

    }

}

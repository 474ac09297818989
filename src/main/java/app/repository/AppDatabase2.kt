package app.repository

import android.content.Context
import app.data.dao.ChallengeProgressDao
import app.model.DiaryEntry
import app.model.FoodAiModel
import app.ui2.DateHelpers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import priritix.zero.fastingtracker.weightloss.data.db.FoodAIDatabase
import java.util.Calendar

/**
 * The food database's entry point: food logs and the foods in them. [challengeDao] is the food DAO of
 * the food log database ([FoodAIDatabase]), which this opens; the food log entries are stored and read
 * through it too (the first commit's [AddFoodLogTask] and the DAO), and marked deleted through it
 * ([SignDeleteFoodLogFunction]).
 */
class AppDatabase2 private constructor(context: Context) : FoodAIRepository(context) {
    init {
        challengeDao = FoodAIDatabase.getInstance(applicationContext).getDao()
        dao = challengeDao
    }

    /** The stored food log [id], or null: the food DAO's lookup that [AddFoodLogTask] makes. */
    fun getEntry(id: Long): DiaryEntry? = challengeDao?.getLatestRecord(id)

    /** The stored log [id], under the name the details page's paid-data check reads. */
    fun findEntry(id: Long): DiaryEntry? = getEntry(id)

    /** Stores [entry] as [saveEntry] does; [notify] tells the bus that local data changed. */
    suspend fun updateEntry(entry: DiaryEntry, notify: Boolean) {
        addOrUpdateFoodLog(entry, notify)
        if (notify) com.google.android.gms.internal.ads.t_2.b(EventBus.getDefault())
    }

    /** Ends the ongoing state of the stored log [id]. */
    suspend fun resetEntry(id: Long) {
        val entry = getEntry(id) ?: return
        entry.ongoingState = 0
        entry.extendedEntryId = 0L
        updateEntry(entry, false)
    }

    /** Writes the changed [foods] to the food DAO. */
    fun updateFoods(foods: List<FoodAiModel>) {
        challengeDao?.updateList(foods)
    }

    /** Stores [entry] (new or changed); [force] also tells the bus that local data changed. */
    suspend fun saveEntry(context: Context, entry: DiaryEntry, force: Boolean) {
        addOrUpdateFoodLog(entry, force)
        if (force) com.google.android.gms.internal.ads.t_2.b(EventBus.getDefault())
    }

    /**
     * Marks the stored food log [id] deleted, as of [editedTime] (0: now): the first commit's
     * `signDeleteFoodLogModel` ([SignDeleteFoodLogFunction]) on the food DAO, off the main thread.
     */
    suspend fun removeLogs(id: Long, editedTime: Long) {
        withContext(Dispatchers.IO, SignDeleteFoodLogFunction(this, id, editedTime, null) as suspend CoroutineScope.() -> Any?)
    }

    /** The foods of the food log [logId]. */
    @Suppress("UNCHECKED_CAST")
    fun getFoodsByLogId(logId: Long): ArrayList<FoodAiModel> =
        (challengeDao?.getRecordsByParent(logId) as ArrayList<FoodAiModel>?) ?: ArrayList()

    /** The food log entries of the month that the date code [monthCode] falls in. */
    @Suppress("UNCHECKED_CAST")
    fun getEntriesForMonth(monthCode: Long): ArrayList<DiaryEntry> {
        val calendar = DateHelpers.calendarForDateCode(monthCode, true)
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        DateHelpers.setStartOfDay(calendar)
        val from = calendar.timeInMillis
        calendar.add(Calendar.MONTH, 1)
        val to = calendar.timeInMillis - 1
        return (challengeDao?.getRecordsBetween(from, to) as ArrayList<DiaryEntry>?) ?: ArrayList()
    }

    /** Foods read from a backup, and the ids whose time part had to be rounded. */
    class ParseResult {
        val foods = ArrayList<FoodAiModel>()
        val ids = HashSet<Long>()
    }

    companion object {
        @Volatile
        private var instance: AppDatabase2? = null

        @JvmStatic
        fun getInstance(context: Context): AppDatabase2 =
            instance ?: synchronized(this) {
                instance ?: AppDatabase2(context.applicationContext).also { instance = it }
            }

        /** [value] as the user's locale writes it, with at most two decimals and no trailing zeros. */
        @JvmStatic
        fun formatNumber(context: Context, value: Float): String {
            val format = java.text.NumberFormat.getNumberInstance(context.resources.configuration.locales[0])
            format.maximumFractionDigits = 2
            format.minimumFractionDigits = 0
            return format.format(value.toDouble())
        }
    }
}

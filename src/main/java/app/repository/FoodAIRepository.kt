package app.repository

import android.content.Context
import app.data.dao.ChallengeProgressDao
import app.model.DiaryEntry
import app.model.FoodAiModel
import app.model.Money
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The food log's repository as its query coroutines see it: the food DAO ([challengeDao], also
 * read as [dao]) is set when the food database opens; until then there is nothing stored to read.
 * [AppDatabase2] is the app's instance of it.
 */
open class FoodAIRepository(@JvmField val applicationContext: Context) {
    @JvmField
    var challengeDao: ChallengeProgressDao? = null

    @JvmField
    var dao: ChallengeProgressDao? = null

    /** The stored food [id] (null while the food database is closed): the first commit's [GetFoodAIModelTask], off the main thread. */
    suspend fun findByMoney(id: Money): Any? =
        withContext(Dispatchers.IO) { (GetFoodAIModelTask(this@FoodAIRepository, id, null) as suspend CoroutineScope.() -> Any?)(this) }

    /** The stored food [id] as a food (null while the food database is closed), as [findByMoney] finds it. */
    suspend fun loadFoodAiModel(id: Money): FoodAiModel? = findByMoney(id) as FoodAiModel?

    /** Stores [log] (new or changed) with the food DAO, [notify]: tells the pages; the first commit's [AddFoodLogTask], off the main thread. */
    suspend fun addOrUpdateFoodLog(log: DiaryEntry, notify: Boolean): Any? =
        withContext(Dispatchers.IO) { (AddFoodLogTask(this@FoodAIRepository, log, notify, null) as suspend CoroutineScope.() -> Any?)(this) }

    /** The food logs of the day [dateCode] (yyyyMMdd): the first commit's [FoodLogsByDayQuery], off the main thread. */
    @Suppress("UNCHECKED_CAST")
    suspend fun getFoodLogsByDay(dateCode: Long): List<DiaryEntry> =
        withContext(Dispatchers.IO) { (FoodLogsByDayQuery(dateCode, null, this@FoodAIRepository) as suspend CoroutineScope.() -> List<DiaryEntry>)(this) }

    companion object {
        /** The last loaded food list, dropped when all food data is deleted. */
        @JvmField
        var cache: Any? = null
    }
}

package app.repository

import android.content.Context
import app.data.dao.ChallengeProgressDao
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

    companion object {
        /** The last loaded food list, dropped when all food data is deleted. */
        @JvmField
        var cache: Any? = null
    }
}

package app.repository

import android.content.Context
import app.data.dao.ChallengeProgressDao
import app.model.FoodAiModel

/**
 * The food database's entry point: food logs and the foods in them. [challengeDao] is the food DAO,
 * set when the food database opens; until then there is nothing stored to read.
 */
class AppDatabase2 private constructor(context: Context) {
    @JvmField
    var challengeDao: ChallengeProgressDao? = null

    /** The foods of the food log [logId]. */
    @Suppress("UNCHECKED_CAST")
    fun getFoodsByLogId(logId: Long): ArrayList<FoodAiModel> =
        (challengeDao?.getRecordsByParent(logId) as ArrayList<FoodAiModel>?) ?: ArrayList()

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
    }
}

package app.repository

import android.content.Context
import app.data.dao.ChallengeProgressDao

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

    companion object {
        /** The last loaded food list, dropped when all food data is deleted. */
        @JvmField
        var cache: Any? = null
    }
}

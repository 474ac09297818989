package app.repository

import android.content.Context
import app.data.dao.ChallengeProgressDao

/** The food log part of the backup: its text transform and the food database it goes into. */
class FoodLogRepository private constructor(context: Context) {
    private val appContext: Context = context.applicationContext

    /** The food DAO (null until the food database is open). */
    val foodDao: ChallengeProgressDao?
        get() = AppDatabase2.getInstance(appContext).challengeDao

    companion object {
        @Volatile
        private var instance: FoodLogRepository? = null

        @JvmStatic
        fun getInstance(context: Context): FoodLogRepository =
            instance ?: synchronized(this) { instance ?: FoodLogRepository(context).also { instance = it } }

        /** The backup's food log text; its encoding is hidden like the app's strings, so it is kept as it is. */
        @JvmStatic
        fun decode(text: String): String = text

        /** The food log text as the backup stores it (kept as it is, see [decode]). */
        @JvmStatic
        fun encode(text: String): String = text
    }
}

package priritix.zero.fastingtracker.weightloss.data.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.data.dao.ChallengeProgressDao

/**
 * The Room database of the food log ("food_ai_db": its foods and its log entries); the food log
 * repository (`AppDatabase2`) opens it and hands its DAO to the food log's queries.
 */
abstract class FoodAIDatabase : RoomDatabase() {
    abstract fun getDao(): ChallengeProgressDao

    override fun clearAllTables() {
        throw UnsupportedOperationException("clearAllTables is not used by the app")
    }

    companion object {
        @Volatile
        private var instance: FoodAIDatabase? = null

        @JvmStatic
        fun getInstance(context: Context): FoodAIDatabase =
            instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(context.applicationContext, FoodAIDatabase::class.java, "food_ai_db")
                    .fallbackToDestructiveMigration()
                    .build()
                    .also { instance = it }
            }
    }
}

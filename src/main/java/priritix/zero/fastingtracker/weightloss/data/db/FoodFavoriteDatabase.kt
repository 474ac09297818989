package priritix.zero.fastingtracker.weightloss.data.db

import androidx.room.RoomDatabase
import app.data.dao.ChallengeFilterDao

/** The Room database of the user's favourite foods ("food_favorite_db"); FoodRepository opens it. */
abstract class FoodFavoriteDatabase : RoomDatabase() {
    abstract fun getFoodFavoriteDao(): ChallengeFilterDao

    /** The same as [getFoodFavoriteDao]. */
    fun favoriteDao(): ChallengeFilterDao = getFoodFavoriteDao()

    override fun clearAllTables() {
        throw UnsupportedOperationException("clearAllTables is not used by the app")
    }

    companion object {
        @Volatile
        @JvmField
        var instance: FoodFavoriteDatabase? = null
    }
}

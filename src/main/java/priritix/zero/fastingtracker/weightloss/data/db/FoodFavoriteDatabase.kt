package priritix.zero.fastingtracker.weightloss.data.db

import androidx.room.RoomDatabase
import app.data.dao.ChallengeFilterDao

/** The Room database of the user's favourite foods ("food_favorite_db"); FoodRepository opens it. */
abstract class FoodFavoriteDatabase : RoomDatabase() {
    abstract fun favoriteDao(): ChallengeFilterDao

    companion object {
        @Volatile
        @JvmField
        var instance: FoodFavoriteDatabase? = null
    }
}

/*
 * Room database of the preset foods, with a process-wide instance built lazily by getInstance.
 */
package priritix.zero.fastingtracker.weightloss.data.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.data.dao.PresetDao

/** The Room database of the preset foods ("preset_food_db"). */
abstract class PresetFoodDatabase : RoomDatabase() {
    abstract fun getPresetFoodDao(): PresetDao

    /**
     * Returns the same DAO as getPresetFoodDao.
     */
    fun presetDao(): PresetDao = getPresetFoodDao()

    override fun clearAllTables() {
        throw UnsupportedOperationException("clearAllTables is not used by the app")
    }

    companion object {
        @Volatile
        var instance: PresetFoodDatabase? = null

        @JvmStatic
        fun getInstance(context: Context): PresetFoodDatabase =
            instance ?: synchronized(this) {
                // A version change with no migration drops and recreates the tables, losing their
                // rows.
                instance ?: Room.databaseBuilder(context.applicationContext, PresetFoodDatabase::class.java, "preset_food_db")
                    .fallbackToDestructiveMigration()
                    .build()
                    .also { instance = it }
            }
    }
}

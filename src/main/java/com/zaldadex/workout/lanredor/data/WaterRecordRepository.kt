/*
 * Declares a Room database with two DAO accessors and keeps a single, lazily built instance of it
 * for the whole process.
 */
package com.zaldadex.workout.lanredor.data

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import lanredor.dao.GoalRecordDao
import lanredor.dao.WaterRecordDao

/** The water plan's database: the drink records and the daily goals. */
abstract class WaterRecordRepository : RoomDatabase() {

    abstract fun waterRecordDao(): WaterRecordDao

    abstract fun goalRecordDao(): GoalRecordDao

    companion object {
        const val NAME = "water_records.db"

        @Volatile
        private var instance: WaterRecordRepository? = null

        /**
         * The volatile read skips locking once the database exists, and the second null check
         * inside the lock stops two threads that both saw null from each building a database.
         * Using the application context keeps the singleton from holding an activity.
         */
        @JvmStatic
        fun getInstance(context: Context): WaterRecordRepository =
            instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(
                    context.applicationContext,
                    WaterRecordRepository::class.java,
                    NAME
                ).build().also { instance = it }
            }
    }
}

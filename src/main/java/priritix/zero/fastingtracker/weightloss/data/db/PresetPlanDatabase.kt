/*
 * Declares an abstract Room database that exposes a plan DAO, refuses clearAllTables with an
 * UnsupportedOperationException, and keeps a volatile companion slot for one shared instance.
 */
package priritix.zero.fastingtracker.weightloss.data.db

import dao.PresetPlanDao

import androidx.room.RoomDatabase

import codec.StringCodec

abstract class PresetPlanDatabase : RoomDatabase() {
    abstract fun planDao(): PresetPlanDao

    override fun clearAllTables() {
        throw UnsupportedOperationException("clearAllTables is not used by the app")
    }

    companion object {
        private val TAG = StringCodec.decode("", "")

        @Volatile
        private var INSTANCE: PresetPlanDatabase? = null

    }
}

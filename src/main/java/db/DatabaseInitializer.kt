/*
 * Builds the Room database "streak.db" at most once per process; streakDatabase stays null until
 * init runs.
 */
package db

import android.content.Context
import androidx.room.Room
import priritix.zero.fastingtracker.weightloss.data.db.StreakDatabase

/** Opens the streak database once, before the streak pages use it. */
object DatabaseInitializer {
    @Volatile
    var streakDatabase: StreakDatabase? = null
        private set

    fun init(context: Context) {
        if (streakDatabase != null) return
        synchronized(this) {
            // Checked again under the lock so that two racing callers build only one database.
            if (streakDatabase == null) {
                streakDatabase = Room.databaseBuilder(context.applicationContext, StreakDatabase::class.java, "streak.db").build()
            }
        }
    }
}

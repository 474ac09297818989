/*
 * Declares an abstract Room database exposing one DAO, plus a static volatile instance slot and a
 * static lock object of its own nested type.
 */
package priritix.zero.fastingtracker.weightloss.data.db;

import app.data.dao.FastingSessionDao;

import androidx.room.RoomDatabase;

public abstract class HungerTrackerDatabase extends RoomDatabase {
    public static volatile HungerTrackerDatabase instance;
    public static final HungerTrackerDatabase.Lock instanceLock = new HungerTrackerDatabase.Lock();

    public abstract FastingSessionDao getHungerDao();

    public static final class Lock {
    }
}

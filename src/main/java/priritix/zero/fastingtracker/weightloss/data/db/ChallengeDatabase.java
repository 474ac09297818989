/*
 * Declares an abstract Room database exposing a SessionDao, with a static volatile field for a
 * shared instance and an empty Companion.
 */
package priritix.zero.fastingtracker.weightloss.data.db;

import androidx.room.RoomDatabase;

import app.data.dao.SessionDao;

public abstract class ChallengeDatabase extends RoomDatabase {
    public static volatile ChallengeDatabase INSTANCE;
    public static final Companion Companion = new Companion();

    public abstract SessionDao getChallengeDao();

    public static final class Companion {}
}

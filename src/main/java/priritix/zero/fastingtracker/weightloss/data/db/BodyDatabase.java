/*
 * Declares an abstract Room database exposing a PageDao, with a static volatile field for a shared
 * instance.
 */
package priritix.zero.fastingtracker.weightloss.data.db;

import androidx.room.RoomDatabase;

import app.data.dao.PageDao;

public abstract class BodyDatabase extends RoomDatabase {
    public static volatile BodyDatabase INSTANCE;
    public static final Companion Companion = new Companion();

    public abstract PageDao getBodyDao();

    public static final class Companion {}
}

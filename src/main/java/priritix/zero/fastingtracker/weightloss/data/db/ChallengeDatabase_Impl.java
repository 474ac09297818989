/*
 * Opens the challenge SQLite file through Room at schema version 1, holding the single table
 * `challenge_table`. Because `challenge_date` is its primary key, a second row for the same date
 * conflicts with the first instead of adding a row. The open helper delegate creates the tables
 * once, and on every open it records the handle in mDatabase and then initialises change tracking.
 * Only `challenge_table` is known to the InvalidationTracker, so only observers of that table are
 * notified. clearAllTables empties the table and then compacts the file. getChallengeDao lazily
 * supplies one shared DAO.
 */
package priritix.zero.fastingtracker.weightloss.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.data.dao.ChallengeDaoImpl;
import app.data.dao.SessionDao;

/** The database implementation that Room's generator would write for ChallengeDatabase: schema, opening, DAO. */
public final class ChallengeDatabase_Impl extends ChallengeDatabase {
    private static final String IDENTITY_HASH = "3c6f1a9e5b2d4f7a8e0c1b2d3f4a5c6e";

    private volatile SessionDao challengeDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The version passed here is what RoomOpenHelper checks against the file before calling
        // createAllTables or any migration.
        RoomOpenHelper.Delegate delegate = new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `challenge_table` (`challenge_date` INTEGER NOT NULL, `challenge_id` INTEGER NOT NULL, `last_edit_time` INTEGER NOT NULL, `challenge_start_time` INTEGER NOT NULL, `challenge_end_time` INTEGER NOT NULL, `is_show_finish_dialog` INTEGER NOT NULL, `is_show_result_page` INTEGER NOT NULL, `is_delete` INTEGER NOT NULL, `other_long` INTEGER NOT NULL, `other_long_two` INTEGER NOT NULL, `other_info` TEXT, `other_info_two` TEXT, PRIMARY KEY(`challenge_date`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // RoomOpenHelper looks up this row on later opens; a stored hash other than
                // IDENTITY_HASH makes the open throw rather than read a mismatched file.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, ?)", new Object[]{IDENTITY_HASH});
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `challenge_table`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The handle is stored first so that the tracker set up next works on this open
                // database.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Accepts whatever schema the file has; no column is checked.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        };
        SupportSQLiteOpenHelper.Configuration configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(new RoomOpenHelper(config, delegate, IDENTITY_HASH, IDENTITY_HASH))
                .build();
        return config.sqliteOpenHelperFactory.create(configuration);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, "challenge_table");
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread, so callers must clear from a background thread.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            db.execSQL("DELETE FROM `challenge_table`");
            setTransactionSuccessful();
        } finally {
            // Ending the transaction in finally means a failed DELETE is rolled back rather than
            // left open. The checkpoint that follows writes the log back into the main file.
            endTransaction();
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // When an outer transaction is still open, the VACUUM is skipped because SQLite
            // refuses it inside a transaction.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public SessionDao getChallengeDao() {
        // The field is volatile, so the unlocked first check sees a DAO that is fully built. The
        // locked second check stops two threads from each creating a ChallengeDaoImpl.
        if (challengeDao == null) {
            synchronized (this) {
                if (challengeDao == null) {
                    challengeDao = new ChallengeDaoImpl(this);
                }
            }
        }
        return challengeDao;
    }
}

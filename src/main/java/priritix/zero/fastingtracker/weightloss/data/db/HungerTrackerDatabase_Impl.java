/*
 * Opens the hunger-record SQLite file with Room at schema version 1; its one table,
 * `hunger_table`, is keyed by the integer `record_id`. RoomOpenHelper runs the delegate's
 * createAllTables for a new file and its onOpen each time the file opens. onOpen saves the handle
 * in mDatabase and starts the InvalidationTracker, which watches `hunger_table` alone.
 * clearAllTables deletes every row in a transaction, checkpoints the log and vacuums when no outer
 * transaction is open. getHungerDao returns a single FastingSessionDao_Impl, created on first use.
 */
package priritix.zero.fastingtracker.weightloss.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.data.dao.FastingSessionDao;
import app.data.dao.FastingSessionDao_Impl;

/** The database implementation that Room's generator would write for HungerTrackerDatabase: schema, opening, DAO. */
public final class HungerTrackerDatabase_Impl extends HungerTrackerDatabase {
    private static final String IDENTITY_HASH = "7d2e9b4c1a6f3e8d5b0a9c2e4f6d8b1a";

    private volatile FastingSessionDao hungerDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Schema version 1 is compared with the file's version to decide whether the tables must
        // be created or migrated.
        RoomOpenHelper.Delegate delegate = new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `hunger_table` (`record_id` INTEGER NOT NULL, `symptom_types` TEXT, `hunger_type` TEXT, `date` INTEGER NOT NULL, `last_edit_time` INTEGER NOT NULL, `note` TEXT, `is_delete` INTEGER NOT NULL, `other_long` INTEGER NOT NULL, `other_info` TEXT, PRIMARY KEY(`record_id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps a single hash row at id 42. RoomOpenHelper matches this
                // row against IDENTITY_HASH on each later open and fails the open when they
                // differ.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, ?)", new Object[]{IDENTITY_HASH});
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `hunger_table`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Returns valid without reading the file's columns.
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
        return new InvalidationTracker(this, "hunger_table");
    }

    @Override
    public void clearAllTables() {
        // Clearing on the main thread throws here instead of blocking the UI.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            db.execSQL("DELETE FROM `hunger_table`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
            // Runs even after a failed DELETE, since it sits in finally. The checkpoint's result
            // cursor is closed straight away.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite rejects VACUUM inside a transaction. If this call was nested in the caller's
            // transaction, the compaction is skipped.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public FastingSessionDao getHungerDao() {
        // The volatile field and locked recheck ensure that threads racing on the first call share
        // one DAO instance.
        if (hungerDao == null) {
            synchronized (this) {
                if (hungerDao == null) {
                    hungerDao = new FastingSessionDao_Impl(this);
                }
            }
        }
        return hungerDao;
    }
}

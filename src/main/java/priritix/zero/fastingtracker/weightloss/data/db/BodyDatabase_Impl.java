/*
 * Opens the body-data SQLite file through Room at schema version 1, with one table,
 * `body_data_table`, keyed by the text column `key`. createOpenHelper gives RoomOpenHelper a
 * delegate that builds the tables for a new file. On each open, the delegate keeps the handle in
 * mDatabase and starts change tracking. The InvalidationTracker watches only this table, so
 * observing DAO queries re-run after writes to it. getBodyDao builds one DAO bound to this
 * database the first time it is asked for.
 */
package priritix.zero.fastingtracker.weightloss.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.data.dao.PageDao;
import app.data.dao.RecordDaoImpl;

/** The database implementation that Room's generator would write for BodyDatabase: schema, opening, DAO. */
public final class BodyDatabase_Impl extends BodyDatabase {
    private static final String IDENTITY_HASH = "9a4b7c2d1e6f3a8b5c0d9e2f4a6b8c1d";

    private volatile PageDao bodyDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Version 1 is the number RoomOpenHelper compares with the file's stored version to choose
        // between creating, migrating or simply opening.
        RoomOpenHelper.Delegate delegate = new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `body_data_table` (`key` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `body_cm` REAL NOT NULL, `is_delete` INTEGER NOT NULL, `last_edit_timestamp` INTEGER NOT NULL, `body_type` INTEGER NOT NULL, `other_long` INTEGER NOT NULL, `other_info` TEXT, PRIMARY KEY(`key`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 holds the hash that RoomOpenHelper reads back on each later open. If it
                // differs from IDENTITY_HASH, the open fails.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, ?)", new Object[]{IDENTITY_HASH});
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `body_data_table`");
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
                // Reports any existing file as valid; no table or column is compared.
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
        return new InvalidationTracker(this, "body_data_table");
    }

    @Override
    public void clearAllTables() {
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            db.execSQL("DELETE FROM `body_data_table`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction. When the caller already holds an outer one,
            // the file is left unshrunk.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public PageDao getBodyDao() {
        // Double-checked locking on the volatile field means concurrent first calls build at most
        // one RecordDaoImpl.
        if (bodyDao == null) {
            synchronized (this) {
                if (bodyDao == null) {
                    bodyDao = new RecordDaoImpl(this);
                }
            }
        }
        return bodyDao;
    }
}

/*
 * Implements the Room database by hand. createOpenHelper supplies a delegate that creates, drops
 * and opens the two tables, and createInvalidationTracker lists those same tables for change
 * tracking. clearAllTables empties both tables in one transaction, and the two DAO getters each
 * build their DAO once per database. Room calls createOpenHelper and createInvalidationTracker
 * while the database is being built, and the DAOs run their queries through this object.
 */
package com.zaldadex.workout.lanredor.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import lanredor.dao.GoalRecordDao;
import lanredor.dao.GoalRecordDaoImpl;
import lanredor.dao.WaterRecordDao;
import lanredor.dao.WaterRecordDaoImpl;

/** The database implementation that Room's generator would write: schema, opening, DAOs. */
public final class WaterRecordRepository_Impl extends WaterRecordRepository {
    /**
     * This value is written into room_master_table when the tables are created, and it is passed
     * to RoomOpenHelper as both identity hashes, which compares them with the stored value on
     * open.
     */
    private static final String IDENTITY_HASH = "b5e0c1a3f27d4c8e9a6b1d2f3e4c5a6b";

    private volatile WaterRecordDao waterRecordDao;
    private volatile GoalRecordDao goalRecordDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Schema version 1. RoomOpenHelper runs these callbacks on first creation, on each open
        // and when it checks the schema.
        RoomOpenHelper.Delegate delegate = new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `water_records` (`identity` INTEGER NOT NULL, `date` INTEGER NOT NULL, `capacity_volume` INTEGER NOT NULL, `capacity_unit` INTEGER NOT NULL, `record_type` INTEGER NOT NULL, `record_time` INTEGER NOT NULL, `last_edit_timestamp` INTEGER NOT NULL, PRIMARY KEY(`identity`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `water_goal_records` (`id` INTEGER NOT NULL, `date` INTEGER NOT NULL, `daily_goal` INTEGER NOT NULL, `capacity_unit` INTEGER NOT NULL, `record_type` INTEGER NOT NULL, `record_time` INTEGER NOT NULL, `last_edit_timestamp` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, ?)", new Object[]{IDENTITY_HASH});
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `water_records`");
                db.execSQL("DROP TABLE IF EXISTS `water_goal_records`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The invalidation tracker must be set up on this connection when it opens, so
                // that later writes can be reported to observers.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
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
        // These table names must match the ones created above, or observers of a table will never
        // hear of its changes.
        return new InvalidationTracker(this, "water_records", "water_goal_records");
    }

    @Override
    public void clearAllTables() {
        // Room rejects this call on the main thread. Deleting both tables inside one transaction
        // means a failure leaves both tables intact.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            db.execSQL("DELETE FROM `water_records`");
            db.execSQL("DELETE FROM `water_goal_records`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
            // This runs in finally, so it also runs after a failure. The checkpoint and VACUUM
            // reclaim the freed pages, and VACUUM is skipped while a transaction is still open
            // because SQLite cannot vacuum inside one.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public WaterRecordDao waterRecordDao() {
        // Double-checked creation gives one DAO per database, and the volatile field makes a
        // finished DAO visible to other threads.
        if (waterRecordDao == null) {
            synchronized (this) {
                if (waterRecordDao == null) {
                    waterRecordDao = new WaterRecordDaoImpl(this);
                }
            }
        }
        return waterRecordDao;
    }

    @Override
    public GoalRecordDao goalRecordDao() {
        // Same once-only creation as waterRecordDao.
        if (goalRecordDao == null) {
            synchronized (this) {
                if (goalRecordDao == null) {
                    goalRecordDao = new GoalRecordDaoImpl(this);
                }
            }
        }
        return goalRecordDao;
    }
}

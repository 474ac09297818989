/*
 * Builds a Room database for preset plans, and builds the dao for it on first use. The open helper
 * creates the tables when the database is first made and drops them when it is torn down. Each
 * time the database opens, the helper stores the live connection and starts the invalidation
 * tracker before the registered callbacks run. It also checks one table's schema against an
 * expected layout. The overrides declare no auto-migrations and no type converters.
 */
package priritix.zero.fastingtracker.weightloss.data.db;

import dao.PresetPlanDao;
import dao.PresetPlanDao_Impl;

import util.IndexUtil;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;

import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import codec.StringDecoder;

public final class PresetPlanDatabase_Impl extends PresetPlanDatabase {
    public static final int ZERO;
    /**
     * Marked volatile so that the unlocked null check in planDao sees a dao that another thread
     * has fully built.
     */
    public volatile PresetPlanDao_Impl presetPlanDao;

    static {
        ZERO = 0;
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // The two empty maps mean no shadow tables and no view tables are tracked. Only the
        // decoded table name is watched for changes.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), StringDecoder.decode("", ""));
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The 1 passed to the delegate is the schema version. Room records the two decoded strings
        // passed after the delegate as identity hashes, and an opened file whose stored hash
        // differs is rejected.
        RoomOpenHelper openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public final void createAllTables(SupportSQLiteDatabase db) {
                // The three statements run in this order inside Room's create step, only when the
                // database file is new.
                db.execSQL(StringDecoder.decode("", ""));
                db.execSQL(StringDecoder.decode("", ""));
                db.execSQL(StringDecoder.decode("", ""));
            }

            @Override
            public final void dropAllTables(SupportSQLiteDatabase db) {
                // One decoded statement drops the schema, so that a destructive migration can
                // rebuild it through createAllTables.
                db.execSQL(StringDecoder.decode("", ""));
                if (PresetPlanDatabase_Impl.this.mCallbacks != null) {
                    int size = PresetPlanDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) PresetPlanDatabase_Impl.this.mCallbacks.get(i)).getClass();
                    }
                }
            }

            @Override
            public final void onCreate(SupportSQLiteDatabase db) {
                if (PresetPlanDatabase_Impl.this.mCallbacks != null) {
                    int size = PresetPlanDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) PresetPlanDatabase_Impl.this.mCallbacks.get(i)).getClass();
                    }
                }
            }

            @Override
            public final void onOpen(SupportSQLiteDatabase db) {
                // mDatabase must be set before the tracker is initialised, and both must happen
                // before the callbacks run. A callback's onOpen then already sees a working
                // database and tracker.
                PresetPlanDatabase_Impl.this.mDatabase = db;
                PresetPlanDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (PresetPlanDatabase_Impl.this.mCallbacks != null) {
                    int size = PresetPlanDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) PresetPlanDatabase_Impl.this.mCallbacks.get(i)).onOpen(db);
                    }
                }
            }

            @Override
            public final void onPreMigrate(SupportSQLiteDatabase db) {
                // FTS sync triggers are removed before any migration. This keeps stale triggers
                // from firing while tables change.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // The initial capacity of 15 matches the columns added below: fourteen directly,
                // plus the one handed to IndexUtil.
                HashMap hashMap = new HashMap(15);
                // A primaryKeyPosition of 1 makes this column the sole primary key. Each later
                // column uses 0, so it is not part of the key. All columns are declared non-null
                // with no default value.
                hashMap.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 1, null, 1));
                hashMap.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                hashMap.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                hashMap.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                hashMap.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                hashMap.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                hashMap.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                hashMap.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                hashMap.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                hashMap.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                hashMap.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                hashMap.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                hashMap.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                hashMap.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                // The map and a fifteenth column go to IndexUtil.putAndCreateSet. The set it
                // returns is passed to TableInfo as the table's foreign-key set.
                HashSet hashSet = IndexUtil.putAndCreateSet(hashMap, StringDecoder.decode("", ""),
                        new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1), 0);
                // The empty HashSet(0) means the expected table declares no indices.
                TableInfo expected = new TableInfo(StringDecoder.decode("", ""), hashMap, hashSet, new HashSet(0));
                TableInfo existing = TableInfo.read(db, StringDecoder.decode("", ""));
                // TableInfo.equals compares the name, columns, foreign keys and indices. A
                // difference in any of them fails validation.
                if (expected.equals(existing)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                // The failure message puts the expected layout before the found layout, so a
                // mismatch report shows both side by side.
                return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode("", "") + expected + StringDecoder.decode("", "") + existing);
            }
        }, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        // The platform helper takes its context and file name from the Room configuration, with
        // the RoomOpenHelper as its callback. All schema work therefore goes through the delegate
        // above.
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(config.context);
        builder.name(config.name);
        builder.callback(openHelper);
        return config.sqliteOpenHelperFactory.create(builder.build());
    }

    @Override
    public final List getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // Returning an empty array tells Room that no schema steps are generated automatically.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Listing PresetPlanDao with an empty list declares that the dao needs no type converters.
        HashMap hashMap = new HashMap();
        hashMap.put(PresetPlanDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final PresetPlanDao planDao() {
        PresetPlanDao_Impl dao;
        // This fast path skips the lock once a dao exists. For example, a second call returns the
        // cached instance without synchronising.
        if (this.presetPlanDao != null) {
            return this.presetPlanDao;
        }
        // The second null check inside the lock stops two threads that both missed the fast path
        // from each building a dao. The loser reuses the winner's instance.
        synchronized (this) {
            if (this.presetPlanDao == null) {
                this.presetPlanDao = new PresetPlanDao_Impl(this);
            }
            dao = this.presetPlanDao;
        }
        return dao;
    }
}

/*
 * Provides the Room database implementation for streak data. createOpenHelper wraps a version-1
 * schema delegate in a RoomOpenHelper and passes it to the configured SQLite open-helper factory.
 * That factory then calls back into the delegate to create, drop, open, pre-migrate or validate
 * tables. onOpen stores the opened database handle and starts invalidation tracking before user
 * callbacks run. The DAO is built lazily and cached in a volatile field shared across threads. No
 * auto-migrations, specs, shadow tables or views are declared, and the DAO class is listed with no
 * required type converters.
 */
package priritix.zero.fastingtracker.weightloss.data.db;

import app.data.dao.StreakEntryDao;
import app.data.dao.StreakEntryDaoImpl;

import util.IndexUtil;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class StreakDatabase_Impl extends StreakDatabase {
    /**
     * Cached DAO instance; volatile so that the unlocked null check in getStreakDao sees a fully
     * constructed object published by another thread.
     */
    public volatile StreakEntryDaoImpl streakDao;

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The 1 passed to the delegate is the schema version Room compares with the stored
        // database version to decide whether migrations must run.
        RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public final void createAllTables(SupportSQLiteDatabase db) {
                // Runs once on a fresh database file, before onCreate, executing these three
                // statements in the order written.
                db.execSQL(b3.b_2.b("",
                        ""));
                db.execSQL(b3.b_2.b("",
                        ""));
                db.execSQL(b3.b_2.b("",
                        ""));
            }

            @Override
            public final void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL(b3.b_2.b("", ""));
                // The callback list may be null, so the guard skips the loop entirely in that
                // case.
                final List _callbacks = StreakDatabase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    int size = _callbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) StreakDatabase_Impl.this.mCallbacks.get(i)).getClass();
                    }
                }
            }

            @Override
            public final void onCreate(SupportSQLiteDatabase db) {
                final List _callbacks = StreakDatabase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    int size = _callbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) StreakDatabase_Impl.this.mCallbacks.get(i)).getClass();
                    }
                }
            }

            @Override
            public final void onOpen(SupportSQLiteDatabase db) {
                // mDatabase must be assigned before internalInitInvalidationTracker, which works
                // on this handle, so user onOpen callbacks receive a database that is already
                // being tracked.
                StreakDatabase_Impl.this.mDatabase = db;
                StreakDatabase_Impl.this.internalInitInvalidationTracker(db);
                final List _callbacks = StreakDatabase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    int size = _callbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) StreakDatabase_Impl.this.mCallbacks.get(i)).onOpen(db);
                    }
                }
            }

            @Override
            public final void onPreMigrate(SupportSQLiteDatabase db) {
                // FTS sync triggers are dropped here, before any migration touches the tables.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Builds the expected table description with eleven columns: ten put here and one
                // via IndexUtil below, matching the capacity hint of 11. Each column is marked NOT
                // NULL (true). The first has primary-key position 1 and the others 0, so that
                // column alone forms the primary key.
                final HashMap _columns = new HashMap<>(11);
                _columns.put(b3.b_2.b("", ""),
                        new TableInfo.Column(b3.b_2.b("", ""), b3.b_2.b("", ""), true, 1, null, 1));
                _columns.put(b3.b_2.b("", ""),
                        new TableInfo.Column(b3.b_2.b("", ""), b3.b_2.b("", ""), true, 0, null, 1));
                _columns.put(b3.b_2.b("", ""),
                        new TableInfo.Column(b3.b_2.b("", ""), b3.b_2.b("", ""), true, 0, null, 1));
                _columns.put(b3.b_2.b("", ""),
                        new TableInfo.Column(b3.b_2.b("", ""), b3.b_2.b("", ""), true,
                        0, null, 1));
                _columns.put(b3.b_2.b("", ""),
                        new TableInfo.Column(b3.b_2.b("", ""),
                        b3.b_2.b("", ""), true, 0, null, 1));
                _columns.put(b3.b_2.b("", ""),
                        new TableInfo.Column(b3.b_2.b("", ""),
                        b3.b_2.b("", ""), true, 0, null, 1));
                _columns.put(b3.b_2.b("", ""),
                        new TableInfo.Column(b3.b_2.b("", ""), b3.b_2.b("", ""), true,
                        0, null, 1));
                _columns.put(b3.b_2.b("", ""),
                        new TableInfo.Column(b3.b_2.b("", ""),
                        b3.b_2.b("", ""), true, 0, null, 1));
                _columns.put(b3.b_2.b("", ""),
                        new TableInfo.Column(b3.b_2.b("", ""), b3.b_2.b("", ""), true, 0, null, 1));
                _columns.put(b3.b_2.b("", ""),
                        new TableInfo.Column(b3.b_2.b("", ""), b3.b_2.b("", ""), true,
                        0, null, 1));
                // The eleventh column is added through IndexUtil.putAndCreateSet, and the set it
                // returns becomes the foreign-key set handed to TableInfo.
                final HashSet _foreignKeys = IndexUtil.putAndCreateSet(_columns, b3.b_2.b("", ""),
                        new TableInfo.Column(b3.b_2.b("", ""),
                        b3.b_2.b("", ""), true, 0, null, 1), 0);
                // The empty set means the expected table description lists no indices.
                final HashSet _indices = new HashSet<>(0);
                final TableInfo _info = new TableInfo(b3.b_2.b("", ""), _columns, _foreignKeys, _indices);
                // Reads the live table's columns, keys and indices from the open database. Any
                // difference makes validation fail, with a message joining the expected and found
                // descriptions so a mismatch can be diagnosed.
                final TableInfo _existing = TableInfo.read(db, b3.b_2.b("", ""));
                if (!_info.equals(_existing)) {
                    return new RoomOpenHelper.ValidationResult(false, b3.b_2.b("",
                            "") + _info + b3.b_2.b("", "") + _existing);
                }
                // A successful check carries no message.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, b3.b_2.b("", ""),
                b3.b_2.b("", ""));
        // The helper configuration takes the context and file name from the Room configuration,
        // plus the RoomOpenHelper as its callback, so the factory's open path drives the delegate
        // above.
        final SupportSQLiteOpenHelper.Configuration.Builder _builder = SupportSQLiteOpenHelper.Configuration.builder(config.context);
        _builder.name(config.name);
        _builder.callback(_openCallback);
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _builder.build();
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Both maps are empty: there are no FTS shadow tables and no views to map onto base
        // tables, so the tracker watches just the named table.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, b3.b_2.b("", ""));
    }

    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // Returns an empty list, so Room adds no automatic migrations for this database.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<Class<? extends AutoMigrationSpec>>();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _dependenciesMap = new HashMap<Class<?>, List<Class<?>>>();
        // The DAO is registered with an empty list, meaning it depends on no type converters.
        _dependenciesMap.put(StreakEntryDao.class, Collections.emptyList());
        return _dependenciesMap;
    }

    @Override
    public final StreakEntryDao getStreakDao() {
        // Fast path without locking once the DAO has been created.
        if (streakDao != null) {
            return streakDao;
        } else {
            // The second null check inside the lock stops two threads that both passed the first
            // check from each constructing a separate DAO.
            synchronized(this) {
                if(streakDao == null) {
                    streakDao = new StreakEntryDaoImpl(this);
                }
                return streakDao;
            }
        }
    }
}

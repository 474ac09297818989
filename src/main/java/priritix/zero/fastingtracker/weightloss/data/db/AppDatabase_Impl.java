/*
 * Creates, validates and opens a Room database at schema version 8 and hands out two lazily built
 * DAOs. Room calls createOpenHelper, which wraps a delegate of schema callbacks in a
 * RoomOpenHelper and passes it to the configured SQLite helper factory. The delegate creates
 * tables on a fresh database and drops them on the destructive path. On open it records the
 * database, starts the invalidation tracker and notifies callbacks. The tracker watches two
 * tables, and no auto-migrations or specs are declared. Both DAO getters build their DAO once
 * around this instance, using double-checked locking on volatile fields.
 */
package priritix.zero.fastingtracker.weightloss.data.db;

import util.ActivityHelper;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.data.dao.ChallengeEntryDao;
import app.data.dao.FastingRecordDaoImpl;
import app.data.dao.PageDaoImpl;
import app.data.dao.WeightEntryDao;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Cached DAO returned by getChallengeDao; volatile so a thread that sees it non-null outside
     * the lock also sees the fully built object.
     */
    public volatile FastingRecordDaoImpl _challengeDao;

    /**
     * Cached DAO returned by getBodyDao under the same lazy, double-checked scheme.
     */
    public volatile PageDaoImpl _bodyDao;

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
        // The delegate's constructor argument is the schema version; the two strings after the
        // delegate are the identity hashes RoomOpenHelper checks against the hash stored in the
        // database.
        final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(8) {
            @Override
            public final void createAllTables(final SupportSQLiteDatabase db) {
                // Called by RoomOpenHelper when the database is first created; the tables made
                // here have to match what onValidateSchema expects, since validation compares
                // against the live schema.
                db.execSQL(ActivityHelper.decode("", ""));
                db.execSQL(ActivityHelper.decode("", ""));
                db.execSQL(ActivityHelper.decode("", ""));
                db.execSQL(ActivityHelper.decode("", ""));
            }

            @Override
            public final void onPreMigrate(final SupportSQLiteDatabase db) {
                // Removes FTS sync triggers before migrations run, so statements in a migration do
                // not fire them.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public final void dropAllTables(final SupportSQLiteDatabase db) {
                // Used on the destructive path: both statements run before the callback loop,
                // leaving the database empty for createAllTables.
                db.execSQL(ActivityHelper.decode("", ""));
                db.execSQL(ActivityHelper.decode("", ""));
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        AppDatabase_Impl.this.mCallbacks.get(_i).getClass();
                    }
                }
            }

            @Override
            public final void onOpen(final SupportSQLiteDatabase db) {
                // The database is stored and the invalidation tracker initialised before any
                // callback's onOpen runs, so callbacks receive a database that is already set up.
                AppDatabase_Impl.this.mDatabase = db;
                AppDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(db);
                    }
                }
            }

            @Override
            public final void onPostMigrate(final SupportSQLiteDatabase db) {
            }

            @Override
            public final void onCreate(final SupportSQLiteDatabase db) {
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        AppDatabase_Impl.this.mCallbacks.get(_i).getClass();
                    }
                }
            }

            // Compares the expected tables with the ones found in the database.
            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
                // Expected layout of the first table: four columns, all NOT NULL with no default;
                // primary-key position 1 marks the single key column and 0 marks the rest.
                final HashMap<String, TableInfo.Column> _columnsFirstTable = new HashMap<String, TableInfo.Column>(4);
                _columnsFirstTable.put(ActivityHelper.decode("", ""), new TableInfo.Column(ActivityHelper.decode("", ""), ActivityHelper.decode("", ""), true, 1, null, 1));
                _columnsFirstTable.put(ActivityHelper.decode("", ""), new TableInfo.Column(ActivityHelper.decode("", ""), ActivityHelper.decode("", ""), true, 0, null, 1));
                _columnsFirstTable.put(ActivityHelper.decode("", ""), new TableInfo.Column(ActivityHelper.decode("", ""), ActivityHelper.decode("", ""), true, 0, null, 1));
                _columnsFirstTable.put(ActivityHelper.decode("", ""), new TableInfo.Column(ActivityHelper.decode("", ""), ActivityHelper.decode("", ""), true, 0, null, 1));
                // Both sets are empty: the expected table declares no foreign keys and no indices.
                final HashSet _foreignKeysFirstTable = new HashSet<>(0);
                final HashSet _indicesFirstTable = new HashSet<>(0);
                final TableInfo _infoFirstTable = new TableInfo(ActivityHelper.decode("", ""), _columnsFirstTable, _foreignKeysFirstTable, _indicesFirstTable);
                // Reads the live table's columns, keys and indices from the open database; a
                // missing table yields info with no columns, which cannot equal the expected one.
                final TableInfo _existingFirstTable = TableInfo.read(db, ActivityHelper.decode("", ""));
                // On a mismatch, validation stops at once with a message holding both the expected
                // and found descriptions, so the second table is not checked.
                if (!_infoFirstTable.equals(_existingFirstTable)) {
                    return new RoomOpenHelper.ValidationResult(false, ActivityHelper.decode("", "") + _infoFirstTable + ActivityHelper.decode("", "") + _existingFirstTable);
                }
                // Second table: twelve columns, again all NOT NULL, with the first one at
                // primary-key position 1.
                final HashMap<String, TableInfo.Column> _columnsSecondTable = new HashMap<String, TableInfo.Column>(12);
                _columnsSecondTable.put(ActivityHelper.decode("", ""), new TableInfo.Column(ActivityHelper.decode("", ""), ActivityHelper.decode("", ""), true, 1, null, 1));
                _columnsSecondTable.put(ActivityHelper.decode("", ""), new TableInfo.Column(ActivityHelper.decode("", ""), ActivityHelper.decode("", ""), true, 0, null, 1));
                _columnsSecondTable.put(ActivityHelper.decode("", ""), new TableInfo.Column(ActivityHelper.decode("", ""), ActivityHelper.decode("", ""), true, 0, null, 1));
                _columnsSecondTable.put(ActivityHelper.decode("", ""), new TableInfo.Column(ActivityHelper.decode("", ""), ActivityHelper.decode("", ""), true, 0, null, 1));
                _columnsSecondTable.put(ActivityHelper.decode("", ""), new TableInfo.Column(ActivityHelper.decode("", ""), ActivityHelper.decode("", ""), true, 0, null, 1));
                _columnsSecondTable.put(ActivityHelper.decode("", ""), new TableInfo.Column(ActivityHelper.decode("", ""), ActivityHelper.decode("", ""), true, 0, null, 1));
                _columnsSecondTable.put(ActivityHelper.decode("", ""), new TableInfo.Column(ActivityHelper.decode("", ""), ActivityHelper.decode("", ""), true, 0, null, 1));
                _columnsSecondTable.put(ActivityHelper.decode("", ""), new TableInfo.Column(ActivityHelper.decode("", ""), ActivityHelper.decode("", ""), true, 0, null, 1));
                _columnsSecondTable.put(ActivityHelper.decode("", ""), new TableInfo.Column(ActivityHelper.decode("", ""), ActivityHelper.decode("", ""), true, 0, null, 1));
                _columnsSecondTable.put(ActivityHelper.decode("", ""), new TableInfo.Column(ActivityHelper.decode("", ""), ActivityHelper.decode("", ""), true, 0, null, 1));
                _columnsSecondTable.put(ActivityHelper.decode("", ""), new TableInfo.Column(ActivityHelper.decode("", ""), ActivityHelper.decode("", ""), true, 0, null, 1));
                _columnsSecondTable.put(ActivityHelper.decode("", ""), new TableInfo.Column(ActivityHelper.decode("", ""), ActivityHelper.decode("", ""), true, 0, null, 1));
                final HashSet _foreignKeysSecondTable = new HashSet<>(0);
                final HashSet _indicesSecondTable = new HashSet<>(0);
                final TableInfo _infoSecondTable = new TableInfo(ActivityHelper.decode("", ""), _columnsSecondTable, _foreignKeysSecondTable, _indicesSecondTable);
                final TableInfo _existingSecondTable = TableInfo.read(db, ActivityHelper.decode("", ""));
                if (!_infoSecondTable.equals(_existingSecondTable)) {
                    return new RoomOpenHelper.ValidationResult(false, ActivityHelper.decode("", "") + _infoSecondTable + ActivityHelper.decode("", "") + _existingSecondTable);
                }
                // Reached only when both tables match.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, ActivityHelper.decode("", ""), ActivityHelper.decode("", ""));
        final Context _context = configuration.context;
        // Fails fast with IllegalArgumentException rather than passing a null context on to the
        // helper factory.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // Passes the Room helper as the callback, so the factory's helper drives table creation,
        // migration and onOpen through it.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, configuration.name, _openHelper,
                false, false);
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Both maps are empty: no table has an FTS shadow table and no view depends on tables, so
        // only the two named tables are tracked.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, ActivityHelper.decode("", ""),
                ActivityHelper.decode("", ""));
    }

    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // Returns an empty list, so Room gets no auto-migrations from this class.
        return Arrays.asList();
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // Empty set: no AutoMigrationSpec instance has to be supplied when the database is built.
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Each DAO interface is mapped to an empty list, meaning neither needs a type converter.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(ChallengeEntryDao.class, Collections.emptyList());
        _typeConvertersMap.put(WeightEntryDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final WeightEntryDao getBodyDao() {
        // Fast path without locking; the lock below is taken only until the first DAO exists, and
        // the second null check stops two racing threads from each building one.
        if (_bodyDao != null) {
            return _bodyDao;
        } else {
            synchronized (this) {
                if (_bodyDao == null) {
                    // The object built here is a PageDaoImpl, returned to callers as
                    // WeightEntryDao.
                    _bodyDao = new PageDaoImpl(this);
                }
                return _bodyDao;
            }
        }
    }

    @Override
    public final ChallengeEntryDao getChallengeDao() {
        // Same double-checked pattern as getBodyDao, yielding a FastingRecordDaoImpl returned as
        // ChallengeEntryDao.
        if (_challengeDao != null) {
            return _challengeDao;
        } else {
            synchronized (this) {
                if (_challengeDao == null) {
                    _challengeDao = new FastingRecordDaoImpl(this);
                }
                return _challengeDao;
            }
        }
    }
}

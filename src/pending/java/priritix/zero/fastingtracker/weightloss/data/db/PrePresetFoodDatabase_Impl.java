/*
 * Supplies the concrete Room database. It builds the SQLite open helper, registers an invalidation
 * tracker and hands out one lazily created DAO. Room calls createOpenHelper during setup, and the
 * resulting helper then calls back into the delegate defined here. On open, the delegate stores
 * the connection in mDatabase and starts invalidation tracking before it forwards onOpen to the
 * registered callbacks. The schema check in onValidateSchema compares a hand-built TableInfo with
 * what TableInfo.read finds on disk. The DAO field is shared by all callers and is created at most
 * once, under the instance lock.
 */
package priritix.zero.fastingtracker.weightloss.data.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.data.dao.SessionSummaryDao;
import app.food.db.PresetFoodDaoImpl;
import util.IndexUtil;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static strings.Strings.text;

/**
 * Fills in the abstract hooks of PrePresetFoodDatabase with a fixed schema and no auto-migration
 * specs.
 */
public final class PrePresetFoodDatabase_Impl extends PrePresetFoodDatabase {
    /**
     * Cached DAO. It is volatile so that a thread reading it without the lock in sessionSummaryDao
     * sees a fully constructed instance once another thread has published it.
     */
    public volatile PresetFoodDaoImpl _presetFoodDao;

    @NonNull
    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
        // The 1 given to the delegate is the schema version that RoomOpenHelper compares with the
        // version stored in the database. The two trailing strings passed after the delegate are
        // the identity hashes it checks against the one recorded in the database.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public final void createAllTables(@NonNull final SupportSQLiteDatabase db) {
                // Runs three statements one after another on the new database. Each execSQL call
                // takes a single statement, so the SQL is issued in separate calls rather than
                // joined.
                db.execSQL(text("",
                        ""));
                db.execSQL(text("",
                        ""));
                db.execSQL(text("",
                        ""));
            }

            @Override
            public final void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
                db.execSQL(text("", ""));
                // The callbacks have nothing to do here; each one is only required to be non-null
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).getClass();
                    }
                }
            }

            @Override
            public final void c() {
                // The callbacks have nothing to do here; each one is only required to be non-null
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).getClass();
                    }
                }
            }

            @Override
            public final void onOpen(@NonNull final SupportSQLiteDatabase db) {
                // Stored first so that the tracker setup and the callbacks below run against a
                // database object that already holds this connection.
                mDatabase = db;
                // Binds the tracker built by createInvalidationTracker to this connection so that
                // table changes can reach observers.
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        // Unlike the loops above, this one actually invokes each callback's own
                        // onOpen, in list order.
                        mCallbacks.get(_i).onOpen(db);
                    }
                }
            }

            @Override
            public final void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
                // Clears FTS sync triggers before any migration step alters tables.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @NonNull
            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
                // Capacity 32 covers the 31 entries put directly below plus one more.
                final HashMap<String, TableInfo.Column> _columnsFood = new HashMap<String, TableInfo.Column>(32);
                // Only this entry's leading argument is 1. Every other column, including the one
                // passed to IndexUtil.findIndices, uses 0 there.
                _columnsFood.put(text("", ""), new TableInfo.Column(1, text("", ""), text("", ""), null, true, 1));
                _columnsFood.put(text("", ""), new TableInfo.Column(0, text("", ""), text("", ""), null, true, 1));
                _columnsFood.put(text("", ""), new TableInfo.Column(0, text("", ""), text("", ""), null, true, 1));
                _columnsFood.put(text("", ""), new TableInfo.Column(0, text("", ""), text("", ""), null, true, 1));
                _columnsFood.put(text("", ""), new TableInfo.Column(0, text("", ""), text("", ""), null, true, 1));
                _columnsFood.put(text("", ""), new TableInfo.Column(0, text("", ""), text("", ""), null, true, 1));
                _columnsFood.put(text("", ""), new TableInfo.Column(0, text("", ""), text("", ""), null, true, 1));
                _columnsFood.put(text("", ""), new TableInfo.Column(0, text("", ""), text("", ""), null, true, 1));
                _columnsFood.put(text("", ""), new TableInfo.Column(0, text("", ""), text("", ""), null, true, 1));
                _columnsFood.put(text("", ""), new TableInfo.Column(0, text("", ""), text("", ""), null, true, 1));
                _columnsFood.put(text("", ""), new TableInfo.Column(0, text("", ""), text("", ""), null, true, 1));
                _columnsFood.put(text("", ""), new TableInfo.Column(0, text("", ""), text("", ""), null, true, 1));
                _columnsFood.put(text("", ""), new TableInfo.Column(0, text("", ""), text("", ""), null, true, 1));
                _columnsFood.put(text("", ""), new TableInfo.Column(0, text("", ""), text("", ""), null, true, 1));
                _columnsFood.put(text("", ""), new TableInfo.Column(0, text("", ""), text("", ""), null, true, 1));
                _columnsFood.put(text("", ""), new TableInfo.Column(0, text("", ""), text("", ""), null, true, 1));
                _columnsFood.put(text("", ""), new TableInfo.Column(0, text("", ""), text("", ""), null, true, 1));
                _columnsFood.put(text("", ""), new TableInfo.Column(0, text("", ""), text("", ""), null, true, 1));
                _columnsFood.put(text("", ""), new TableInfo.Column(0, text("", ""), text("", ""), null, true, 1));
                _columnsFood.put(text("", ""), new TableInfo.Column(0, text("", ""), text("", ""), null, true, 1));
                _columnsFood.put(text("", ""), new TableInfo.Column(0, text("", ""), text("", ""), null, true, 1));
                _columnsFood.put(text("", ""), new TableInfo.Column(0, text("", ""), text("", ""), null, true, 1));
                _columnsFood.put(text("", ""), new TableInfo.Column(0, text("", ""), text("", ""), null, true, 1));
                _columnsFood.put(text("", ""), new TableInfo.Column(0, text("", ""), text("", ""), null, true, 1));
                _columnsFood.put(text("", ""), new TableInfo.Column(0, text("", ""), text("", ""), null, true, 1));
                _columnsFood.put(text("", ""), new TableInfo.Column(0, text("", ""), text("", ""), null, true, 1));
                _columnsFood.put(text("", ""), new TableInfo.Column(0, text("", ""), text("", ""), null, true, 1));
                _columnsFood.put(text("", ""), new TableInfo.Column(0, text("", ""), text("", ""), null, true, 1));
                _columnsFood.put(text("", ""), new TableInfo.Column(0, text("", ""), text("", ""), null, true, 1));
                _columnsFood.put(text("", ""), new TableInfo.Column(0, text("", ""), text("", ""), null, true, 1));
                _columnsFood.put(text("", ""), new TableInfo.Column(0, text("", ""), text("", ""), null, true, 1));
                // Adds the last column and creates the empty foreign key set
                final HashSet<TableInfo.ForeignKey> _foreignKeysFood = IndexUtil.findIndices(_columnsFood, text("", ""), new TableInfo.Column(0, text("", ""), text("", ""), null, true, 1), 0);
                // The table is expected to have no indices, so an index found on disk makes the
                // comparison below fail.
                final HashSet<TableInfo.Index> _indicesFood = new HashSet<>(0);
                final TableInfo _infoFood = new TableInfo(text("", ""), _columnsFood, _foreignKeysFood, _indicesFood);
                // Reads the table's actual columns, foreign keys and indices from the open
                // database.
                final TableInfo _existingFood = TableInfo.read(db, text("", ""));
                // TableInfo equality covers the name, columns, foreign keys and indices. Any
                // extra, missing or differently defined column therefore fails validation.
                if (!_infoFood.equals(_existingFood)) {
                    // The failure message puts the expected TableInfo before the one found on
                    // disk, so a mismatch can be read side by side.
                    return new RoomOpenHelper.ValidationResult(text("",
                            "")
                            + _infoFood + text("", "")
                            + _existingFood, false);
                }
                // A null message together with true marks the schema as valid.
                return new RoomOpenHelper.ValidationResult(null, true);
            }
        },
                text("", ""),
                text("", ""));
        // Builds the platform helper configuration from the Room config, using the same context,
        // the database name and the RoomOpenHelper above as its callback. The configured factory
        // then creates the helper from it.
        final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(config.context);
        _sqliteConfigBuilder.name(config.name);
        _sqliteConfigBuilder.callback(_openCallback);
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @NonNull
    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // There are no FTS shadow tables and no views, so the tracker observes only the single
        // table name passed last.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, text("", ""));
    }

    @Override
    @NonNull
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Mapping SessionSummaryDao to an empty list records that it requires no type converters.
        _typeConvertersMap.put(SessionSummaryDao.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }

    @NonNull
    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // Returns a new empty set on each call, so a caller modifying it cannot affect later
        // calls.
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @NonNull
    @Override
    public final List<Migration> f() {
        // Arrays.asList over an empty array yields a fixed-size empty list, so callers cannot add
        // migrations to it.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final SessionSummaryDao sessionSummaryDao() {
        // Fast path that skips locking once the DAO exists.
        if (_presetFoodDao != null) {
            return _presetFoodDao;
        } else {
            synchronized(this) {
                // Checked again under the lock because another thread may have created the DAO
                // between the first check and acquiring the lock. Without this second check, two
                // instances could be built.
                if(_presetFoodDao == null) {
                    _presetFoodDao = new PresetFoodDaoImpl(this);
                }
                // PresetFoodDaoImpl is returned as SessionSummaryDao, so it must stay assignable
                // to that type.
                return _presetFoodDao;
            }
        }
    }
}

/*
 * Implements the food-favorite Room database: it builds the SQLite open helper, runs the table
 * setup and teardown statements, checks the single table's layout on open, and lazily creates one
 * shared DAO. createOpenHelper wraps a RoomOpenHelper.Delegate. Room calls that delegate's hooks
 * while opening the file: createAllTables and onCreate for a new file, onPreMigrate before
 * migrations, onValidateSchema to check the layout, and onOpen last. The open handle and the
 * invalidation tracker are shared RoomDatabase state that onOpen sets up. All SQL, table and
 * column names come from Strings.decode.
 */
package priritix.zero.fastingtracker.weightloss.data.db;

import app.data.dao.ChallengeFilterDao;
import app.data.dao.FoodFavoriteDaoImpl;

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
import app.text.Strings;
import util.IndexUtil;

public final class FoodFavoriteDatabase_Impl extends FoodFavoriteDatabase {
    /**
     * Volatile so that the unlocked read in getFoodFavoriteDao sees a fully built instance even
     * when another thread created it.
     */
    public volatile FoodFavoriteDaoImpl foodFavoriteDao;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // No shadow tables and no views, so the tracker watches only the one table name passed as
        // the last argument.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, Strings.decode("", ""));
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
        // The 1 is the schema version Room compares with the version stored in the file to choose
        // between creating, migrating or simply opening.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(final SupportSQLiteDatabase db) {
                // Runs three decoded statements on a fresh file; whatever they build must match
                // the column set checked in onValidateSchema, or opening is rejected.
                db.execSQL(Strings.decode("", ""));
                db.execSQL(Strings.decode("", ""));
                db.execSQL(Strings.decode("", ""));
            }

            @Override
            public void dropAllTables(final SupportSQLiteDatabase db) {
                // Runs one decoded statement for teardown; the loop after it only fetches each
                // registered callback and forwards nothing to it.
                db.execSQL(Strings.decode("", ""));
                // Null checks on the registered callbacks
                if (FoodFavoriteDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = FoodFavoriteDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        ((RoomDatabase.Callback) FoodFavoriteDatabase_Impl.this.mCallbacks.get(_i)).getClass();
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _createdDb) {
                if (FoodFavoriteDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = FoodFavoriteDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        ((RoomDatabase.Callback) FoodFavoriteDatabase_Impl.this.mCallbacks.get(_i)).getClass();
                    }
                }
            }

            @Override
            public void onOpen(final SupportSQLiteDatabase db) {
                // The handle is stored and the tracker initialised before callbacks run, so a
                // callback's onOpen can already query through this database and have its changes
                // tracked.
                FoodFavoriteDatabase_Impl.this.mDatabase = db;
                FoodFavoriteDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (FoodFavoriteDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = FoodFavoriteDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        ((RoomDatabase.Callback) FoodFavoriteDatabase_Impl.this.mCallbacks.get(_i)).onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(final SupportSQLiteDatabase db) {
                // Clears Room's full-text-search sync triggers before any migration SQL runs, so
                // they cannot fire against tables being altered.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
                // Capacity 23 matches the 22 columns put below plus the one added by
                // IndexUtil.putAndCreateSet. Every column is NOT NULL, and only the first has
                // primary-key position 1, so the key is that single column.
                final HashMap<String, TableInfo.Column> _columnsFoodFavorite = new HashMap<String, TableInfo.Column>(23);
                _columnsFoodFavorite.put(Strings.decode("", ""), new TableInfo.Column(Strings.decode("", ""), Strings.decode("", ""), true, 1, null, 1));
                _columnsFoodFavorite.put(Strings.decode("", ""), new TableInfo.Column(Strings.decode("", ""), Strings.decode("", ""), true, 0, null, 1));
                _columnsFoodFavorite.put(Strings.decode("", ""), new TableInfo.Column(Strings.decode("", ""), Strings.decode("", ""), true, 0, null, 1));
                _columnsFoodFavorite.put(Strings.decode("", ""), new TableInfo.Column(Strings.decode("", ""), Strings.decode("", ""), true, 0, null, 1));
                _columnsFoodFavorite.put(Strings.decode("", ""), new TableInfo.Column(Strings.decode("", ""), Strings.decode("", ""), true, 0, null, 1));
                _columnsFoodFavorite.put(Strings.decode("", ""), new TableInfo.Column(Strings.decode("", ""), Strings.decode("", ""), true, 0, null, 1));
                _columnsFoodFavorite.put(Strings.decode("", ""), new TableInfo.Column(Strings.decode("", ""), Strings.decode("", ""), true, 0, null, 1));
                _columnsFoodFavorite.put(Strings.decode("", ""), new TableInfo.Column(Strings.decode("", ""), Strings.decode("", ""), true, 0, null, 1));
                _columnsFoodFavorite.put(Strings.decode("", ""), new TableInfo.Column(Strings.decode("", ""), Strings.decode("", ""), true, 0, null, 1));
                _columnsFoodFavorite.put(Strings.decode("", ""), new TableInfo.Column(Strings.decode("", ""), Strings.decode("", ""), true, 0, null, 1));
                _columnsFoodFavorite.put(Strings.decode("", ""), new TableInfo.Column(Strings.decode("", ""), Strings.decode("", ""), true, 0, null, 1));
                _columnsFoodFavorite.put(Strings.decode("", ""), new TableInfo.Column(Strings.decode("", ""), Strings.decode("", ""), true, 0, null, 1));
                _columnsFoodFavorite.put(Strings.decode("", ""), new TableInfo.Column(Strings.decode("", ""), Strings.decode("", ""), true, 0, null, 1));
                _columnsFoodFavorite.put(Strings.decode("", ""), new TableInfo.Column(Strings.decode("", ""), Strings.decode("", ""), true, 0, null, 1));
                _columnsFoodFavorite.put(Strings.decode("", ""), new TableInfo.Column(Strings.decode("", ""), Strings.decode("", ""), true, 0, null, 1));
                _columnsFoodFavorite.put(Strings.decode("", ""), new TableInfo.Column(Strings.decode("", ""), Strings.decode("", ""), true, 0, null, 1));
                _columnsFoodFavorite.put(Strings.decode("", ""), new TableInfo.Column(Strings.decode("", ""), Strings.decode("", ""), true, 0, null, 1));
                _columnsFoodFavorite.put(Strings.decode("", ""), new TableInfo.Column(Strings.decode("", ""), Strings.decode("", ""), true, 0, null, 1));
                _columnsFoodFavorite.put(Strings.decode("", ""), new TableInfo.Column(Strings.decode("", ""), Strings.decode("", ""), true, 0, null, 1));
                _columnsFoodFavorite.put(Strings.decode("", ""), new TableInfo.Column(Strings.decode("", ""), Strings.decode("", ""), true, 0, null, 1));
                _columnsFoodFavorite.put(Strings.decode("", ""), new TableInfo.Column(Strings.decode("", ""), Strings.decode("", ""), true, 0, null, 1));
                _columnsFoodFavorite.put(Strings.decode("", ""), new TableInfo.Column(Strings.decode("", ""), Strings.decode("", ""), true, 0, null, 1));
                // Adds the last column and creates the (empty) foreign key set
                final HashSet _foreignKeysFoodFavorite = IndexUtil.putAndCreateSet(_columnsFoodFavorite, Strings.decode("", ""), new TableInfo.Column(Strings.decode("", ""), Strings.decode("", ""), true, 0, null, 1), 0);
                // Expected layout: the 23 columns above, the foreign-key set from the helper, and
                // no indices (an empty HashSet).
                final TableInfo _infoFoodFavorite = new TableInfo(Strings.decode("", ""), _columnsFoodFavorite, _foreignKeysFoodFavorite, new HashSet(0));
                // Reads the table's real layout from the open file; equals then compares its
                // columns, foreign keys and indices with the expected ones.
                final TableInfo _existingFoodFavorite = TableInfo.read(db, Strings.decode("", ""));
                if (!_infoFoodFavorite.equals(_existingFoodFavorite)) {
                    // A mismatch returns an invalid result whose message is prefix + expected
                    // layout + separator + found layout, which Room reports when it refuses to
                    // open.
                    return new RoomOpenHelper.ValidationResult(false, Strings.decode("", "") + _infoFoodFavorite + Strings.decode("", "") + _existingFoodFavorite);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, Strings.decode("", ""), Strings.decode("", ""));
        // Only the context, file name and callback are copied into the helper configuration; the
        // callback links the helper back to the delegate hooks above.
        final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
        _sqliteConfigBuilder.name(configuration.name);
        _sqliteConfigBuilder.callback(_openCallback);
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
        // The factory from DatabaseConfiguration picks the concrete SQLite helper implementation.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No automatic migrations are declared, so the spec map passed in is not read.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // Empty because there are no auto migrations that would need a spec class.
        final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecs = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecs;
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Registers ChallengeFilterDao with an empty list, meaning it needs no type-converter
        // instances supplied.
        _typeConvertersMap.put(ChallengeFilterDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    /**
     * Creates the DAO at most once. The unlocked read handles the common case, and the second null
     * check inside the lock stops two threads that both saw null from each building an instance.
     */
    @Override
    public final ChallengeFilterDao getFoodFavoriteDao() {
        if (foodFavoriteDao != null) {
            return foodFavoriteDao;
        } else {
            synchronized(this) {
                if(foodFavoriteDao == null) {
                    foodFavoriteDao = new FoodFavoriteDaoImpl(this);
                }
                return foodFavoriteDao;
            }
        }
    }
}

/*
 * Gives Room the concrete wiring for a version-1 SQLite database: it builds the open helper,
 * validates two tables against the file on disk, sets up change tracking, declares no
 * auto-migrations and hands out one shared DAO. Room calls createOpenHelper; the helper from the
 * configured factory then calls back into the anonymous delegate, which runs createAllTables for a
 * fresh file, onPreMigrate before migrations, onValidateSchema to compare the expected tables with
 * the real ones, and onOpen on each open. onOpen stores the database in the inherited mDatabase
 * and starts the invalidation tracker that createInvalidationTracker built. getDao caches its
 * instance in _foodEntryDao.
 */
package priritix.zero.fastingtracker.weightloss.data.db;

import app.data.dao.ChallengeProgressDao;
import app.data.dao.FoodEntryDaoImpl;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room instantiates this class as the implementation of FoodAIDatabase, so each override below is
 * a hook the base RoomDatabase calls during setup, opening or DAO lookup.
 */
public final class FoodAIDatabase_Impl extends FoodAIDatabase {
  /**
   * Stays null until the first getDao call, then holds that single instance for the life of this
   * database object; volatile so the unlocked read in getDao sees a fully built object.
   */
  public volatile FoodEntryDaoImpl _foodEntryDao;

  /**
   * Runs once during Room's setup; the returned helper owns the connection and routes create,
   * migrate and open events to the delegate built here.
   */
  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The 1 passed to Delegate is the schema version the helper compares with the file's stored
    // version to decide between creating, migrating or just opening; the two decoded strings after
    // the delegate fill RoomOpenHelper's identity-hash and legacy-hash parameters, which Room
    // checks against the hash recorded in the file.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      // Called only when the file has no schema yet.
      @Override
      public final void createAllTables(SupportSQLiteDatabase db) {
        // The four statements run in order, and a statement that fails throws out of execSQL and
        // stops the rest, so any statement that depends on an earlier one must stay after it.
        db.execSQL(Strings.decode("",""));
        db.execSQL(Strings.decode("",""));
        db.execSQL(Strings.decode("",""));
        db.execSQL(Strings.decode("",""));
      }

      // Room calls this when it discards the old schema instead of migrating it; it runs two
      // statements, so anything createAllTables made that these do not remove is left in place.
      @Override
      public final void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL(Strings.decode("", ""));
        db.execSQL(Strings.decode("", ""));
        final List _callbacks = FoodAIDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          // the callbacks have no work here; each one is only null-checked
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            FoodAIDatabase_Impl.this.mCallbacks.get(_i).getClass();
          }
        }
      }

      // Runs after a new file's tables have been created; the callbacks are not notified of the
      // creation here.
      @Override
      public final void onCreate(SupportSQLiteDatabase _db) {
        final List _callbacks = FoodAIDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          // the callbacks have no work here; each one is only null-checked
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            FoodAIDatabase_Impl.this.mCallbacks.get(_i).getClass();
          }
        }
      }

      // Runs on every open, after any create or migrate step has finished.
      @Override
      public final void onOpen(SupportSQLiteDatabase db) {
        // Must be set before the tracker starts, because Room's tracker setup and later queries
        // work through mDatabase.
        FoodAIDatabase_Impl.this.mDatabase = db;
        // Prepares the tracker built by createInvalidationTracker on this connection; without it,
        // observers of the observed tables would not learn of writes.
        FoodAIDatabase_Impl.this.internalInitInvalidationTracker(db);
        final List _callbacks = FoodAIDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          // The list is raw, so each entry is cast to RoomDatabase.Callback; a non-callback entry
          // would throw ClassCastException here and stop the remaining callbacks.
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) FoodAIDatabase_Impl.this.mCallbacks.get(_i)).onOpen(db);
          }
        }
      }

      // Room drops FTS sync triggers before a migration so migration steps can change tables
      // freely, and puts them back afterwards; with no FTS tables in the shadow map below, this is
      // a formality.
      @Override
      public final void onPreMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Builds the expected shape of each table, reads the actual shape from the file and stops at
      // the first mismatch; the second table is checked only if the first one passes.
      @Override
      public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Sized for 43 columns: the 42 put calls below plus the one added by putAndCreateSet, so a
        // column added or removed must also change this capacity to keep the match.
        final HashMap<String, TableInfo.Column> _columnsFirstTable = new HashMap<String, TableInfo.Column>(43);
        // This first column passes 1 as the first argument to IndexUtil.column, while every other
        // column passes 0; map keys are column names, so two equal names would make the later put
        // replace the earlier one and shrink the table by one column.
        _columnsFirstTable.put(Strings.decode("", ""),
                IndexUtil.column(1, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsFirstTable.put(Strings.decode("", ""),
                IndexUtil.column(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsFirstTable.put(Strings.decode("", ""),
                IndexUtil.column(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsFirstTable.put(Strings.decode("", ""),
                IndexUtil.column(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsFirstTable.put(Strings.decode("", ""),
                IndexUtil.column(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsFirstTable.put(Strings.decode("", ""),
                IndexUtil.column(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsFirstTable.put(Strings.decode("", ""),
                IndexUtil.column(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsFirstTable.put(Strings.decode("", ""),
                IndexUtil.column(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsFirstTable.put(Strings.decode("", ""),
                IndexUtil.column(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsFirstTable.put(Strings.decode("", ""),
                IndexUtil.column(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsFirstTable.put(Strings.decode("", ""),
                IndexUtil.column(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsFirstTable.put(Strings.decode("", ""),
                IndexUtil.column(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsFirstTable.put(Strings.decode("", ""),
                IndexUtil.column(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsFirstTable.put(Strings.decode("", ""),
                IndexUtil.column(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsFirstTable.put(Strings.decode("", ""),
                IndexUtil.column(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsFirstTable.put(Strings.decode("", ""),
                IndexUtil.column(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsFirstTable.put(Strings.decode("", ""),
                IndexUtil.column(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsFirstTable.put(Strings.decode("", ""),
                IndexUtil.column(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsFirstTable.put(Strings.decode("", ""),
                IndexUtil.column(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsFirstTable.put(Strings.decode("", ""),
                IndexUtil.column(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsFirstTable.put(Strings.decode("", ""),
                IndexUtil.column(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsFirstTable.put(Strings.decode("", ""),
                IndexUtil.column(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsFirstTable.put(Strings.decode("", ""),
                IndexUtil.column(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsFirstTable.put(Strings.decode("", ""),
                IndexUtil.column(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsFirstTable.put(Strings.decode("", ""),
                IndexUtil.column(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsFirstTable.put(Strings.decode("", ""),
                IndexUtil.column(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsFirstTable.put(Strings.decode("", ""),
                IndexUtil.column(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsFirstTable.put(Strings.decode("", ""),
                IndexUtil.column(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsFirstTable.put(Strings.decode("", ""),
                IndexUtil.column(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsFirstTable.put(Strings.decode("", ""),
                IndexUtil.column(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsFirstTable.put(Strings.decode("", ""),
                IndexUtil.column(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsFirstTable.put(Strings.decode("", ""),
                IndexUtil.column(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsFirstTable.put(Strings.decode("", ""),
                IndexUtil.column(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsFirstTable.put(Strings.decode("", ""),
                IndexUtil.column(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsFirstTable.put(Strings.decode("", ""),
                IndexUtil.column(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsFirstTable.put(Strings.decode("", ""),
                IndexUtil.column(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsFirstTable.put(Strings.decode("", ""),
                IndexUtil.column(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsFirstTable.put(Strings.decode("", ""),
                IndexUtil.column(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsFirstTable.put(Strings.decode("", ""),
                IndexUtil.column(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsFirstTable.put(Strings.decode("", ""),
                IndexUtil.column(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsFirstTable.put(Strings.decode("", ""),
                IndexUtil.column(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsFirstTable.put(Strings.decode("", ""),
                IndexUtil.column(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        // adds the last column and returns a new empty set
        final HashSet _foreignKeysFirstTable = IndexUtil.putAndCreateSet(_columnsFirstTable, Strings.decode("", ""),
                IndexUtil.column(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1), 0);
        // The expected table declares no indices, so the comparison below expects none to be set
        // on this table.
        final HashSet _indicesFirstTable = new HashSet<>(0);
        // The expected description pairs the table name with the column map and the empty
        // foreign-key and index sets built above.
        final TableInfo _infoFirstTable = new TableInfo(Strings.decode("",""), _columnsFirstTable, _foreignKeysFirstTable, _indicesFirstTable);
        // Reads the table's current columns, foreign keys and indices from the open file using the
        // same name.
        final TableInfo _existingFirstTable = TableInfo.read(db, Strings.decode("",""));
        // TableInfo.equals compares name, columns and foreign keys, so a missing, extra or
        // differently typed column, or a foreign key on disk, makes the result invalid.
        if (! _infoFirstTable.equals(_existingFirstTable)) {
          // Room turns a false result into an IllegalStateException carrying this message, which
          // embeds the expected description and then the found one through their toString output,
          // so opening fails rather than running on a mismatched table.
          return new RoomOpenHelper.ValidationResult(false, Strings.decode("","") + _infoFirstTable + Strings.decode("","") + _existingFirstTable);
        }
        // Sized for 50 columns: 49 put calls plus the one added by putAndCreateSet, worked out the
        // same way as the first table's 43.
        final HashMap<String, TableInfo.Column> _columnsSecondTable = new HashMap<String, TableInfo.Column>(50);
        // Again only the first column passes 1 as its first argument to IndexUtil.column; the
        // remaining 49 pass 0.
        _columnsSecondTable.put(Strings.decode("", ""),
                IndexUtil.column(1, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsSecondTable.put(Strings.decode("", ""),
                IndexUtil.column(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsSecondTable.put(Strings.decode("", ""),
                IndexUtil.column(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsSecondTable.put(Strings.decode("", ""),
                IndexUtil.column(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsSecondTable.put(Strings.decode("", ""),
                IndexUtil.column(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsSecondTable.put(Strings.decode("", ""),
                IndexUtil.column(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsSecondTable.put(Strings.decode("", ""),
                IndexUtil.column(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsSecondTable.put(Strings.decode("", ""),
                IndexUtil.column(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsSecondTable.put(Strings.decode("", ""),
                IndexUtil.column(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsSecondTable.put(Strings.decode("", ""),
                IndexUtil.column(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsSecondTable.put(Strings.decode("", ""),
                IndexUtil.column(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsSecondTable.put(Strings.decode("", ""),
                IndexUtil.column(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsSecondTable.put(Strings.decode("", ""),
                IndexUtil.column(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsSecondTable.put(Strings.decode("", ""),
                IndexUtil.column(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsSecondTable.put(Strings.decode("", ""),
                IndexUtil.column(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsSecondTable.put(Strings.decode("", ""),
                IndexUtil.column(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsSecondTable.put(Strings.decode("", ""),
                IndexUtil.column(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsSecondTable.put(Strings.decode("", ""),
                IndexUtil.column(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsSecondTable.put(Strings.decode("", ""),
                IndexUtil.column(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsSecondTable.put(Strings.decode("", ""),
                IndexUtil.column(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsSecondTable.put(Strings.decode("", ""),
                IndexUtil.column(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsSecondTable.put(Strings.decode("", ""),
                IndexUtil.column(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsSecondTable.put(Strings.decode("", ""),
                IndexUtil.column(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsSecondTable.put(Strings.decode("", ""),
                IndexUtil.column(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsSecondTable.put(Strings.decode("", ""),
                IndexUtil.column(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsSecondTable.put(Strings.decode("", ""),
                IndexUtil.column(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsSecondTable.put(Strings.decode("", ""),
                IndexUtil.column(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsSecondTable.put(Strings.decode("", ""),
                IndexUtil.column(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsSecondTable.put(Strings.decode("", ""),
                IndexUtil.column(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsSecondTable.put(Strings.decode("", ""),
                IndexUtil.column(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsSecondTable.put(Strings.decode("", ""),
                IndexUtil.column(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsSecondTable.put(Strings.decode("", ""),
                IndexUtil.column(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsSecondTable.put(Strings.decode("", ""),
                IndexUtil.column(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsSecondTable.put(Strings.decode("", ""),
                IndexUtil.column(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsSecondTable.put(Strings.decode("", ""),
                IndexUtil.column(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsSecondTable.put(Strings.decode("", ""),
                IndexUtil.column(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsSecondTable.put(Strings.decode("", ""),
                IndexUtil.column(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsSecondTable.put(Strings.decode("", ""),
                IndexUtil.column(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsSecondTable.put(Strings.decode("", ""),
                IndexUtil.column(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsSecondTable.put(Strings.decode("", ""),
                IndexUtil.column(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsSecondTable.put(Strings.decode("", ""),
                IndexUtil.column(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsSecondTable.put(Strings.decode("", ""),
                IndexUtil.column(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsSecondTable.put(Strings.decode("", ""),
                IndexUtil.column(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsSecondTable.put(Strings.decode("", ""),
                IndexUtil.column(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsSecondTable.put(Strings.decode("", ""),
                IndexUtil.column(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsSecondTable.put(Strings.decode("", ""),
                IndexUtil.column(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsSecondTable.put(Strings.decode("", ""),
                IndexUtil.column(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsSecondTable.put(Strings.decode("", ""),
                IndexUtil.column(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsSecondTable.put(Strings.decode("", ""),
                IndexUtil.column(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        // adds the last column and returns a new empty set
        final HashSet _foreignKeysSecondTable = IndexUtil.putAndCreateSet(_columnsSecondTable, Strings.decode("", ""),
                IndexUtil.column(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1), 0);
        // No indices are expected on this table either.
        final HashSet _indicesSecondTable = new HashSet<>(0);
        final TableInfo _infoSecondTable = new TableInfo(Strings.decode("",""), _columnsSecondTable, _foreignKeysSecondTable, _indicesSecondTable);
        // Read from the same open database right after the first table passed, so both checks see
        // the same file state.
        final TableInfo _existingSecondTable = TableInfo.read(db, Strings.decode("",""));
        if (! _infoSecondTable.equals(_existingSecondTable)) {
          // Same failure path as the first table: Room raises the exception and the database does
          // not open.
          return new RoomOpenHelper.ValidationResult(false, Strings.decode("","") + _infoSecondTable + Strings.decode("","") + _existingSecondTable);
        }
        // Reached only when both tables match; the null message is not used because the result is
        // valid.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    },
            Strings.decode("",""),
            Strings.decode("",""));
    // The builder starts from the application context held in the Room configuration.
    final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(config.context);
    // A null name gives an in-memory database in SupportSQLiteOpenHelper, so nothing persists
    // between process runs in that case.
    _sqliteConfigBuilder.name(config.name);
    // Connects the helper's lifecycle events to the RoomOpenHelper above; without this the
    // delegate would never run.
    _sqliteConfigBuilder.callback(_openCallback);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
    // The factory comes from the Room builder, so the concrete SQLite implementation is chosen
    // there rather than here.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Built once by RoomDatabase during setup and started later by onOpen.
   */
  @Override
  public final InvalidationTracker createInvalidationTracker() {
    // Empty because no table has an FTS shadow table to map.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Empty because no views are declared, so no view depends on the tables.
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The two decoded strings are the varargs table names the tracker watches; a write to any
    // other table does not notify observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, Strings.decode("",""), Strings.decode("",""));
  }

  /**
   * Room uses this map to find which type converters each DAO needs before handing it out.
   */
  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // ChallengeProgressDao maps to an empty list, meaning it needs no type converters to be
    // supplied.
    _typeConvertersMap.put(ChallengeProgressDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  /**
   * Returns an empty, mutable set: no auto-migration spec classes are required.
   */
  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * The spec map argument is not read, since there are no auto-migrations to build from it.
   */
  @Override
  public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Arrays.asList over a zero-length array gives a fixed-size empty list, so a caller that tries
    // to add to it gets UnsupportedOperationException.
    final List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  /**
   * Returns the one shared DAO, typed as ChallengeProgressDao though the object is a
   * FoodEntryDaoImpl.
   */
  @Override
  public final ChallengeProgressDao getDao() {
    // Fast path with no lock once the DAO exists, which is every call after the first.
    if (this._foodEntryDao != null) {
      return this._foodEntryDao;
    } else {
      // Locking on this database serialises the first creation, so racing threads cannot build two
      // DAOs.
      synchronized(this) {
        // Checked again inside the lock because another thread may have created the DAO between
        // the unlocked read and acquiring the lock.
        if(this._foodEntryDao == null) {
          // The DAO receives this database, so its work runs on the connection opened through
          // createOpenHelper.
          this._foodEntryDao = new FoodEntryDaoImpl(this);
        }
        return this._foodEntryDao;
      }
    }
  }
}

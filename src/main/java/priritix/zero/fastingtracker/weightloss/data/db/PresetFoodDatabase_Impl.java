/*
 * Implements the Room database behind PresetFoodDatabase. It gives Room an open helper whose
 * delegate creates, drops, opens and validates the schema at version 1, and it builds the DAO
 * lazily. Room calls createOpenHelper and createInvalidationTracker while it initialises. The
 * delegate's onOpen then stores the live connection in mDatabase and starts invalidation tracking
 * before any registered callback sees the database. Schema checks compare a TableInfo built in
 * code with what SQLite reports, and the class declares no migrations or type converters.
 */
package priritix.zero.fastingtracker.weightloss.data.db;

import app.data.dao.PresetDao;
import app.data.dao.PresetFoodDaoImpl;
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

public final class PresetFoodDatabase_Impl extends PresetFoodDatabase {

  /**
   * Holds the cached DAO. It is volatile so that the unlocked first read in getPresetFoodDao sees
   * a fully built instance published by another thread.
   */
  public volatile PresetFoodDaoImpl presetFoodDao;

  @SuppressWarnings("unchecked")
  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty, so no FTS shadow tables or views are tracked. Invalidation is keyed
    // only on the table names passed as the last argument.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, Strings.decode("", ""));
  }

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 1 goes to the delegate. RoomOpenHelper compares it with the stored version to choose
    // between onCreate, a migration or no action.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // These statements run in this order on a database that has no schema yet. The order
        // matters if a later statement refers to an object that an earlier one creates.
        _db.execSQL(Strings.decode("", ""));
        _db.execSQL(Strings.decode("", ""));
        _db.execSQL(Strings.decode("", ""));
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Room uses this on destructive fallback to wipe the schema before createAllTables runs
        // again.
        _db.execSQL(Strings.decode("", ""));
        final List _callbacks = PresetFoodDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            // the callbacks have nothing to do here; each entry is only checked for null
            ((RoomDatabase.Callback) PresetFoodDatabase_Impl.this.mCallbacks.get(_i)).getClass();
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        final List _callbacks = PresetFoodDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            // the callbacks have nothing to do here; each entry is only checked for null
            ((RoomDatabase.Callback) PresetFoodDatabase_Impl.this.mCallbacks.get(_i)).getClass();
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // This must be set before internalInitInvalidationTracker, which works through this
        // connection. Callbacks get onOpen only after tracking is ready.
        PresetFoodDatabase_Impl.this.mDatabase = _db;
        PresetFoodDatabase_Impl.this.internalInitInvalidationTracker(_db);
        final List _callbacks = PresetFoodDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) PresetFoodDatabase_Impl.this.mCallbacks.get(_i)).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Drops FTS sync triggers before any migration step runs, so they cannot fire while tables
        // are being changed.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Builds the expected column map, sized for 32 entries up front. Every column is declared
        // NOT NULL, and only the first entry has primary-key position 1, which makes it the
        // single-column key.
        final HashMap<String, TableInfo.Column> _columnsPresets_food = new HashMap<String, TableInfo.Column>(32);
        _columnsPresets_food.put(Strings.decode("", ""), new TableInfo.Column(Strings.decode("", ""), Strings.decode("", ""), true, 1, null, 1));
        _columnsPresets_food.put(Strings.decode("", ""), new TableInfo.Column(Strings.decode("", ""), Strings.decode("", ""), true, 0, null, 1));
        _columnsPresets_food.put(Strings.decode("", ""), new TableInfo.Column(Strings.decode("", ""), Strings.decode("", ""), true, 0, null, 1));
        _columnsPresets_food.put(Strings.decode("", ""), new TableInfo.Column(Strings.decode("", ""), Strings.decode("", ""), true, 0, null, 1));
        _columnsPresets_food.put(Strings.decode("", ""), new TableInfo.Column(Strings.decode("", ""), Strings.decode("", ""), true, 0, null, 1));
        _columnsPresets_food.put(Strings.decode("", ""), new TableInfo.Column(Strings.decode("", ""), Strings.decode("", ""), true, 0, null, 1));
        _columnsPresets_food.put(Strings.decode("", ""), new TableInfo.Column(Strings.decode("", ""), Strings.decode("", ""), true, 0, null, 1));
        _columnsPresets_food.put(Strings.decode("", ""), new TableInfo.Column(Strings.decode("", ""), Strings.decode("", ""), true, 0, null, 1));
        _columnsPresets_food.put(Strings.decode("", ""), new TableInfo.Column(Strings.decode("", ""), Strings.decode("", ""), true, 0, null, 1));
        _columnsPresets_food.put(Strings.decode("", ""), new TableInfo.Column(Strings.decode("", ""), Strings.decode("", ""), true, 0, null, 1));
        _columnsPresets_food.put(Strings.decode("", ""), new TableInfo.Column(Strings.decode("", ""), Strings.decode("", ""), true, 0, null, 1));
        _columnsPresets_food.put(Strings.decode("", ""), new TableInfo.Column(Strings.decode("", ""), Strings.decode("", ""), true, 0, null, 1));
        _columnsPresets_food.put(Strings.decode("", ""), new TableInfo.Column(Strings.decode("", ""), Strings.decode("", ""), true, 0, null, 1));
        _columnsPresets_food.put(Strings.decode("", ""), new TableInfo.Column(Strings.decode("", ""), Strings.decode("", ""), true, 0, null, 1));
        _columnsPresets_food.put(Strings.decode("", ""), new TableInfo.Column(Strings.decode("", ""), Strings.decode("", ""), true, 0, null, 1));
        _columnsPresets_food.put(Strings.decode("", ""), new TableInfo.Column(Strings.decode("", ""), Strings.decode("", ""), true, 0, null, 1));
        _columnsPresets_food.put(Strings.decode("", ""), new TableInfo.Column(Strings.decode("", ""), Strings.decode("", ""), true, 0, null, 1));
        _columnsPresets_food.put(Strings.decode("", ""), new TableInfo.Column(Strings.decode("", ""), Strings.decode("", ""), true, 0, null, 1));
        _columnsPresets_food.put(Strings.decode("", ""), new TableInfo.Column(Strings.decode("", ""), Strings.decode("", ""), true, 0, null, 1));
        _columnsPresets_food.put(Strings.decode("", ""), new TableInfo.Column(Strings.decode("", ""), Strings.decode("", ""), true, 0, null, 1));
        _columnsPresets_food.put(Strings.decode("", ""), new TableInfo.Column(Strings.decode("", ""), Strings.decode("", ""), true, 0, null, 1));
        _columnsPresets_food.put(Strings.decode("", ""), new TableInfo.Column(Strings.decode("", ""), Strings.decode("", ""), true, 0, null, 1));
        _columnsPresets_food.put(Strings.decode("", ""), new TableInfo.Column(Strings.decode("", ""), Strings.decode("", ""), true, 0, null, 1));
        _columnsPresets_food.put(Strings.decode("", ""), new TableInfo.Column(Strings.decode("", ""), Strings.decode("", ""), true, 0, null, 1));
        _columnsPresets_food.put(Strings.decode("", ""), new TableInfo.Column(Strings.decode("", ""), Strings.decode("", ""), true, 0, null, 1));
        _columnsPresets_food.put(Strings.decode("", ""), new TableInfo.Column(Strings.decode("", ""), Strings.decode("", ""), true, 0, null, 1));
        _columnsPresets_food.put(Strings.decode("", ""), new TableInfo.Column(Strings.decode("", ""), Strings.decode("", ""), true, 0, null, 1));
        _columnsPresets_food.put(Strings.decode("", ""), new TableInfo.Column(Strings.decode("", ""), Strings.decode("", ""), true, 0, null, 1));
        _columnsPresets_food.put(Strings.decode("", ""), new TableInfo.Column(Strings.decode("", ""), Strings.decode("", ""), true, 0, null, 1));
        _columnsPresets_food.put(Strings.decode("", ""), new TableInfo.Column(Strings.decode("", ""), Strings.decode("", ""), true, 0, null, 1));
        _columnsPresets_food.put(Strings.decode("", ""), new TableInfo.Column(Strings.decode("", ""), Strings.decode("", ""), true, 0, null, 1));
        // The final column goes in through IndexUtil.putAndCreateSet, and the set it returns
        // becomes the index set handed to TableInfo.
        final HashSet _indicesPresets_food = IndexUtil.putAndCreateSet(_columnsPresets_food, Strings.decode("", ""), new TableInfo.Column(Strings.decode("", ""), Strings.decode("", ""), true, 0, null, 1), 0);
        // No foreign keys are expected, so any foreign key present on the real table makes the
        // comparison below fail.
        final HashSet _foreignKeysPresets_food = new HashSet<>(0);
        final TableInfo _infoPresets_food = new TableInfo(Strings.decode("", ""), _columnsPresets_food, _indicesPresets_food, _foreignKeysPresets_food);
        // Reads the columns, primary key, foreign keys and indices that SQLite actually has for
        // the table.
        final TableInfo _existingPresets_food = TableInfo.read(_db, Strings.decode("", ""));
        // Any difference in name, columns, foreign keys or indices fails validation. The message
        // joins the expected and found descriptions so that both are visible, and Room refuses to
        // open the database on a false result.
        if (! _infoPresets_food.equals(_existingPresets_food)) {
          return new RoomOpenHelper.ValidationResult(false, Strings.decode("", "")
                  + _infoPresets_food + Strings.decode("", "")
                  + _existingPresets_food);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, Strings.decode("", ""), Strings.decode("", ""));
    // The helper takes its context and file name from Room's configuration and routes every open
    // event through _openCallback. The factory in the configuration decides which concrete SQLite
    // helper is built.
    final SupportSQLiteOpenHelper.Configuration.Builder _configBuilder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
    _configBuilder.name(configuration.name);
    _configBuilder.callback(_openCallback);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _configBuilder.build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // There are no automatic migrations, so a version change needs a Migration supplied to the
    // builder or a destructive fallback.
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No AutoMigrationSpec classes are required, which matches the empty list above.
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // PresetDao is registered with an empty list to state explicitly that it needs no type
    // converters.
    _typeConvertersMap.put(PresetDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public PresetDao getPresetFoodDao() {
    // Uses double-checked locking. The fast path skips the monitor once the DAO exists, and the
    // second null check inside the lock stops two racing threads from each creating a DAO.
    if (presetFoodDao != null) {
      return presetFoodDao;
    } else {
      synchronized(this) {
        if(presetFoodDao == null) {
          presetFoodDao = new PresetFoodDaoImpl(this);
        }
        return presetFoodDao;
      }
    }
  }
}

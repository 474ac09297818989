package priritix.zero.fastingtracker.weightloss.data.db;

import app.data.dao.ChallengeProgressDao;
import app.data.dao.FoodEntryDaoImpl;
import n2.h_2;
import n2.k_2;
import n2.l_2;
import p2.c_2;
import p2.d_2;
import text.Strings;
import util.IndexUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class FoodAIDatabase_Impl extends FoodAIDatabase {
  public volatile FoodEntryDaoImpl _foodEntryDao;

  @Override
  public final r2.b_2 e(n2.b_2 config) {
    final l_2 _openCallback = new l_2(config, new l_2.a_2(1) {
      @Override
      public final void a(s2.a_2 db) {
        db.m(Strings.decode("",""));
        db.m(Strings.decode("",""));
        db.m(Strings.decode("",""));
        db.m(Strings.decode("",""));
      }

      @Override
      public final void b(s2.a_2 db) {
        db.m(Strings.decode("", ""));
        db.m(Strings.decode("", ""));
        final ArrayList _callbacks = FoodAIDatabase_Impl.this.f;
        if (_callbacks != null) {
          // the callbacks have no work here; each one is only null-checked
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            FoodAIDatabase_Impl.this.f.get(_i).getClass();
          }
        }
      }

      @Override
      public final void c() {
        final ArrayList _callbacks = FoodAIDatabase_Impl.this.f;
        if (_callbacks != null) {
          // the callbacks have no work here; each one is only null-checked
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            FoodAIDatabase_Impl.this.f.get(_i).getClass();
          }
        }
      }

      @Override
      public final void d(s2.a_2 db) {
        FoodAIDatabase_Impl.this.a = db;
        FoodAIDatabase_Impl.this.j(db);
        final ArrayList _callbacks = FoodAIDatabase_Impl.this.f;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            ((k_2.b_2) FoodAIDatabase_Impl.this.f.get(_i)).a(db);
          }
        }
      }

      @Override
      public final void e(s2.a_2 db) {
        c_2.a(db);
      }

      @Override
      public final l_2.b_2 f(s2.a_2 db) {
        final HashMap<String, d_2.a_2> _columnsFirstTable = new HashMap<String, d_2.a_2>(43);
        _columnsFirstTable.put(Strings.decode("", ""),
                new d_2.a_2(1, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsFirstTable.put(Strings.decode("", ""),
                new d_2.a_2(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsFirstTable.put(Strings.decode("", ""),
                new d_2.a_2(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsFirstTable.put(Strings.decode("", ""),
                new d_2.a_2(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsFirstTable.put(Strings.decode("", ""),
                new d_2.a_2(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsFirstTable.put(Strings.decode("", ""),
                new d_2.a_2(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsFirstTable.put(Strings.decode("", ""),
                new d_2.a_2(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsFirstTable.put(Strings.decode("", ""),
                new d_2.a_2(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsFirstTable.put(Strings.decode("", ""),
                new d_2.a_2(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsFirstTable.put(Strings.decode("", ""),
                new d_2.a_2(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsFirstTable.put(Strings.decode("", ""),
                new d_2.a_2(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsFirstTable.put(Strings.decode("", ""),
                new d_2.a_2(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsFirstTable.put(Strings.decode("", ""),
                new d_2.a_2(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsFirstTable.put(Strings.decode("", ""),
                new d_2.a_2(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsFirstTable.put(Strings.decode("", ""),
                new d_2.a_2(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsFirstTable.put(Strings.decode("", ""),
                new d_2.a_2(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsFirstTable.put(Strings.decode("", ""),
                new d_2.a_2(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsFirstTable.put(Strings.decode("", ""),
                new d_2.a_2(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsFirstTable.put(Strings.decode("", ""),
                new d_2.a_2(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsFirstTable.put(Strings.decode("", ""),
                new d_2.a_2(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsFirstTable.put(Strings.decode("", ""),
                new d_2.a_2(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsFirstTable.put(Strings.decode("", ""),
                new d_2.a_2(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsFirstTable.put(Strings.decode("", ""),
                new d_2.a_2(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsFirstTable.put(Strings.decode("", ""),
                new d_2.a_2(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsFirstTable.put(Strings.decode("", ""),
                new d_2.a_2(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsFirstTable.put(Strings.decode("", ""),
                new d_2.a_2(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsFirstTable.put(Strings.decode("", ""),
                new d_2.a_2(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsFirstTable.put(Strings.decode("", ""),
                new d_2.a_2(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsFirstTable.put(Strings.decode("", ""),
                new d_2.a_2(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsFirstTable.put(Strings.decode("", ""),
                new d_2.a_2(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsFirstTable.put(Strings.decode("", ""),
                new d_2.a_2(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsFirstTable.put(Strings.decode("", ""),
                new d_2.a_2(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsFirstTable.put(Strings.decode("", ""),
                new d_2.a_2(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsFirstTable.put(Strings.decode("", ""),
                new d_2.a_2(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsFirstTable.put(Strings.decode("", ""),
                new d_2.a_2(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsFirstTable.put(Strings.decode("", ""),
                new d_2.a_2(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsFirstTable.put(Strings.decode("", ""),
                new d_2.a_2(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsFirstTable.put(Strings.decode("", ""),
                new d_2.a_2(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsFirstTable.put(Strings.decode("", ""),
                new d_2.a_2(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsFirstTable.put(Strings.decode("", ""),
                new d_2.a_2(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsFirstTable.put(Strings.decode("", ""),
                new d_2.a_2(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsFirstTable.put(Strings.decode("", ""),
                new d_2.a_2(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        // adds the last column and returns a new empty set
        final HashSet _foreignKeysFirstTable = IndexUtil.putAndCreateSet(_columnsFirstTable, Strings.decode("", ""),
                new d_2.a_2(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1), 0);
        final HashSet _indicesFirstTable = new HashSet<>(0);
        final d_2 _infoFirstTable = new d_2(Strings.decode("",""), _columnsFirstTable, _foreignKeysFirstTable, _indicesFirstTable);
        final d_2 _existingFirstTable = d_2.a(db, Strings.decode("",""));
        if (! _infoFirstTable.equals(_existingFirstTable)) {
          return new l_2.b_2(Strings.decode("","") + _infoFirstTable + Strings.decode("","") + _existingFirstTable, false);
        }
        final HashMap<String, d_2.a_2> _columnsSecondTable = new HashMap<String, d_2.a_2>(50);
        _columnsSecondTable.put(Strings.decode("", ""),
                new d_2.a_2(1, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsSecondTable.put(Strings.decode("", ""),
                new d_2.a_2(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsSecondTable.put(Strings.decode("", ""),
                new d_2.a_2(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsSecondTable.put(Strings.decode("", ""),
                new d_2.a_2(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsSecondTable.put(Strings.decode("", ""),
                new d_2.a_2(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsSecondTable.put(Strings.decode("", ""),
                new d_2.a_2(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsSecondTable.put(Strings.decode("", ""),
                new d_2.a_2(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsSecondTable.put(Strings.decode("", ""),
                new d_2.a_2(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsSecondTable.put(Strings.decode("", ""),
                new d_2.a_2(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsSecondTable.put(Strings.decode("", ""),
                new d_2.a_2(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsSecondTable.put(Strings.decode("", ""),
                new d_2.a_2(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsSecondTable.put(Strings.decode("", ""),
                new d_2.a_2(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsSecondTable.put(Strings.decode("", ""),
                new d_2.a_2(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsSecondTable.put(Strings.decode("", ""),
                new d_2.a_2(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsSecondTable.put(Strings.decode("", ""),
                new d_2.a_2(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsSecondTable.put(Strings.decode("", ""),
                new d_2.a_2(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsSecondTable.put(Strings.decode("", ""),
                new d_2.a_2(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsSecondTable.put(Strings.decode("", ""),
                new d_2.a_2(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsSecondTable.put(Strings.decode("", ""),
                new d_2.a_2(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsSecondTable.put(Strings.decode("", ""),
                new d_2.a_2(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsSecondTable.put(Strings.decode("", ""),
                new d_2.a_2(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsSecondTable.put(Strings.decode("", ""),
                new d_2.a_2(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsSecondTable.put(Strings.decode("", ""),
                new d_2.a_2(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsSecondTable.put(Strings.decode("", ""),
                new d_2.a_2(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsSecondTable.put(Strings.decode("", ""),
                new d_2.a_2(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsSecondTable.put(Strings.decode("", ""),
                new d_2.a_2(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsSecondTable.put(Strings.decode("", ""),
                new d_2.a_2(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsSecondTable.put(Strings.decode("", ""),
                new d_2.a_2(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsSecondTable.put(Strings.decode("", ""),
                new d_2.a_2(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsSecondTable.put(Strings.decode("", ""),
                new d_2.a_2(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsSecondTable.put(Strings.decode("", ""),
                new d_2.a_2(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsSecondTable.put(Strings.decode("", ""),
                new d_2.a_2(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsSecondTable.put(Strings.decode("", ""),
                new d_2.a_2(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsSecondTable.put(Strings.decode("", ""),
                new d_2.a_2(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsSecondTable.put(Strings.decode("", ""),
                new d_2.a_2(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsSecondTable.put(Strings.decode("", ""),
                new d_2.a_2(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsSecondTable.put(Strings.decode("", ""),
                new d_2.a_2(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsSecondTable.put(Strings.decode("", ""),
                new d_2.a_2(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsSecondTable.put(Strings.decode("", ""),
                new d_2.a_2(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsSecondTable.put(Strings.decode("", ""),
                new d_2.a_2(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsSecondTable.put(Strings.decode("", ""),
                new d_2.a_2(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsSecondTable.put(Strings.decode("", ""),
                new d_2.a_2(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsSecondTable.put(Strings.decode("", ""),
                new d_2.a_2(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsSecondTable.put(Strings.decode("", ""),
                new d_2.a_2(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsSecondTable.put(Strings.decode("", ""),
                new d_2.a_2(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsSecondTable.put(Strings.decode("", ""),
                new d_2.a_2(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsSecondTable.put(Strings.decode("", ""),
                new d_2.a_2(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsSecondTable.put(Strings.decode("", ""),
                new d_2.a_2(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        _columnsSecondTable.put(Strings.decode("", ""),
                new d_2.a_2(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1));
        // adds the last column and returns a new empty set
        final HashSet _foreignKeysSecondTable = IndexUtil.putAndCreateSet(_columnsSecondTable, Strings.decode("", ""),
                new d_2.a_2(0, Strings.decode("", ""), Strings.decode("", ""), null,
                        true, 1), 0);
        final HashSet _indicesSecondTable = new HashSet<>(0);
        final d_2 _infoSecondTable = new d_2(Strings.decode("",""), _columnsSecondTable, _foreignKeysSecondTable, _indicesSecondTable);
        final d_2 _existingSecondTable = d_2.a(db, Strings.decode("",""));
        if (! _infoSecondTable.equals(_existingSecondTable)) {
          return new l_2.b_2(Strings.decode("","") + _infoSecondTable + Strings.decode("","") + _existingSecondTable, false);
        }
        return new l_2.b_2(null, true);
      }
    },
            Strings.decode("",""),
            Strings.decode("",""));
    final r2.b_2.b_3.a_2 _sqliteConfigBuilder = r2.b_2.b_3.a(config.b);
    _sqliteConfigBuilder.b = config.c;
    _sqliteConfigBuilder.c = _openCallback;
    final r2.b_2.b_3 _sqliteConfig = _sqliteConfigBuilder.a();
    final r2.b_2 _helper = config.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public final h_2 d() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new h_2(this, _shadowTablesMap, _viewTables, Strings.decode("",""), Strings.decode("",""));
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> h() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ChallengeProgressDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final Set<Class<? extends o2.a_2>> g() {
    final HashSet<Class<? extends o2.a_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends o2.a_2>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final List<o2.b_2> f() {
    final List<o2.b_2> _autoMigrations = Arrays.asList(new o2.b_2[0]);
    return _autoMigrations;
  }

  @Override
  public final ChallengeProgressDao getDao() {
    if (this._foodEntryDao != null) {
      return this._foodEntryDao;
    } else {
      synchronized(this) {
        if(this._foodEntryDao == null) {
          this._foodEntryDao = new FoodEntryDaoImpl(this);
        }
        return this._foodEntryDao;
      }
    }
  }
}

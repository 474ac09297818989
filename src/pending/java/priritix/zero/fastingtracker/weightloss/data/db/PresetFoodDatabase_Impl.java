package priritix.zero.fastingtracker.weightloss.data.db;

import app.data.dao.PresetDao;
import app.data.dao.PresetFoodDaoImpl;
import n2.h_2;
import n2.k_2;
import n2.l_2;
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

public final class PresetFoodDatabase_Impl extends PresetFoodDatabase {

  public volatile PresetFoodDaoImpl presetFoodDao;

  @SuppressWarnings("unchecked")
  @Override
  public h_2 d() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new h_2(this, _shadowTablesMap, _viewTables, Strings.decode("", ""));
  }

  @Override
  public r2.b_2 e(n2.b_2 configuration) {
    final l_2 _openCallback = new l_2(configuration, new l_2.a_2(1) {
      @Override
      public void a(s2.a_2 _db) {
        _db.m(Strings.decode("", ""));
        _db.m(Strings.decode("", ""));
        _db.m(Strings.decode("", ""));
      }

      @Override
      public void b(s2.a_2 _db) {
        _db.m(Strings.decode("", ""));
        final ArrayList _callbacks = PresetFoodDatabase_Impl.this.f;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            // the callbacks have nothing to do here; each entry is only checked for null
            ((k_2.b_2) PresetFoodDatabase_Impl.this.f.get(_i)).getClass();
          }
        }
      }

      @Override
      public void c() {
        final ArrayList _callbacks = PresetFoodDatabase_Impl.this.f;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            // the callbacks have nothing to do here; each entry is only checked for null
            ((k_2.b_2) PresetFoodDatabase_Impl.this.f.get(_i)).getClass();
          }
        }
      }

      @Override
      public void d(s2.a_2 _db) {
        PresetFoodDatabase_Impl.this.a = _db;
        PresetFoodDatabase_Impl.this.j(_db);
        final ArrayList _callbacks = PresetFoodDatabase_Impl.this.f;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            ((k_2.b_2) PresetFoodDatabase_Impl.this.f.get(_i)).a(_db);
          }
        }
      }

      @Override
      public void e(s2.a_2 _db) {
        p2.c_2.a(_db);
      }

      @Override
      public l_2.b_2 f(s2.a_2 _db) {
        final HashMap<String, p2.d_2.a_2> _columnsPresets_food = new HashMap<String, p2.d_2.a_2>(32);
        _columnsPresets_food.put(Strings.decode("", ""), new p2.d_2.a_2(1, Strings.decode("", ""), Strings.decode("", ""), null, true, 1));
        _columnsPresets_food.put(Strings.decode("", ""), new p2.d_2.a_2(0, Strings.decode("", ""), Strings.decode("", ""), null, true, 1));
        _columnsPresets_food.put(Strings.decode("", ""), new p2.d_2.a_2(0, Strings.decode("", ""), Strings.decode("", ""), null, true, 1));
        _columnsPresets_food.put(Strings.decode("", ""), new p2.d_2.a_2(0, Strings.decode("", ""), Strings.decode("", ""), null, true, 1));
        _columnsPresets_food.put(Strings.decode("", ""), new p2.d_2.a_2(0, Strings.decode("", ""), Strings.decode("", ""), null, true, 1));
        _columnsPresets_food.put(Strings.decode("", ""), new p2.d_2.a_2(0, Strings.decode("", ""), Strings.decode("", ""), null, true, 1));
        _columnsPresets_food.put(Strings.decode("", ""), new p2.d_2.a_2(0, Strings.decode("", ""), Strings.decode("", ""), null, true, 1));
        _columnsPresets_food.put(Strings.decode("", ""), new p2.d_2.a_2(0, Strings.decode("", ""), Strings.decode("", ""), null, true, 1));
        _columnsPresets_food.put(Strings.decode("", ""), new p2.d_2.a_2(0, Strings.decode("", ""), Strings.decode("", ""), null, true, 1));
        _columnsPresets_food.put(Strings.decode("", ""), new p2.d_2.a_2(0, Strings.decode("", ""), Strings.decode("", ""), null, true, 1));
        _columnsPresets_food.put(Strings.decode("", ""), new p2.d_2.a_2(0, Strings.decode("", ""), Strings.decode("", ""), null, true, 1));
        _columnsPresets_food.put(Strings.decode("", ""), new p2.d_2.a_2(0, Strings.decode("", ""), Strings.decode("", ""), null, true, 1));
        _columnsPresets_food.put(Strings.decode("", ""), new p2.d_2.a_2(0, Strings.decode("", ""), Strings.decode("", ""), null, true, 1));
        _columnsPresets_food.put(Strings.decode("", ""), new p2.d_2.a_2(0, Strings.decode("", ""), Strings.decode("", ""), null, true, 1));
        _columnsPresets_food.put(Strings.decode("", ""), new p2.d_2.a_2(0, Strings.decode("", ""), Strings.decode("", ""), null, true, 1));
        _columnsPresets_food.put(Strings.decode("", ""), new p2.d_2.a_2(0, Strings.decode("", ""), Strings.decode("", ""), null, true, 1));
        _columnsPresets_food.put(Strings.decode("", ""), new p2.d_2.a_2(0, Strings.decode("", ""), Strings.decode("", ""), null, true, 1));
        _columnsPresets_food.put(Strings.decode("", ""), new p2.d_2.a_2(0, Strings.decode("", ""), Strings.decode("", ""), null, true, 1));
        _columnsPresets_food.put(Strings.decode("", ""), new p2.d_2.a_2(0, Strings.decode("", ""), Strings.decode("", ""), null, true, 1));
        _columnsPresets_food.put(Strings.decode("", ""), new p2.d_2.a_2(0, Strings.decode("", ""), Strings.decode("", ""), null, true, 1));
        _columnsPresets_food.put(Strings.decode("", ""), new p2.d_2.a_2(0, Strings.decode("", ""), Strings.decode("", ""), null, true, 1));
        _columnsPresets_food.put(Strings.decode("", ""), new p2.d_2.a_2(0, Strings.decode("", ""), Strings.decode("", ""), null, true, 1));
        _columnsPresets_food.put(Strings.decode("", ""), new p2.d_2.a_2(0, Strings.decode("", ""), Strings.decode("", ""), null, true, 1));
        _columnsPresets_food.put(Strings.decode("", ""), new p2.d_2.a_2(0, Strings.decode("", ""), Strings.decode("", ""), null, true, 1));
        _columnsPresets_food.put(Strings.decode("", ""), new p2.d_2.a_2(0, Strings.decode("", ""), Strings.decode("", ""), null, true, 1));
        _columnsPresets_food.put(Strings.decode("", ""), new p2.d_2.a_2(0, Strings.decode("", ""), Strings.decode("", ""), null, true, 1));
        _columnsPresets_food.put(Strings.decode("", ""), new p2.d_2.a_2(0, Strings.decode("", ""), Strings.decode("", ""), null, true, 1));
        _columnsPresets_food.put(Strings.decode("", ""), new p2.d_2.a_2(0, Strings.decode("", ""), Strings.decode("", ""), null, true, 1));
        _columnsPresets_food.put(Strings.decode("", ""), new p2.d_2.a_2(0, Strings.decode("", ""), Strings.decode("", ""), null, true, 1));
        _columnsPresets_food.put(Strings.decode("", ""), new p2.d_2.a_2(0, Strings.decode("", ""), Strings.decode("", ""), null, true, 1));
        _columnsPresets_food.put(Strings.decode("", ""), new p2.d_2.a_2(0, Strings.decode("", ""), Strings.decode("", ""), null, true, 1));
        final HashSet _indicesPresets_food = IndexUtil.findIndexes(_columnsPresets_food, Strings.decode("", ""), new p2.d_2.a_2(0, Strings.decode("", ""), Strings.decode("", ""), null, true, 1), 0);
        final HashSet _foreignKeysPresets_food = new HashSet<>(0);
        final p2.d_2 _infoPresets_food = new p2.d_2(Strings.decode("", ""), _columnsPresets_food, _indicesPresets_food, _foreignKeysPresets_food);
        final p2.d_2 _existingPresets_food = p2.d_2.a(_db, Strings.decode("", ""));
        if (! _infoPresets_food.equals(_existingPresets_food)) {
          return new l_2.b_2(Strings.decode("", "")
                  + _infoPresets_food + Strings.decode("", "")
                  + _existingPresets_food, false);
        }
        return new l_2.b_2(null, true);
      }
    }, Strings.decode("", ""), Strings.decode("", ""));
    final r2.b_2.b_3.a_2 _configBuilder = r2.b_2.b_3.a(configuration.b);
    _configBuilder.b = configuration.c;
    _configBuilder.c = _openCallback;
    final r2.b_2.b_3 _sqliteConfig = _configBuilder.a();
    final r2.b_2 _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public List<o2.b_2> f() {
    return Arrays.asList(new o2.b_2[0]);
  }

  @Override
  public Set<Class<? extends o2.a_2>> g() {
    return new HashSet<Class<? extends o2.a_2>>();
  }

  @Override
  public Map<Class<?>, List<Class<?>>> h() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(PresetDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public PresetDao getPresetFoodDao() {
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

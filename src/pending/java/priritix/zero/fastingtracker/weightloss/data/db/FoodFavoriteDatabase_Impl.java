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

import n2.h_2;
import n2.k_2;
import n2.l_2;
import text.Strings;
import util.IndexUtil;

public final class FoodFavoriteDatabase_Impl extends FoodFavoriteDatabase {
    public volatile FoodFavoriteDaoImpl foodFavoriteDao;

    @Override
    public final h_2 d() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new h_2(this, _shadowTablesMap, _viewTables, Strings.decode("", ""));
    }

    @Override
    public final r2.b_2 e(final n2.b_2 configuration) {
        final l_2 _openCallback = new l_2(configuration, new l_2.a_2(1) {
            @Override
            public void a(final s2.a_2 db) {
                db.m(Strings.decode("", ""));
                db.m(Strings.decode("", ""));
                db.m(Strings.decode("", ""));
            }

            @Override
            public void b(final s2.a_2 db) {
                db.m(Strings.decode("", ""));
                // Null checks on the registered callbacks
                if (FoodFavoriteDatabase_Impl.this.f != null) {
                    for (int _i = 0, _size = FoodFavoriteDatabase_Impl.this.f.size(); _i < _size; _i++) {
                        ((k_2.b_2) FoodFavoriteDatabase_Impl.this.f.get(_i)).getClass();
                    }
                }
            }

            @Override
            public void c() {
                if (FoodFavoriteDatabase_Impl.this.f != null) {
                    for (int _i = 0, _size = FoodFavoriteDatabase_Impl.this.f.size(); _i < _size; _i++) {
                        ((k_2.b_2) FoodFavoriteDatabase_Impl.this.f.get(_i)).getClass();
                    }
                }
            }

            @Override
            public void d(final s2.a_2 db) {
                FoodFavoriteDatabase_Impl.this.a = db;
                FoodFavoriteDatabase_Impl.this.j(db);
                if (FoodFavoriteDatabase_Impl.this.f != null) {
                    for (int _i = 0, _size = FoodFavoriteDatabase_Impl.this.f.size(); _i < _size; _i++) {
                        ((k_2.b_2) FoodFavoriteDatabase_Impl.this.f.get(_i)).a(db);
                    }
                }
            }

            @Override
            public void e(final s2.a_2 db) {
                p2.c_2.a(db);
            }

            @Override
            public l_2.b_2 f(final s2.a_2 db) {
                final HashMap<String, p2.d_2.a_2> _columnsFoodFavorite = new HashMap<String, p2.d_2.a_2>(23);
                _columnsFoodFavorite.put(Strings.decode("", ""), new p2.d_2.a_2(1, Strings.decode("", ""), Strings.decode("", ""), null, true, 1));
                _columnsFoodFavorite.put(Strings.decode("", ""), new p2.d_2.a_2(0, Strings.decode("", ""), Strings.decode("", ""), null, true, 1));
                _columnsFoodFavorite.put(Strings.decode("", ""), new p2.d_2.a_2(0, Strings.decode("", ""), Strings.decode("", ""), null, true, 1));
                _columnsFoodFavorite.put(Strings.decode("", ""), new p2.d_2.a_2(0, Strings.decode("", ""), Strings.decode("", ""), null, true, 1));
                _columnsFoodFavorite.put(Strings.decode("", ""), new p2.d_2.a_2(0, Strings.decode("", ""), Strings.decode("", ""), null, true, 1));
                _columnsFoodFavorite.put(Strings.decode("", ""), new p2.d_2.a_2(0, Strings.decode("", ""), Strings.decode("", ""), null, true, 1));
                _columnsFoodFavorite.put(Strings.decode("", ""), new p2.d_2.a_2(0, Strings.decode("", ""), Strings.decode("", ""), null, true, 1));
                _columnsFoodFavorite.put(Strings.decode("", ""), new p2.d_2.a_2(0, Strings.decode("", ""), Strings.decode("", ""), null, true, 1));
                _columnsFoodFavorite.put(Strings.decode("", ""), new p2.d_2.a_2(0, Strings.decode("", ""), Strings.decode("", ""), null, true, 1));
                _columnsFoodFavorite.put(Strings.decode("", ""), new p2.d_2.a_2(0, Strings.decode("", ""), Strings.decode("", ""), null, true, 1));
                _columnsFoodFavorite.put(Strings.decode("", ""), new p2.d_2.a_2(0, Strings.decode("", ""), Strings.decode("", ""), null, true, 1));
                _columnsFoodFavorite.put(Strings.decode("", ""), new p2.d_2.a_2(0, Strings.decode("", ""), Strings.decode("", ""), null, true, 1));
                _columnsFoodFavorite.put(Strings.decode("", ""), new p2.d_2.a_2(0, Strings.decode("", ""), Strings.decode("", ""), null, true, 1));
                _columnsFoodFavorite.put(Strings.decode("", ""), new p2.d_2.a_2(0, Strings.decode("", ""), Strings.decode("", ""), null, true, 1));
                _columnsFoodFavorite.put(Strings.decode("", ""), new p2.d_2.a_2(0, Strings.decode("", ""), Strings.decode("", ""), null, true, 1));
                _columnsFoodFavorite.put(Strings.decode("", ""), new p2.d_2.a_2(0, Strings.decode("", ""), Strings.decode("", ""), null, true, 1));
                _columnsFoodFavorite.put(Strings.decode("", ""), new p2.d_2.a_2(0, Strings.decode("", ""), Strings.decode("", ""), null, true, 1));
                _columnsFoodFavorite.put(Strings.decode("", ""), new p2.d_2.a_2(0, Strings.decode("", ""), Strings.decode("", ""), null, true, 1));
                _columnsFoodFavorite.put(Strings.decode("", ""), new p2.d_2.a_2(0, Strings.decode("", ""), Strings.decode("", ""), null, true, 1));
                _columnsFoodFavorite.put(Strings.decode("", ""), new p2.d_2.a_2(0, Strings.decode("", ""), Strings.decode("", ""), null, true, 1));
                _columnsFoodFavorite.put(Strings.decode("", ""), new p2.d_2.a_2(0, Strings.decode("", ""), Strings.decode("", ""), null, true, 1));
                _columnsFoodFavorite.put(Strings.decode("", ""), new p2.d_2.a_2(0, Strings.decode("", ""), Strings.decode("", ""), null, true, 1));
                // Adds the last column and creates the (empty) foreign key set
                final HashSet _foreignKeysFoodFavorite = IndexUtil.putAndCreateSet(_columnsFoodFavorite, Strings.decode("", ""), new p2.d_2.a_2(0, Strings.decode("", ""), Strings.decode("", ""), null, true, 1), 0);
                final p2.d_2 _infoFoodFavorite = new p2.d_2(Strings.decode("", ""), _columnsFoodFavorite, _foreignKeysFoodFavorite, new HashSet(0));
                final p2.d_2 _existingFoodFavorite = p2.d_2.a(db, Strings.decode("", ""));
                if (!_infoFoodFavorite.equals(_existingFoodFavorite)) {
                    return new l_2.b_2(Strings.decode("", "") + _infoFoodFavorite + Strings.decode("", "") + _existingFoodFavorite, false);
                }
                return new l_2.b_2(null, true);
            }
        }, Strings.decode("", ""), Strings.decode("", ""));
        final r2.b_2.b_3.a_2 _sqliteConfigBuilder = r2.b_2.b_3.a(configuration.b);
        _sqliteConfigBuilder.b = configuration.c;
        _sqliteConfigBuilder.c = _openCallback;
        r2.b_2.b_3 _sqliteConfig = _sqliteConfigBuilder.a();
        final r2.b_2 _helper = configuration.a.a(_sqliteConfig);
        return _helper;
    }

    @Override
    public final List f() {
        return Arrays.asList(new o2.b_2[0]);
    }

    @Override
    public final Set<Class<? extends o2.a_2>> g() {
        final Set<Class<? extends o2.a_2>> _autoMigrationSpecs = new HashSet<Class<? extends o2.a_2>>();
        return _autoMigrationSpecs;
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> h() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(ChallengeFilterDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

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

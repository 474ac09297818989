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

import m1.e0;
import m1.i_2;
import m1.p_2;

import o1.c_2;
import o1.d_2;

import dao.BodyDao;
import dao.BodyDao_Impl;
import dao.ChallengeDao;
import dao.ChallengeDao_Impl;

public final class AppDatabase_Impl extends AppDatabase {
    public volatile ChallengeDao_Impl _challengeDao;

    public volatile BodyDao_Impl _bodyDao;

    @Override
    public final p1.b_2 e(final i_2 configuration) {
        final e0 _openHelper = new e0(configuration, new e0.a_2(8) {
            @Override
            public final void a(final q1.a_2 db) {
                db.j(ActivityHelper.decode("", ""));
                db.j(ActivityHelper.decode("", ""));
                db.j(ActivityHelper.decode("", ""));
                db.j(ActivityHelper.decode("", ""));
            }

            @Override
            public final void f(final q1.a_2 db) {
                c_2.a(db);
            }

            @Override
            public final void b(final q1.a_2 db) {
                db.j(ActivityHelper.decode("", ""));
                db.j(ActivityHelper.decode("", ""));
                if (AppDatabase_Impl.this.f != null) {
                    for (int _i = 0, _size = AppDatabase_Impl.this.f.size(); _i < _size; _i++) {
                        AppDatabase_Impl.this.f.get(_i).getClass();
                    }
                }
            }

            @Override
            public final void d(final q1.a_2 db) {
                AppDatabase_Impl.this.a = db;
                AppDatabase_Impl.this.j(db);
                if (AppDatabase_Impl.this.f != null) {
                    for (int _i = 0, _size = AppDatabase_Impl.this.f.size(); _i < _size; _i++) {
                        AppDatabase_Impl.this.f.get(_i).a(db);
                    }
                }
            }

            @Override
            public final void e() {
            }

            @Override
            public final void c() {
                if (AppDatabase_Impl.this.f != null) {
                    for (int _i = 0, _size = AppDatabase_Impl.this.f.size(); _i < _size; _i++) {
                        AppDatabase_Impl.this.f.get(_i).getClass();
                    }
                }
            }

            // Compares the expected tables with the ones found in the database.
            @Override
            public final e0.b_2 g(final q1.a_2 db) {
                final HashMap<String, d_2.a_2> _columnsFirstTable = new HashMap<String, d_2.a_2>(4);
                _columnsFirstTable.put(ActivityHelper.decode("", ""), new d_2.a_2(1, ActivityHelper.decode("", ""), ActivityHelper.decode("", ""), null, true, 1));
                _columnsFirstTable.put(ActivityHelper.decode("", ""), new d_2.a_2(0, ActivityHelper.decode("", ""), ActivityHelper.decode("", ""), null, true, 1));
                _columnsFirstTable.put(ActivityHelper.decode("", ""), new d_2.a_2(0, ActivityHelper.decode("", ""), ActivityHelper.decode("", ""), null, true, 1));
                _columnsFirstTable.put(ActivityHelper.decode("", ""), new d_2.a_2(0, ActivityHelper.decode("", ""), ActivityHelper.decode("", ""), null, true, 1));
                final HashSet _foreignKeysFirstTable = new HashSet<>(0);
                final HashSet _indicesFirstTable = new HashSet<>(0);
                final d_2 _infoFirstTable = new d_2(ActivityHelper.decode("", ""), _columnsFirstTable, _foreignKeysFirstTable, _indicesFirstTable);
                final d_2 _existingFirstTable = d_2.a(db, ActivityHelper.decode("", ""));
                if (!_infoFirstTable.equals(_existingFirstTable)) {
                    return new e0.b_2(false, ActivityHelper.decode("", "") + _infoFirstTable + ActivityHelper.decode("", "") + _existingFirstTable);
                }
                final HashMap<String, d_2.a_2> _columnsSecondTable = new HashMap<String, d_2.a_2>(12);
                _columnsSecondTable.put(ActivityHelper.decode("", ""), new d_2.a_2(1, ActivityHelper.decode("", ""), ActivityHelper.decode("", ""), null, true, 1));
                _columnsSecondTable.put(ActivityHelper.decode("", ""), new d_2.a_2(0, ActivityHelper.decode("", ""), ActivityHelper.decode("", ""), null, true, 1));
                _columnsSecondTable.put(ActivityHelper.decode("", ""), new d_2.a_2(0, ActivityHelper.decode("", ""), ActivityHelper.decode("", ""), null, true, 1));
                _columnsSecondTable.put(ActivityHelper.decode("", ""), new d_2.a_2(0, ActivityHelper.decode("", ""), ActivityHelper.decode("", ""), null, true, 1));
                _columnsSecondTable.put(ActivityHelper.decode("", ""), new d_2.a_2(0, ActivityHelper.decode("", ""), ActivityHelper.decode("", ""), null, true, 1));
                _columnsSecondTable.put(ActivityHelper.decode("", ""), new d_2.a_2(0, ActivityHelper.decode("", ""), ActivityHelper.decode("", ""), null, true, 1));
                _columnsSecondTable.put(ActivityHelper.decode("", ""), new d_2.a_2(0, ActivityHelper.decode("", ""), ActivityHelper.decode("", ""), null, true, 1));
                _columnsSecondTable.put(ActivityHelper.decode("", ""), new d_2.a_2(0, ActivityHelper.decode("", ""), ActivityHelper.decode("", ""), null, true, 1));
                _columnsSecondTable.put(ActivityHelper.decode("", ""), new d_2.a_2(0, ActivityHelper.decode("", ""), ActivityHelper.decode("", ""), null, true, 1));
                _columnsSecondTable.put(ActivityHelper.decode("", ""), new d_2.a_2(0, ActivityHelper.decode("", ""), ActivityHelper.decode("", ""), null, true, 1));
                _columnsSecondTable.put(ActivityHelper.decode("", ""), new d_2.a_2(0, ActivityHelper.decode("", ""), ActivityHelper.decode("", ""), null, true, 1));
                _columnsSecondTable.put(ActivityHelper.decode("", ""), new d_2.a_2(0, ActivityHelper.decode("", ""), ActivityHelper.decode("", ""), null, true, 1));
                final HashSet _foreignKeysSecondTable = new HashSet<>(0);
                final HashSet _indicesSecondTable = new HashSet<>(0);
                final d_2 _infoSecondTable = new d_2(ActivityHelper.decode("", ""), _columnsSecondTable, _foreignKeysSecondTable, _indicesSecondTable);
                final d_2 _existingSecondTable = d_2.a(db, ActivityHelper.decode("", ""));
                if (!_infoSecondTable.equals(_existingSecondTable)) {
                    return new e0.b_2(false, ActivityHelper.decode("", "") + _infoSecondTable + ActivityHelper.decode("", "") + _existingSecondTable);
                }
                return new e0.b_2(true, null);
            }
        }, ActivityHelper.decode("", ""), ActivityHelper.decode("", ""));
        final Context _context = configuration.b;
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final p1.b_2.b_3 _sqliteConfig = new p1.b_2.b_3(_context, configuration.c, _openHelper,
                false);
        return configuration.a.a(_sqliteConfig);
    }

    @Override
    public final p_2 d() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new p_2(this, _shadowTablesMap, _viewTables, ActivityHelper.decode("", ""),
                ActivityHelper.decode("", ""));
    }

    @Override
    public final List<n1.b_2> f() {
        return Arrays.asList();
    }

    @Override
    public final Set<Class<? extends n1.a_2>> g() {
        final HashSet<Class<? extends n1.a_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends n1.a_2>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> h() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(ChallengeDao.class, Collections.emptyList());
        _typeConvertersMap.put(BodyDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final BodyDao getBodyDao() {
        if (_bodyDao != null) {
            return _bodyDao;
        } else {
            synchronized (this) {
                if (_bodyDao == null) {
                    _bodyDao = new BodyDao_Impl(this);
                }
                return _bodyDao;
            }
        }
    }

    @Override
    public final ChallengeDao getChallengeDao() {
        if (_challengeDao != null) {
            return _challengeDao;
        } else {
            synchronized (this) {
                if (_challengeDao == null) {
                    _challengeDao = new ChallengeDao_Impl(this);
                }
                return _challengeDao;
            }
        }
    }
}

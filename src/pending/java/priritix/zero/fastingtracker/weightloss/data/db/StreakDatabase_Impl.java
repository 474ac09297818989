package priritix.zero.fastingtracker.weightloss.data.db;

import app.data.dao.StreakEntryDao;
import app.data.dao.StreakEntryDaoImpl;

import schema.IndexUtil;
import n2.h_2;
import n2.k_2;
import n2.l_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class StreakDatabase_Impl extends StreakDatabase {
    public volatile StreakEntryDaoImpl streakDao;

    @Override
    public final r2.b_2 e(n2.b_2 config) {
        l_2 _openCallback = new l_2(config, new l_2.a_2(1) {
            @Override
            public final void a(s2.a_2 db) {
                db.m(b3.b_2.b("",
                        ""));
                db.m(b3.b_2.b("",
                        ""));
                db.m(b3.b_2.b("",
                        ""));
            }

            @Override
            public final void b(s2.a_2 db) {
                db.m(b3.b_2.b("", ""));
                final ArrayList _callbacks = StreakDatabase_Impl.this.f;
                if (_callbacks != null) {
                    int size = _callbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((k_2.b_2) StreakDatabase_Impl.this.f.get(i)).getClass();
                    }
                }
            }

            @Override
            public final void c() {
                final ArrayList _callbacks = StreakDatabase_Impl.this.f;
                if (_callbacks != null) {
                    int size = _callbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((k_2.b_2) StreakDatabase_Impl.this.f.get(i)).getClass();
                    }
                }
            }

            @Override
            public final void d(s2.a_2 db) {
                StreakDatabase_Impl.this.a = db;
                StreakDatabase_Impl.this.j(db);
                final ArrayList _callbacks = StreakDatabase_Impl.this.f;
                if (_callbacks != null) {
                    int size = _callbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((k_2.b_2) StreakDatabase_Impl.this.f.get(i)).a(db);
                    }
                }
            }

            @Override
            public final void e(s2.a_2 db) {
                p2.c_2.a(db);
            }

            @Override
            public final l_2.b_2 f(s2.a_2 db) {
                final HashMap _columns = new HashMap<>(11);
                _columns.put(b3.b_2.b("", ""),
                        new p2.d_2.a_2(1, b3.b_2.b("", ""), b3.b_2.b("", ""), null,
                        true, 1));
                _columns.put(b3.b_2.b("", ""),
                        new p2.d_2.a_2(0, b3.b_2.b("", ""), b3.b_2.b("", ""), null,
                        true, 1));
                _columns.put(b3.b_2.b("", ""),
                        new p2.d_2.a_2(0, b3.b_2.b("", ""), b3.b_2.b("", ""), null,
                        true, 1));
                _columns.put(b3.b_2.b("", ""),
                        new p2.d_2.a_2(0, b3.b_2.b("", ""), b3.b_2.b("", ""),
                        null, true, 1));
                _columns.put(b3.b_2.b("", ""),
                        new p2.d_2.a_2(0, b3.b_2.b("", ""),
                        b3.b_2.b("", ""), null, true, 1));
                _columns.put(b3.b_2.b("", ""),
                        new p2.d_2.a_2(0, b3.b_2.b("", ""),
                        b3.b_2.b("", ""), null, true, 1));
                _columns.put(b3.b_2.b("", ""),
                        new p2.d_2.a_2(0, b3.b_2.b("", ""), b3.b_2.b("", ""),
                        null, true, 1));
                _columns.put(b3.b_2.b("", ""),
                        new p2.d_2.a_2(0, b3.b_2.b("", ""),
                        b3.b_2.b("", ""), null, true, 1));
                _columns.put(b3.b_2.b("", ""),
                        new p2.d_2.a_2(0, b3.b_2.b("", ""), b3.b_2.b("", ""), null,
                        true, 1));
                _columns.put(b3.b_2.b("", ""),
                        new p2.d_2.a_2(0, b3.b_2.b("", ""), b3.b_2.b("", ""),
                        null, true, 1));
                final HashSet _foreignKeys = IndexUtil.putColumn(_columns, b3.b_2.b("", ""),
                        new p2.d_2.a_2(0, b3.b_2.b("", ""),
                        b3.b_2.b("", ""), null, true, 1), 0);
                final HashSet _indices = new HashSet<>(0);
                final p2.d_2 _info = new p2.d_2(b3.b_2.b("", ""), _columns, _foreignKeys, _indices);
                final p2.d_2 _existing = p2.d_2.a(db, b3.b_2.b("", ""));
                if (!_info.equals(_existing)) {
                    return new l_2.b_2(b3.b_2.b("",
                            "") + _info + b3.b_2.b("", "") + _existing, false);
                }
                return new l_2.b_2(null, true);
            }
        }, b3.b_2.b("", ""),
                b3.b_2.b("", ""));
        final r2.b_2.b_3.a_2 _builder = r2.b_2.b_3.a(config.b);
        _builder.b = config.c;
        _builder.c = _openCallback;
        final r2.b_2.b_3 _sqliteConfig = _builder.a();
        return config.a.a(_sqliteConfig);
    }

    @Override
    public final h_2 d() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new h_2(this, _shadowTablesMap, _viewTables, b3.b_2.b("", ""));
    }

    @Override
    public final List f() {
        return Arrays.asList(new o2.b_2[0]);
    }

    @Override
    public final Set<Class<? extends o2.a_2>> g() {
        return new HashSet<Class<? extends o2.a_2>>();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> h() {
        final HashMap<Class<?>, List<Class<?>>> _dependenciesMap = new HashMap<Class<?>, List<Class<?>>>();
        _dependenciesMap.put(StreakEntryDao.class, Collections.emptyList());
        return _dependenciesMap;
    }

    @Override
    public final StreakEntryDao getStreakDao() {
        if (streakDao != null) {
            return streakDao;
        } else {
            synchronized(this) {
                if(streakDao == null) {
                    streakDao = new StreakEntryDaoImpl(this);
                }
                return streakDao;
            }
        }
    }
}

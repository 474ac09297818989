package priritix.zero.fastingtracker.weightloss.data.db;

import dao.PresetPlanDao;
import dao.PresetPlanDao_Impl;

import helpers.RoomSchemaHelper;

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

import p2.f_2;

import strings.StringDecoder;

public final class PresetPlanDatabase_Impl extends PresetPlanDatabase {
    public static final int ZERO;
    public volatile PresetPlanDao_Impl presetPlanDao;

    static {
        ZERO = 0;
    }

    @Override
    public final h_2 d() {
        return new h_2(this, new HashMap(0), new HashMap(0), StringDecoder.decode("", ""));
    }

    @Override
    public final r2.c_2 e(n2.b_2 config) {
        l_2 openHelper = new l_2(config, new l_2.a_2(1) {
            @Override
            public final void a(s2.a_2 db) {
                db.p(StringDecoder.decode("", ""));
                db.p(StringDecoder.decode("", ""));
                db.p(StringDecoder.decode("", ""));
            }

            @Override
            public final void b(s2.a_2 db) {
                db.p(StringDecoder.decode("", ""));
                if (((k_2) PresetPlanDatabase_Impl.this).f != null) {
                    int size = ((k_2) PresetPlanDatabase_Impl.this).f.size();
                    for (int i = 0; i < size; i++) {
                        ((k_2.b_2) ((k_2) PresetPlanDatabase_Impl.this).f.get(i)).getClass();
                    }
                }
            }

            @Override
            public final void c() {
                if (((k_2) PresetPlanDatabase_Impl.this).f != null) {
                    int size = ((k_2) PresetPlanDatabase_Impl.this).f.size();
                    for (int i = 0; i < size; i++) {
                        ((k_2.b_2) ((k_2) PresetPlanDatabase_Impl.this).f.get(i)).getClass();
                    }
                }
            }

            @Override
            public final void d(s2.a_2 db) {
                ((k_2) PresetPlanDatabase_Impl.this).a = db;
                PresetPlanDatabase_Impl.this.j(db);
                if (((k_2) PresetPlanDatabase_Impl.this).f != null) {
                    int size = ((k_2) PresetPlanDatabase_Impl.this).f.size();
                    for (int i = 0; i < size; i++) {
                        ((k_2.b_2) ((k_2) PresetPlanDatabase_Impl.this).f.get(i)).a(db);
                    }
                }
            }

            @Override
            public final void e(s2.a_2 db) {
                p2.c_2.a(db);
            }

            @Override
            public final l_2.b_2 f(s2.a_2 db) {
                HashMap hashMap = new HashMap(15);
                hashMap.put(StringDecoder.decode("", ""), new f_2.a_2(1, StringDecoder.decode("", ""), StringDecoder.decode("", ""), null, true, 1));
                hashMap.put(StringDecoder.decode("", ""), new f_2.a_2(0, StringDecoder.decode("", ""), StringDecoder.decode("", ""), null, true, 1));
                hashMap.put(StringDecoder.decode("", ""), new f_2.a_2(0, StringDecoder.decode("", ""), StringDecoder.decode("", ""), null, true, 1));
                hashMap.put(StringDecoder.decode("", ""), new f_2.a_2(0, StringDecoder.decode("", ""), StringDecoder.decode("", ""), null, true, 1));
                hashMap.put(StringDecoder.decode("", ""), new f_2.a_2(0, StringDecoder.decode("", ""), StringDecoder.decode("", ""), null, true, 1));
                hashMap.put(StringDecoder.decode("", ""), new f_2.a_2(0, StringDecoder.decode("", ""), StringDecoder.decode("", ""), null, true, 1));
                hashMap.put(StringDecoder.decode("", ""), new f_2.a_2(0, StringDecoder.decode("", ""), StringDecoder.decode("", ""), null, true, 1));
                hashMap.put(StringDecoder.decode("", ""), new f_2.a_2(0, StringDecoder.decode("", ""), StringDecoder.decode("", ""), null, true, 1));
                hashMap.put(StringDecoder.decode("", ""), new f_2.a_2(0, StringDecoder.decode("", ""), StringDecoder.decode("", ""), null, true, 1));
                hashMap.put(StringDecoder.decode("", ""), new f_2.a_2(0, StringDecoder.decode("", ""), StringDecoder.decode("", ""), null, true, 1));
                hashMap.put(StringDecoder.decode("", ""), new f_2.a_2(0, StringDecoder.decode("", ""), StringDecoder.decode("", ""), null, true, 1));
                hashMap.put(StringDecoder.decode("", ""), new f_2.a_2(0, StringDecoder.decode("", ""), StringDecoder.decode("", ""), null, true, 1));
                hashMap.put(StringDecoder.decode("", ""), new f_2.a_2(0, StringDecoder.decode("", ""), StringDecoder.decode("", ""), null, true, 1));
                hashMap.put(StringDecoder.decode("", ""), new f_2.a_2(0, StringDecoder.decode("", ""), StringDecoder.decode("", ""), null, true, 1));
                HashSet hashSet = RoomSchemaHelper.putAndCreateSet(hashMap, StringDecoder.decode("", ""),
                        new f_2.a_2(0, StringDecoder.decode("", ""), StringDecoder.decode("", ""), null, true, 1), 0);
                f_2 expected = new f_2(StringDecoder.decode("", ""), hashMap, hashSet, new HashSet(0));
                f_2 existing = f_2.a(db, StringDecoder.decode("", ""));
                if (expected.equals(existing)) {
                    return new l_2.b_2(null, true);
                }
                return new l_2.b_2(StringDecoder.decode("", "") + expected + StringDecoder.decode("", "") + existing, false);
            }
        }, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        r2.c_2.b_2.a_2 builder = r2.c_2.b_2.a(config.b);
        builder.b = config.c;
        builder.c = openHelper;
        return config.a.a(builder.a());
    }

    @Override
    public final List f() {
        return Arrays.asList(new o2.b_2[0]);
    }

    @Override
    public final Set<Class<? extends o2.a_2>> g() {
        return new HashSet();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> h() {
        HashMap hashMap = new HashMap();
        hashMap.put(PresetPlanDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final PresetPlanDao planDao() {
        PresetPlanDao_Impl dao;
        if (this.presetPlanDao != null) {
            return this.presetPlanDao;
        }
        synchronized (this) {
            if (this.presetPlanDao == null) {
                this.presetPlanDao = new PresetPlanDao_Impl(this);
            }
            dao = this.presetPlanDao;
        }
        return dao;
    }
}

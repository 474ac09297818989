package app.data.dao;

import android.database.Cursor;

import priritix.zero.fastingtracker.weightloss.data.db.AppDatabase_Impl;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import app.model.WeightModel;
import util.Strings;

public final class PageDaoImpl implements WeightEntryDao {
    public final AppDatabase_Impl database;

    public final WeightEntryInsertAdapter insertAdapter;

    public final WeightEntryDeleteAllStatement deleteStatement;

    public PageDaoImpl(AppDatabase_Impl appDatabase) {
        this.database = appDatabase;
        insertAdapter = new WeightEntryInsertAdapter(appDatabase);
        new AtomicBoolean(false);
        deleteStatement = new WeightEntryDeleteAllStatement(appDatabase);
    }

    @Override
    public void deleteAll() {
        database.b();
        s2.e_2 acquire = deleteStatement.a();
        database.c();
        try {
            acquire.b();
            database.l();
        } finally {
            database.i();
            deleteStatement.c(acquire);
        }
    }

    @Override
    public void insertAll(ArrayList arrayList) {
        database.b();
        database.c();
        try {
            insertAdapter.e(arrayList);
            database.l();
        } finally {
            database.i();
        }
    }

    @Override
    public WeightModel getById(long j) {
        boolean z = true;
        n2.m_2 createQuery = SqlQueryFactory.createQuery(1, "", "", "", "");
        createQuery.G(1, j);
        database.b();
        Cursor query = database.k(createQuery);
        WeightModel weightModel = null;
        try {
            int columnIndexOrThrow = p2.b_2.a(query, Strings.join("", ""));
            int columnIndexOrThrow2 = p2.b_2.a(query, Strings.join("", ""));
            int columnIndexOrThrow3 = p2.b_2.a(query, Strings.join("", ""));
            int columnIndexOrThrow4 = p2.b_2.a(query, Strings.join("", ""));
            if (query.moveToFirst()) {
                long j2 = query.getLong(columnIndexOrThrow);
                float f = query.getFloat(columnIndexOrThrow2);
                if (query.getInt(columnIndexOrThrow3) == 0) {
                    z = false;
                }
                weightModel = new WeightModel(j2, f, z, query.getLong(columnIndexOrThrow4));
            }
        } finally {
            query.close();
            createQuery.c();
        }
        return weightModel;
    }

    @Override
    public WeightModel getLatest() {
        boolean z = false;
        n2.m_2 createQuery = SqlQueryFactory.createQuery(0, "", "", "", "");
        database.b();
        Cursor query = database.k(createQuery);
        WeightModel weightModel = null;
        try {
            int columnIndexOrThrow = p2.b_2.a(query, Strings.join("", ""));
            int columnIndexOrThrow2 = p2.b_2.a(query, Strings.join("", ""));
            int columnIndexOrThrow3 = p2.b_2.a(query, Strings.join("", ""));
            int columnIndexOrThrow4 = p2.b_2.a(query, Strings.join("", ""));
            if (query.moveToFirst()) {
                long j = query.getLong(columnIndexOrThrow);
                float f = query.getFloat(columnIndexOrThrow2);
                if (query.getInt(columnIndexOrThrow3) != 0) {
                    z = true;
                }
                weightModel = new WeightModel(j, f, z, query.getLong(columnIndexOrThrow4));
            }
        } finally {
            query.close();
            createQuery.c();
        }
        return weightModel;
    }

    @Override
    public WeightModel getAfter(long j) {
        boolean z = true;
        n2.m_2 createQuery = SqlQueryFactory.createQuery(1, "", "", "", "");
        createQuery.G(1, j);
        database.b();
        Cursor query = database.k(createQuery);
        WeightModel weightModel = null;
        try {
            int columnIndexOrThrow = p2.b_2.a(query, Strings.join("", ""));
            int columnIndexOrThrow2 = p2.b_2.a(query, Strings.join("", ""));
            int columnIndexOrThrow3 = p2.b_2.a(query, Strings.join("", ""));
            int columnIndexOrThrow4 = p2.b_2.a(query, Strings.join("", ""));
            if (query.moveToFirst()) {
                long j2 = query.getLong(columnIndexOrThrow);
                float f = query.getFloat(columnIndexOrThrow2);
                if (query.getInt(columnIndexOrThrow3) == 0) {
                    z = false;
                }
                weightModel = new WeightModel(j2, f, z, query.getLong(columnIndexOrThrow4));
            }
        } finally {
            query.close();
            createQuery.c();
        }
        return weightModel;
    }

    @Override
    public ArrayList<WeightModel> getRange(long j, long j2) {
        n2.m_2 createQuery = SqlQueryFactory.createQuery(2, "", "", "", "");
        createQuery.G(1, j);
        createQuery.G(2, j2);
        database.b();
        Cursor query = database.k(createQuery);
        ArrayList<WeightModel> arrayList;
        try {
            int columnIndexOrThrow = p2.b_2.a(query, Strings.join("", ""));
            int columnIndexOrThrow2 = p2.b_2.a(query, Strings.join("", ""));
            int columnIndexOrThrow3 = p2.b_2.a(query, Strings.join("", ""));
            int columnIndexOrThrow4 = p2.b_2.a(query, Strings.join("", ""));
            arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                arrayList.add(new WeightModel(query.getLong(columnIndexOrThrow), query.getFloat(columnIndexOrThrow2), query.getInt(columnIndexOrThrow3) != 0, query.getLong(columnIndexOrThrow4)));
            }
        } finally {
            query.close();
            createQuery.c();
        }
        return arrayList;
    }

    @Override
    public WeightModel getFirst() {
        boolean z = false;
        n2.m_2 createQuery = SqlQueryFactory.createQuery(0, "", "", "", "");
        database.b();
        Cursor query = database.k(createQuery);
        WeightModel weightModel = null;
        try {
            int columnIndexOrThrow = p2.b_2.a(query, Strings.join("", ""));
            int columnIndexOrThrow2 = p2.b_2.a(query, Strings.join("", ""));
            int columnIndexOrThrow3 = p2.b_2.a(query, Strings.join("", ""));
            int columnIndexOrThrow4 = p2.b_2.a(query, Strings.join("", ""));
            if (query.moveToFirst()) {
                long j = query.getLong(columnIndexOrThrow);
                float f = query.getFloat(columnIndexOrThrow2);
                if (query.getInt(columnIndexOrThrow3) != 0) {
                    z = true;
                }
                weightModel = new WeightModel(j, f, z, query.getLong(columnIndexOrThrow4));
            }
        } finally {
            query.close();
            createQuery.c();
        }
        return weightModel;
    }

    @Override
    public WeightModel getAtTime(long j) {
        boolean z = true;
        n2.m_2 createQuery = SqlQueryFactory.createQuery(1, "", "", "", "");
        createQuery.G(1, j);
        database.b();
        Cursor query = database.k(createQuery);
        WeightModel weightModel = null;
        try {
            int columnIndexOrThrow = p2.b_2.a(query, Strings.join("", ""));
            int columnIndexOrThrow2 = p2.b_2.a(query, Strings.join("", ""));
            int columnIndexOrThrow3 = p2.b_2.a(query, Strings.join("", ""));
            int columnIndexOrThrow4 = p2.b_2.a(query, Strings.join("", ""));
            if (query.moveToFirst()) {
                long j2 = query.getLong(columnIndexOrThrow);
                float f = query.getFloat(columnIndexOrThrow2);
                if (query.getInt(columnIndexOrThrow3) == 0) {
                    z = false;
                }
                weightModel = new WeightModel(j2, f, z, query.getLong(columnIndexOrThrow4));
            }
        } finally {
            query.close();
            createQuery.c();
        }
        return weightModel;
    }

    @Override
    public ArrayList<WeightModel> getAllAsc() {
        n2.m_2 createQuery = SqlQueryFactory.createQuery(0, "", "", "", "");
        database.b();
        Cursor query = database.k(createQuery);
        ArrayList<WeightModel> arrayList;
        try {
            int columnIndexOrThrow = p2.b_2.a(query, Strings.join("", ""));
            int columnIndexOrThrow2 = p2.b_2.a(query, Strings.join("", ""));
            int columnIndexOrThrow3 = p2.b_2.a(query, Strings.join("", ""));
            int columnIndexOrThrow4 = p2.b_2.a(query, Strings.join("", ""));
            arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                arrayList.add(new WeightModel(query.getLong(columnIndexOrThrow), query.getFloat(columnIndexOrThrow2), query.getInt(columnIndexOrThrow3) != 0, query.getLong(columnIndexOrThrow4)));
            }
        } finally {
            query.close();
            createQuery.c();
        }
        return arrayList;
    }

    @Override
    public ArrayList<WeightModel> getAllDesc() {
        n2.m_2 createQuery = SqlQueryFactory.createQuery(0, "", "", "", "");
        database.b();
        Cursor query = database.k(createQuery);
        ArrayList<WeightModel> arrayList;
        try {
            int columnIndexOrThrow = p2.b_2.a(query, Strings.join("", ""));
            int columnIndexOrThrow2 = p2.b_2.a(query, Strings.join("", ""));
            int columnIndexOrThrow3 = p2.b_2.a(query, Strings.join("", ""));
            int columnIndexOrThrow4 = p2.b_2.a(query, Strings.join("", ""));
            arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                arrayList.add(new WeightModel(query.getLong(columnIndexOrThrow), query.getFloat(columnIndexOrThrow2), query.getInt(columnIndexOrThrow3) != 0, query.getLong(columnIndexOrThrow4)));
            }
        } finally {
            query.close();
            createQuery.c();
        }
        return arrayList;
    }

    @Override
    public void insert(WeightModel weightModel) {
        database.b();
        database.c();
        try {
            insertAdapter.f(weightModel);
            database.l();
        } finally {
            database.i();
        }
    }
}

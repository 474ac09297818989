package app.data.dao;

import android.database.Cursor;

import app.model.ChallengeModel;
import app.util.Strings;

import priritix.zero.fastingtracker.weightloss.data.db.ChallengeDatabase_Impl;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ChallengeDaoImpl implements SessionDao {
    public final ChallengeDatabase_Impl database;

    public final DeleteAllStatement deletionAdapter;

    public final SessionInsertAdapter insertionAdapter;

    public ChallengeDaoImpl(ChallengeDatabase_Impl database) {
        this.database = database;
        this.insertionAdapter = new SessionInsertAdapter(database);
        new AtomicBoolean(false);
        this.deletionAdapter = new DeleteAllStatement(database);
    }

    @Override
    public void deleteAll() {
        this.database.b();
        s2.e_2 statement = this.deletionAdapter.a();
        this.database.c();
        try {
            statement.b();
            this.database.l();
        } finally {
            this.database.i();
            this.deletionAdapter.c(statement);
        }
    }

    @Override
    public ArrayList getCompletedSessions() {
        n2.m_2 query = SqlQueryFactory.createQuery(0, "", "", "", "");
        this.database.b();
        Cursor cursor = this.database.k(query);
        try {
            int columnIndex1 = p2.b_2.a(cursor, Strings.get("", ""));
            int columnIndex2 = p2.b_2.a(cursor, Strings.get("", ""));
            int columnIndex3 = p2.b_2.a(cursor, Strings.get("", ""));
            int columnIndex4 = p2.b_2.a(cursor, Strings.get("", ""));
            int columnIndex5 = p2.b_2.a(cursor, Strings.get("", ""));
            int columnIndex6 = p2.b_2.a(cursor, Strings.get("", ""));
            int columnIndex7 = p2.b_2.a(cursor, Strings.get("", ""));
            int columnIndex8 = p2.b_2.a(cursor, Strings.get("", ""));
            int columnIndex9 = p2.b_2.a(cursor, Strings.get("", ""));
            int columnIndex10 = p2.b_2.a(cursor, Strings.get("", ""));
            int columnIndex11 = p2.b_2.a(cursor, Strings.get("", ""));
            int columnIndex12 = p2.b_2.a(cursor, Strings.get("", ""));
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(new ChallengeModel(cursor.getLong(columnIndex1), cursor.getInt(columnIndex2), cursor.getLong(columnIndex3), cursor.getLong(columnIndex4), cursor.getLong(columnIndex5), cursor.getInt(columnIndex6), cursor.getInt(columnIndex7), cursor.getInt(columnIndex8), cursor.getLong(columnIndex9), cursor.getLong(columnIndex10), cursor.isNull(columnIndex11) ? null : cursor.getString(columnIndex11), cursor.isNull(columnIndex12) ? null : cursor.getString(columnIndex12)));
            }
            return arrayList;
        } finally {
            cursor.close();
            query.c();
        }
    }

    @Override
    public ArrayList getSessions() {
        n2.m_2 query = SqlQueryFactory.createQuery(0, "", "", "", "");
        this.database.b();
        Cursor cursor = this.database.k(query);
        try {
            int columnIndex1 = p2.b_2.a(cursor, Strings.get("", ""));
            int columnIndex2 = p2.b_2.a(cursor, Strings.get("", ""));
            int columnIndex3 = p2.b_2.a(cursor, Strings.get("", ""));
            int columnIndex4 = p2.b_2.a(cursor, Strings.get("", ""));
            int columnIndex5 = p2.b_2.a(cursor, Strings.get("", ""));
            int columnIndex6 = p2.b_2.a(cursor, Strings.get("", ""));
            int columnIndex7 = p2.b_2.a(cursor, Strings.get("", ""));
            int columnIndex8 = p2.b_2.a(cursor, Strings.get("", ""));
            int columnIndex9 = p2.b_2.a(cursor, Strings.get("", ""));
            int columnIndex10 = p2.b_2.a(cursor, Strings.get("", ""));
            int columnIndex11 = p2.b_2.a(cursor, Strings.get("", ""));
            int columnIndex12 = p2.b_2.a(cursor, Strings.get("", ""));
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                ChallengeModel challengeEntity =
                        new ChallengeModel(cursor.getLong(columnIndex1), cursor.getInt(columnIndex2), cursor.getLong(columnIndex3), cursor.getLong(columnIndex4), cursor.getLong(columnIndex5), cursor.getInt(columnIndex6), cursor.getInt(columnIndex7), cursor.getInt(columnIndex8), cursor.getLong(columnIndex9), cursor.getLong(columnIndex10), cursor.isNull(columnIndex11) ? null : cursor.getString(columnIndex11), cursor.isNull(columnIndex12) ? null : cursor.getString(columnIndex12));
                arrayList.add(challengeEntity);
            }
            return arrayList;
        } finally {
            cursor.close();
            query.c();
        }
    }

    @Override
    public ArrayList getSessionsSorted() {
        n2.m_2 query = SqlQueryFactory.createQuery(0, "", "", "", "");
        this.database.b();
        Cursor cursor = this.database.k(query);
        try {
            int columnIndex1 = p2.b_2.a(cursor, Strings.get("", ""));
            int columnIndex2 = p2.b_2.a(cursor, Strings.get("", ""));
            int columnIndex3 = p2.b_2.a(cursor, Strings.get("", ""));
            int columnIndex4 = p2.b_2.a(cursor, Strings.get("", ""));
            int columnIndex5 = p2.b_2.a(cursor, Strings.get("", ""));
            int columnIndex6 = p2.b_2.a(cursor, Strings.get("", ""));
            int columnIndex7 = p2.b_2.a(cursor, Strings.get("", ""));
            int columnIndex8 = p2.b_2.a(cursor, Strings.get("", ""));
            int columnIndex9 = p2.b_2.a(cursor, Strings.get("", ""));
            int columnIndex10 = p2.b_2.a(cursor, Strings.get("", ""));
            int columnIndex11 = p2.b_2.a(cursor, Strings.get("", ""));
            int columnIndex12 = p2.b_2.a(cursor, Strings.get("", ""));
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(new ChallengeModel(cursor.getLong(columnIndex1), cursor.getInt(columnIndex2), cursor.getLong(columnIndex3), cursor.getLong(columnIndex4), cursor.getLong(columnIndex5), cursor.getInt(columnIndex6), cursor.getInt(columnIndex7), cursor.getInt(columnIndex8), cursor.getLong(columnIndex9), cursor.getLong(columnIndex10), cursor.isNull(columnIndex11) ? null : cursor.getString(columnIndex11), cursor.isNull(columnIndex12) ? null : cursor.getString(columnIndex12)));
            }
            return arrayList;
        } finally {
            cursor.close();
            query.c();
        }
    }

    @Override
    public void insert(ChallengeModel challengeEntity) {
        this.database.b();
        this.database.c();
        try {
            this.insertionAdapter.f(challengeEntity);
            this.database.l();
        } finally {
            this.database.i();
        }
    }

    @Override
    public void insertAll(ArrayList arrayList) {
        this.database.b();
        this.database.c();
        try {
            this.insertionAdapter.e(arrayList);
            this.database.l();
        } finally {
            this.database.i();
        }
    }
}

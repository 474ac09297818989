package app.data.dao;

import android.database.Cursor;

import app.cursor.CursorColumns;
import app.db.StatementWrapper;
import app.model.HungerLog;
import app.sql.DatabaseHandle;
import app.sql.SqlQuery;
import app.sql.StatementPool;
import app.text.Strings;
import app.types.HungerType;
import priritix.zero.fastingtracker.weightloss.data.db.HungerTrackerDatabase_Impl;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicBoolean;

public final class FastingSessionDao_Impl implements FastingSessionDao {
    public final HungerTrackerDatabase_Impl database;
    public final HungerLogInsertAdapter insertAdapter;
    public final DeleteAllSessionsQuery deleteAllQuery;
    public final FastingConverters converters;

    public FastingSessionDao_Impl(HungerTrackerDatabase_Impl database) {
        this.converters = new FastingConverters();
        this.database = database;
        this.insertAdapter = new HungerLogInsertAdapter(this, database);
        new AtomicBoolean(false);
        this.deleteAllQuery = new DeleteAllSessionsQuery(database);
    }

    @Override
    public void deleteAll() {
        DatabaseHandle db = this.database;
        db.assertNotMainThread();
        StatementPool query = this.deleteAllQuery;
        StatementWrapper stmt = query.acquire();
        db.beginTransaction();

        try {
            stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            query.release(stmt);
        }
    }

    @Override
    public ArrayList<HungerLog> findInRange(long startTime, int deleteFlag, int typeCode, long endTime) {
        SqlQuery query = SqlQueryFactory.createQuery(5,
                "", "", "", "");

        query.bindLong(1, startTime);
        query.bindLong(2, endTime);
        query.bindLong(3, typeCode);
        query.bindLong(4, typeCode);
        query.bindLong(5, deleteFlag);

        DatabaseHandle db = this.database;
        db.assertNotMainThread();
        Cursor cursor = db.query(query);

        try {
            int colRecordId = CursorColumns.columnIndex(cursor, Strings.resolve("", ""));
            int colSymptomTypes = CursorColumns.columnIndex(cursor, Strings.resolve("", ""));
            int colHungerType = CursorColumns.columnIndex(cursor, Strings.resolve("", ""));
            int colDate = CursorColumns.columnIndex(cursor, Strings.resolve("", ""));
            int colEndDate = CursorColumns.columnIndex(cursor, Strings.resolve("", ""));
            int colNote = CursorColumns.columnIndex(cursor, Strings.resolve("", ""));
            int colIsDelete = CursorColumns.columnIndex(cursor, Strings.resolve("", ""));
            int colDurationHours = CursorColumns.columnIndex(cursor, Strings.resolve("", ""));
            int colOtherInfo = CursorColumns.columnIndex(cursor, Strings.resolve("", ""));

            ArrayList<HungerLog> logs = new ArrayList<>(cursor.getCount());

            while (cursor.moveToNext()) {
                long recordId = cursor.getLong(colRecordId);
                HashSet symptomTypes = FastingConverters.parseSymptomTypes(
                        cursor.isNull(colSymptomTypes) ? null : cursor.getString(colSymptomTypes));

                HungerType hungerType = FastingConverters.parseHungerType(
                        cursor.isNull(colHungerType) ? null : cursor.getString(colHungerType));

                long date = cursor.getLong(colDate);
                long endDate = cursor.getLong(colEndDate);
                String note = cursor.isNull(colNote) ? null : cursor.getString(colNote);
                int isDelete = cursor.getInt(colIsDelete);
                long durationHours = cursor.getLong(colDurationHours);
                String otherInfo = cursor.isNull(colOtherInfo) ? null : cursor.getString(colOtherInfo);

                logs.add(new HungerLog(recordId, symptomTypes, hungerType, date, endDate, note, isDelete, durationHours, otherInfo));
            }

            return logs;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public ArrayList<HungerLog> getAll() {
        SqlQuery query = SqlQueryFactory.createQuery(0,
                "", "", "", "");

        DatabaseHandle db = this.database;
        db.assertNotMainThread();

        Cursor cursor = db.query(query);

        try {
            int colRecordId = CursorColumns.columnIndex(cursor, Strings.resolve("", ""));
            int colSymptomTypes = CursorColumns.columnIndex(cursor, Strings.resolve("", ""));
            int colHungerType = CursorColumns.columnIndex(cursor, Strings.resolve("", ""));
            int colDate = CursorColumns.columnIndex(cursor, Strings.resolve("", ""));
            int colEndDate = CursorColumns.columnIndex(cursor, Strings.resolve("", ""));
            int colNote = CursorColumns.columnIndex(cursor, Strings.resolve("", ""));
            int colIsDelete = CursorColumns.columnIndex(cursor, Strings.resolve("", ""));
            int colDurationHours = CursorColumns.columnIndex(cursor, Strings.resolve("", ""));
            int colOtherInfo = CursorColumns.columnIndex(cursor, Strings.resolve("", ""));

            ArrayList<HungerLog> logs = new ArrayList<>(cursor.getCount());

            while (cursor.moveToNext()) {
                long recordId = cursor.getLong(colRecordId);
                HashSet symptomTypes = FastingConverters.parseSymptomTypes(
                        cursor.isNull(colSymptomTypes) ? null : cursor.getString(colSymptomTypes));

                HungerType hungerType = FastingConverters.parseHungerType(
                        cursor.isNull(colHungerType) ? null : cursor.getString(colHungerType));

                long date = cursor.getLong(colDate);
                long endDate = cursor.getLong(colEndDate);
                String note = cursor.isNull(colNote) ? null : cursor.getString(colNote);
                int isDelete = cursor.getInt(colIsDelete);
                long durationHours = cursor.getLong(colDurationHours);
                String otherInfo = cursor.isNull(colOtherInfo) ? null : cursor.getString(colOtherInfo);

                logs.add(new HungerLog(recordId, symptomTypes, hungerType, date, endDate, note, isDelete, durationHours, otherInfo));
            }

            return logs;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public ArrayList<HungerLog> findByStatusAndRange(int deleteFlag, int typeCode) {
        SqlQuery query = SqlQueryFactory.createQuery(3,
                "", "", "", "");

        query.bindLong(1, typeCode);
        query.bindLong(2, typeCode);
        query.bindLong(3, deleteFlag);

        DatabaseHandle db = this.database;
        db.assertNotMainThread();
        Cursor cursor = db.query(query);

        try {
            int colRecordId = CursorColumns.columnIndex(cursor, Strings.resolve("", ""));
            int colSymptomTypes = CursorColumns.columnIndex(cursor, Strings.resolve("", ""));
            int colHungerType = CursorColumns.columnIndex(cursor, Strings.resolve("", ""));
            int colDate = CursorColumns.columnIndex(cursor, Strings.resolve("", ""));
            int colEndDate = CursorColumns.columnIndex(cursor, Strings.resolve("", ""));
            int colNote = CursorColumns.columnIndex(cursor, Strings.resolve("", ""));
            int colIsDelete = CursorColumns.columnIndex(cursor, Strings.resolve("", ""));
            int colDurationHours = CursorColumns.columnIndex(cursor, Strings.resolve("", ""));
            int colOtherInfo = CursorColumns.columnIndex(cursor, Strings.resolve("", ""));

            ArrayList<HungerLog> logs = new ArrayList<>(cursor.getCount());

            while (cursor.moveToNext()) {
                long recordId = cursor.getLong(colRecordId);
                HashSet symptomTypes = FastingConverters.parseSymptomTypes(
                        cursor.isNull(colSymptomTypes) ? null : cursor.getString(colSymptomTypes));

                HungerType hungerType = FastingConverters.parseHungerType(
                        cursor.isNull(colHungerType) ? null : cursor.getString(colHungerType));

                long date = cursor.getLong(colDate);
                long endDate = cursor.getLong(colEndDate);
                String note = cursor.isNull(colNote) ? null : cursor.getString(colNote);
                int isDelete = cursor.getInt(colIsDelete);
                long durationHours = cursor.getLong(colDurationHours);
                String otherInfo = cursor.isNull(colOtherInfo) ? null : cursor.getString(colOtherInfo);

                logs.add(new HungerLog(recordId, symptomTypes, hungerType, date, endDate, note, isDelete, durationHours, otherInfo));
            }
            return logs;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public void insert(HungerLog log) {
        DatabaseHandle db = this.database;
        db.assertNotMainThread();
        db.beginTransaction();

        try {
            this.insertAdapter.insert(log);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void insertAll(ArrayList<HungerLog> logs) {
        DatabaseHandle db = this.database;
        db.assertNotMainThread();
        db.beginTransaction();

        try {
            this.insertAdapter.insertAll(logs);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public ArrayList<HungerLog> findByStatus(int typeCode) {
        SqlQuery query = SqlQueryFactory.createQuery(2,
                "", "", "", "");

        query.bindLong(1, typeCode);
        query.bindLong(2, typeCode);

        DatabaseHandle db = this.database;
        db.assertNotMainThread();

        Cursor cursor = db.query(query);

        try {
            int colRecordId = CursorColumns.columnIndex(cursor, Strings.resolve("", ""));
            int colSymptomTypes = CursorColumns.columnIndex(cursor, Strings.resolve("", ""));
            int colHungerType = CursorColumns.columnIndex(cursor, Strings.resolve("", ""));
            int colDate = CursorColumns.columnIndex(cursor, Strings.resolve("", ""));
            int colEndDate = CursorColumns.columnIndex(cursor, Strings.resolve("", ""));
            int colNote = CursorColumns.columnIndex(cursor, Strings.resolve("", ""));
            int colIsDelete = CursorColumns.columnIndex(cursor, Strings.resolve("", ""));
            int colDurationHours = CursorColumns.columnIndex(cursor, Strings.resolve("", ""));
            int colOtherInfo = CursorColumns.columnIndex(cursor, Strings.resolve("", ""));

            ArrayList<HungerLog> logs = new ArrayList<>(cursor.getCount());

            while (cursor.moveToNext()) {
                long recordId = cursor.getLong(colRecordId);
                HashSet symptomTypes = FastingConverters.parseSymptomTypes(
                        cursor.isNull(colSymptomTypes) ? null : cursor.getString(colSymptomTypes));
                HungerType hungerType = FastingConverters.parseHungerType(
                        cursor.isNull(colHungerType) ? null : cursor.getString(colHungerType));
                long metric1 = cursor.getLong(colDate);
                long metric2 = cursor.getLong(colEndDate);
                String note = cursor.isNull(colNote) ? null : cursor.getString(colNote);
                int flag = cursor.getInt(colIsDelete);
                long metric3 = cursor.getLong(colDurationHours);
                String info = cursor.isNull(colOtherInfo) ? null : cursor.getString(colOtherInfo);

                logs.add(new HungerLog(recordId, symptomTypes, hungerType, metric1, metric2, note, flag, metric3, info));
            }

            return logs;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public ArrayList<HungerLog> findByStatusInRange(int typeCode, long startTime, long endTime) {
        SqlQuery query = SqlQueryFactory.createQuery(4,
                "", "", "", "");

        query.bindLong(1, startTime);
        query.bindLong(2, endTime);
        query.bindLong(3, typeCode);
        query.bindLong(4, typeCode);

        DatabaseHandle db = this.database;
        db.assertNotMainThread();

        Cursor cursor = db.query(query);

        try {
            int colRecordId = CursorColumns.columnIndex(cursor, Strings.resolve("", ""));
            int colSymptomTypes = CursorColumns.columnIndex(cursor, Strings.resolve("", ""));
            int colHungerType = CursorColumns.columnIndex(cursor, Strings.resolve("", ""));
            int colDate = CursorColumns.columnIndex(cursor, Strings.resolve("", ""));
            int colEndDate = CursorColumns.columnIndex(cursor, Strings.resolve("", ""));
            int colNote = CursorColumns.columnIndex(cursor, Strings.resolve("", ""));
            int colIsDelete = CursorColumns.columnIndex(cursor, Strings.resolve("", ""));
            int colDurationHours = CursorColumns.columnIndex(cursor, Strings.resolve("", ""));
            int colOtherInfo = CursorColumns.columnIndex(cursor, Strings.resolve("", ""));

            ArrayList<HungerLog> logs = new ArrayList<>(cursor.getCount());

            while (cursor.moveToNext()) {
                long recordId = cursor.getLong(colRecordId);
                HashSet symptomTypes = FastingConverters.parseSymptomTypes(
                        cursor.isNull(colSymptomTypes) ? null : cursor.getString(colSymptomTypes));
                HungerType hungerType = FastingConverters.parseHungerType(
                        cursor.isNull(colHungerType) ? null : cursor.getString(colHungerType));
                long metric1 = cursor.getLong(colDate);
                long metric2 = cursor.getLong(colEndDate);
                String note = cursor.isNull(colNote) ? null : cursor.getString(colNote);
                int flag = cursor.getInt(colIsDelete);
                long metric3 = cursor.getLong(colDurationHours);
                String info = cursor.isNull(colOtherInfo) ? null : cursor.getString(colOtherInfo);

                logs.add(new HungerLog(recordId, symptomTypes, hungerType, metric1, metric2, note, flag, metric3, info));
            }

            return logs;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
